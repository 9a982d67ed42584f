/*
 * Sets up and runs a zombie game screen on AndEngine with Box2D physics, and leaves the level
 * content to subclasses through onPopulateLevel. The engine calls the lifecycle callbacks in
 * order: engine options build the camera, resources load into the ResourceManager singleton, and a
 * master scene goes to the engine, with the playing scene mScene attached later as its child.
 * Population then builds the walls, background layers, touch and contact listeners and HUD, and
 * only after that the level. Pause state lives in the GameManager singleton, which the playing
 * scene, the key handling and the activity pause all read or set.
 */
package dalveLio.killTheZombies;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import dalveLio.killTheZombies.extras.ParallaxLayer;
import dalveLio.killTheZombies.levels.BaseLevel;
import dalveLio.killTheZombies.listeners.ZombieContactListener;
import dalveLio.killTheZombies.listeners.ZombieTouchListener;
import dalveLio.killTheZombies.objects.ElementNULL;
import dalveLio.killTheZombies.zombies.ZombieFactory;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Subclasses supply only onPopulateLevel; the screen, physics, pause handling and exit flow are
 * shared here.
 */
public abstract class BaseZombieGame extends LayoutGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	public static final int m_CameraWidth = 800;
	/**
	 * The 800 by 480 camera size also sizes the walls: the grounds and roof span twice the width,
	 * 1600, and the side walls reach down to y 480.
	 */
	public static final int m_CameraHeight = 480;

	// walls
	public static final short CATEGORY_WALL_1 = 2; 
	/**
	 * Together with the value 2 above, each ground category is a distinct single bit that skips
	 * bit 1, which Box2D gives fixtures by default. A default fixture with category 1 and mask
	 * 0xFFFF never touches these grounds, because 1 AND the ground's mask is 0.
	 */
	public static final short CATEGORY_WALL_2 = 4; 
	public static final short CATEGORY_WALL_3 = 8; 
	public static final short CATEGORY_WALL_4 = 16; 

	// Sprite Batches
	public static SpriteGroup layerSpriteBatch;

	// ===========================================================
	// Fields
	// =========================================================== 

	protected BaseLevel mLevel;

	/**
	 * Root scene handed to the engine; it is created in the constructor, and mScene is attached to
	 * it as a child scene during population.
	 */
	protected Scene masterScene;

	protected GameCamera mCamera;
	/**
	 * Scene holding all gameplay; its updates are frozen while paused, and the physics world is
	 * registered on it as an update handler.
	 */
	protected Scene mScene;
	protected final HUD mHud = new HUD();

	/**
	 * Steps a fixed 60 times per second with gravity 60 along +y, which points down in AndEngine
	 * screen coordinates. true lets resting bodies sleep; 8 and 3 are the velocity and position
	 * iteration counts.
	 */
	protected final PhysicsWorld mPhysicsWorld = new FixedStepPhysicsWorld(60,
			new Vector2(0.0f, 60.0f), true, 8, 3);

	protected int mCount = 0;

	
	/**
	 * Four static ground bodies stacked 10 pixels apart, each in its own collision category, so a
	 * body's category and mask bits choose which ground it rests on.
	 */
	protected Body m_BodyGround1;
	protected Body m_BodyGround2;
	protected Body m_BodyGround3;
	protected Body m_BodyGround4;
	protected Body m_BodyTop;
	protected Body m_BodyGroundLeft;
	protected Body m_BodyGroundRight;

	public BaseZombieGame() {
		masterScene = new Scene();		
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Built here because EngineOptions needs the camera; the same instance is reused later for
		// walls, HUD, parallax and the singletons.
		mCamera = new GameCamera(0, 0, m_CameraWidth, m_CameraHeight, 400, 400, 0.5f);

		// true requests fullscreen, and FillResolutionPolicy stretches the 800x480 view over the
		// whole display without keeping the aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), mCamera);
		// Music and sound are enabled here so the engine's audio managers exist when
		// loadGameSounds runs in onCreateResources.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		// Keeps the screen awake for as long as the game is shown.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	public void onCreateResources(
			final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		// Game assets, fonts and sounds load into the ResourceManager singleton before the
		// callback lets the engine move on to scene creation.
		ResourceManager.getInstance().loadGame(mEngine, this, this);
		ResourceManager.getInstance().loadFonts(mEngine, getAssets());
		ResourceManager.getInstance().loadGameSounds(mEngine, this);

		// =========== EXIT CALLBACK =================
		pOnCreateResourcesCallback.onCreateResourcesFinished();

		GameManager.getInstance().setBaseZombieGame(this);

	}

	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		ResourceManager.getInstance().setVertexBufferObjectManager(mEngine.getVertexBufferObjectManager());
		mScene = new Scene() {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// While either pause flag is set, the scene still runs its managed update but with
				// 0 seconds. Children and update handlers are called yet nothing advances, so the
				// physics world and the level's handler stand still.
				if (GameManager.getInstance().isPaused() || GameManager.getInstance().isPopupPaused()) {
					super.onManagedUpdate(0);
				} else {
					super.onManagedUpdate(pSecondsElapsed);
				}
			}

			@Override
			public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
				// Only ACTION_DOWN is swallowed, and only for the main pause flag. Moves and ups
				// still reach the listeners, and touches during a popup pause still pass through.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && (GameManager.getInstance().isPaused())) {
					//do nothing
					return false;
				} else
					return super.onSceneTouchEvent(pSceneTouchEvent);
			}
		};

		// The engine gets masterScene, not mScene; mScene stays unattached until onPopulateScene
		// makes it the child scene.
		pOnCreateSceneCallback.onCreateSceneFinished(masterScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		ResourceManager.getInstance().setScene(mScene, masterScene);
		ResourceManager.getInstance().setEngine(mEngine);

		// As a child scene, mScene is updated and drawn on top of masterScene; with masterScene's
		// background turned off, only mScene's background shows.
		masterScene.setChildScene(mScene);
		masterScene.setBackgroundEnabled(false);

		// The camera is set up and shared with both singletons before createWalls, which passes
		// wall bodies to this same camera.
		mCamera.setupCamera(mScene, this.getVertexBufferObjectManager());

		mCamera.setHUD(mHud);

		ResourceManager.getInstance().setCamera(mCamera);
		GameManager.getInstance().setGameCamera(mCamera);

		createWalls();

		// ===================================================================
		//
		// Parallax Layer
		//
		// ===================================================================

		// background
		Sprite bg = new Sprite(0, 0, ResourceManager.getInstance().mGameBg,mEngine.getVertexBufferObjectManager()) {
			
			// Dither is turned on just for this sprite's draw and turned off again afterwards, so
			// entities drawn later are not dithered.
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}

			@Override
			protected void postDraw(GLState pGLState, Camera pCamera) {
				pGLState.disableDither();
				super.postDraw(pGLState, pCamera);
			}
		};
		
		// A SpriteBackground is drawn behind every child of the scene, so the parallax layer and
		// the foreground always appear over it.
		mScene.setBackground(new SpriteBackground(bg));
		mScene.setBackgroundEnabled(true);

		// other layers

		Sprite buildingTwo = new Sprite(0, 100,ResourceManager.getInstance().mBuildingsBgTwo, mEngine.getVertexBufferObjectManager());
		Sprite buildingOne = new Sprite(0, 175, ResourceManager.getInstance().mBuildingsBgOne, mEngine.getVertexBufferObjectManager());
		Sprite hillLeft = new Sprite(-15, 280, ResourceManager.getInstance().mHillLeft, mEngine.getVertexBufferObjectManager());
		Sprite hillCenter = new Sprite(200, 280, ResourceManager.getInstance().mHillCenter,mEngine.getVertexBufferObjectManager());
		Sprite hillRight = new Sprite(700, 280,ResourceManager.getInstance().mHillRight, mEngine.getVertexBufferObjectManager());

		Sprite cloudsLayerOne = new Sprite(0, 0, ResourceManager.getInstance().mMenuCloudsLayerOneTextureRegion, mEngine.getVertexBufferObjectManager());
		Sprite cloudsLayerTwo = new Sprite(0, 100, ResourceManager.getInstance().mMenuCloudsLayerTwoTextureRegion, mEngine.getVertexBufferObjectManager());

		// The parallax layer of clouds, buildings and hills is built only when the user setting
		// allows it. Otherwise those sprites are created but never attached, and only the plain
		// background shows.
		if (UserData.getInstance().isBackgroundEnabled()) {
			ParallaxLayer parallaxBackground = new ParallaxLayer(mCamera,true, 1350);
			parallaxBackground.setParallaxChangePerSecond(3.0f);
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(1.0f, cloudsLayerOne, false, 2));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(2.0f, cloudsLayerTwo, false, 2));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.2f, buildingTwo, true,2));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.4f, buildingOne, true));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.5f, hillCenter,true, 2));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.5f, hillLeft,true, 3));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.5f, hillRight,true, 3));

			mScene.attachChild(parallaxBackground);
		}

		// Foregound
		final Sprite fgLeft = new Sprite(0, 480 - ResourceManager.getInstance().mGameFgLeft.getHeight(), ResourceManager.getInstance().mGameFgLeft,mEngine.getVertexBufferObjectManager());
		// Both foreground pieces rest their bottom edge on y 480; the right piece starts at x 674
		// and is drawn one pixel wider than its region.
		final Sprite fgRight = new Sprite(674,480 - ResourceManager.getInstance().mGameFgRight.getHeight(),ResourceManager.getInstance().mGameFgRight.getWidth() + 1,ResourceManager.getInstance().mGameFgRight.getHeight(), ResourceManager.getInstance().mGameFgRight,mEngine.getVertexBufferObjectManager());
		// A SpriteGroup batches its children against the one texture passed here, so both
		// foreground regions must come from that texture; its capacity of 2 matches the two
		// sprites.
		SpriteGroup foregroundGroup = new SpriteGroup(
				ResourceManager.getInstance().mGameFgLeft.getTexture(), 2,
				mEngine.getVertexBufferObjectManager());

		foregroundGroup.attachChild(fgLeft);
		foregroundGroup.attachChild(fgRight);
		mScene.attachChild(foregroundGroup);

		// One listener handles area touches on both the scene and the HUD, as well as scene-wide
		// touches.
		ZombieTouchListener ztl = new ZombieTouchListener();
		mScene.setOnAreaTouchListener(ztl);
		mScene.setOnSceneTouchListener(ztl);
		mHud.setOnAreaTouchListener(ztl);
		// Once ACTION_DOWN hits a touch area, later moves and ups of that pointer go to the same
		// area even after the finger leaves it.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);

		// Registering the physics world on mScene ties each step to mScene's update, so the
		// zero-time updates during a pause freeze the simulation.
		mScene.registerUpdateHandler(mPhysicsWorld);

		// physics
		mPhysicsWorld.setContactListener(new ZombieContactListener());

		// add spriteBatch for shadow
		layerSpriteBatch = new SpriteGroup(
				ResourceManager.getInstance().mShadowTextureRegion.getTexture(),
				450, mEngine.getVertexBufferObjectManager());
		// Static batch of up to 450 shadow sprites from one texture. It is attached after the
		// foreground so it is drawn after it, and it is replaced each time a game screen is
		// populated.
		mScene.attachChild(layerSpriteBatch);

		ResourceManager.getInstance().setHud(mHud);
		GameManager.getInstance().attachHudItems();
		
		// The level is populated last, once the walls, contact listener, shadow batch and HUD
		// items exist, and before the engine is told population has finished.
		onPopulateLevel();

		pOnPopulateSceneCallback.onPopulateSceneFinished();

		// Music starts only after the populate callback has returned.
		ResourceManager.getInstance().mGameMusic.play();
	}

	// creates the static ground, roof and side wall bodies
	public void createWalls() {

		// ===================================================================
		//
		// Walls
		//
		// ===================================================================

		final IAreaShape ground1 = new Rectangle(0, 455, 2 * m_CameraWidth, 75,mEngine.getVertexBufferObjectManager());
		// With ground1 above, the four grounds start at y 455, 445, 435 and 425. Each is 75 tall
		// and 1600 wide from x 0; for example, ground1 spans y 455 to 530.
		final IAreaShape ground2 = new Rectangle(0, 445, 2 * m_CameraWidth, 75,mEngine.getVertexBufferObjectManager());
		final IAreaShape ground3 = new Rectangle(0, 435, 2 * m_CameraWidth, 75,mEngine.getVertexBufferObjectManager());
		final IAreaShape ground4 = new Rectangle(0, 425, 2 * m_CameraWidth, 75,mEngine.getVertexBufferObjectManager());
		
		// The roof spans y -435 to -360, sitting right on top of the side walls, which start at y
		// -360.
		final IAreaShape roof = new Rectangle(0,
				-75f + -360, 2 * m_CameraWidth, 75f,
				mEngine.getVertexBufferObjectManager());

		// The side walls run from y -360 to 480 (360 plus 480 tall). The left one covers x -75 to
		// 0, and the right one covers x 799 to 874, overlapping the last screen pixel column.
		final IAreaShape left = new Rectangle(-75f, -360f, 75f, 360f
				+ m_CameraHeight, mEngine.getVertexBufferObjectManager());
		final IAreaShape right = new Rectangle(m_CameraWidth - 1, -360f,
				75f, 360f + m_CameraHeight,
				mEngine.getVertexBufferObjectManager());
		// The outer walls cover x -175 to -100 and x 1525 to 1600, the end of the 1600-wide
		// grounds; their bodies are kept only as locals.
		final IAreaShape outerLeft = new Rectangle(-175f, -360f, 75f, 360f
				+ m_CameraHeight, mEngine.getVertexBufferObjectManager());

		final IAreaShape outerRight = new Rectangle(1450f+ 75f, -360f, 75f, 360f
				+ m_CameraHeight, mEngine.getVertexBufferObjectManager());

		// Density 1, elasticity 0 and friction 1 with the default filter bits, so the roof and all
		// side walls collide with every default fixture.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1f,0f, 1f);
		
		m_BodyTop = PhysicsFactory.createBoxBody(mPhysicsWorld, roof,BodyDef.BodyType.StaticBody, wallFixtureDef);

		m_BodyGroundLeft = PhysicsFactory.createBoxBody(mPhysicsWorld,left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		m_BodyGroundRight = PhysicsFactory.createBoxBody(mPhysicsWorld,right, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body outerLeftBody = PhysicsFactory.createBoxBody(mPhysicsWorld,outerLeft, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body outerRightBody = PhysicsFactory.createBoxBody(mPhysicsWorld,outerRight, BodyDef.BodyType.StaticBody, wallFixtureDef);

		
		// Only the inner side walls go to the camera; ZombieFactory keeps the camera in a static
		// setter.
		mCamera.setupWalls(m_BodyGroundLeft, m_BodyGroundRight);
		ZombieFactory.setCamera(mCamera);

		// each ground layer only collides with fixtures of its own category
		final FixtureDef ground1FixtureDef = PhysicsFactory.createFixtureDef(
				1f, 0f, 0.4f, false, BaseZombieGame.CATEGORY_WALL_1, BaseZombieGame.CATEGORY_WALL_1,
				(short) 0);

		// With mask equal to category, a fixture touches ground2 only if its category has bit 4
		// and its mask has bit 4. For example, category 4 with mask 4 lands on ground2 but passes
		// through grounds 1, 3 and 4. Friction is 0.4, the fixture is not a sensor, and the group
		// index is 0.
		final FixtureDef ground2FixtureDef = PhysicsFactory.createFixtureDef(
				1f, 0f, 0.4f, false, BaseZombieGame.CATEGORY_WALL_2, BaseZombieGame.CATEGORY_WALL_2,
				(short) 0);

		final FixtureDef ground3FixtureDef = PhysicsFactory.createFixtureDef(
				1f, 0f, 0.4f, false, BaseZombieGame.CATEGORY_WALL_3, BaseZombieGame.CATEGORY_WALL_3,
				(short) 0);

		final FixtureDef ground4FixtureDef = PhysicsFactory.createFixtureDef(
				1f, 0f, 0.4f, false, BaseZombieGame.CATEGORY_WALL_4, BaseZombieGame.CATEGORY_WALL_4,
				(short) 0);

		m_BodyGround1 = PhysicsFactory.createBoxBody(mPhysicsWorld, ground1,
				BodyDef.BodyType.StaticBody, ground1FixtureDef);
		m_BodyGround2 = PhysicsFactory.createBoxBody(mPhysicsWorld, ground2,
				BodyDef.BodyType.StaticBody, ground2FixtureDef);
		m_BodyGround3 = PhysicsFactory.createBoxBody(mPhysicsWorld, ground3,
				BodyDef.BodyType.StaticBody, ground3FixtureDef);
		m_BodyGround4 = PhysicsFactory.createBoxBody(mPhysicsWorld, ground4,
				BodyDef.BodyType.StaticBody, ground4FixtureDef);

		// One shared ElementNULL instance is set on every wall body, including roof, sides, outer
		// walls and grounds, so reading user data from any wall returns that same object.
		ElementNULL eNull = new ElementNULL();
		m_BodyTop.setUserData(eNull);
		m_BodyGroundLeft.setUserData(eNull);
		m_BodyGroundRight.setUserData(eNull);
		m_BodyGround1.setUserData(eNull);
		m_BodyGround2.setUserData(eNull);
		m_BodyGround3.setUserData(eNull);
		m_BodyGround4.setUserData(eNull);
		
		outerLeftBody.setUserData(eNull);
		outerRightBody.setUserData(eNull);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back pauses the game and asks for confirmation. The dialog decides, so the event stops here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameManager.getInstance().pause();
			showExitConfirmDialog();
			return true;
		}
		// Menu toggles pause: the first press pauses and shows the pause popup, and the next press
		// resumes and hides it. Unlike Back, the event still goes on to super.
		if(keyCode == KeyEvent.KEYCODE_MENU) {
			if(!GameManager.getInstance().isPaused()) {
				GameManager.getInstance().pause();
				GameManager.getInstance().getGameInfoPopupPause().show("\n\n\n\n                GAME PAUSED",true);
			} else {
				GameManager.getInstance().resume();
				GameManager.getInstance().getGameInfoPopupPause().hide();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showExitConfirmDialog() {
		// Building and showing the dialog is posted to the UI thread, so callers on other threads,
		// such as the engine's update thread, can use this method.
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog alertDialog = new AlertDialog.Builder(BaseZombieGame.this).create();
				alertDialog.setTitle("RESIGN LEVEL");
				alertDialog.setMessage("Are you sure?");

				alertDialog.setButton("EXIT", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Music is stopped only if it was loaded.
						if(ResourceManager.getInstance().mGameMusic != null)
							ResourceManager.getInstance().mGameMusic.stop();

						// Opens Menu in a new task and finishes this activity, so the game screen
						// is not kept behind the menu.
						BaseZombieGame.this.startActivity(new Intent(BaseZombieGame.this, Menu.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						BaseZombieGame.this.finish();
					}
				});
				alertDialog.setButton3("RESUME", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// RESUME only clears GameManager's pause; the dialog closes by itself
						// after any button click.
						GameManager.getInstance().resume();
					}
				});
				alertDialog.setIcon(R.drawable.icon);
				alertDialog.show();



			}
		});

	}

	@Override
	protected void onPause() {
		// Leaving the activity pauses the music and the game and shows the pause popup, so play
		// does not carry on unseen.
		super.onPause();
		if(ResourceManager.getInstance().mGameMusic != null)
			ResourceManager.getInstance().mGameMusic.pause();
		GameManager.getInstance().pause();
		GameManager.getInstance().getGameInfoPopupPause().show("\n\n\n\n                GAME PAUSED",true);

	}

	@Override
	protected void onResume() {
		// Only the music restarts here; the game stays paused until GameManager.resume is called,
		// for example by the Menu key.
		super.onResume();
		if(ResourceManager.getInstance().mGameMusic != null)
			ResourceManager.getInstance().mGameMusic.play();
	}

	/**
	 * LayoutGameActivity inflates this layout and renders into the surface view with the ID below.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.gameRendersurfaceview;
	}
	
	// ===========================================================
	// abstract Methods
	// ===========================================================
	
	protected abstract void onPopulateLevel();
}
