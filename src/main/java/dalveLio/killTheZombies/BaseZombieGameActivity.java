/*
 * Builds and runs the shared game screen for a zombie level. AndEngine calls
 * onCreateEngineOptions, onCreateEngine, onCreateResources, onCreateScene and onPopulateScene in
 * that order, and each step relies on what earlier ones set up, such as mCamera and the assets
 * loaded into ResourceManager. onCreateScene wraps the playable scene inside masterScene, fills it
 * with background, parallax, foreground, zombie layer and static Box2D walls, and wires the touch
 * and contact listeners. Subclasses supply the game type and populate the level once the scene
 * exists. Pause state lives in GameManager and gates scene updates and touches, while the back and
 * menu keys and the activity lifecycle pause, resume or leave the game.
 */
package dalveLio.killTheZombies;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import dalveLio.killTheZombies.extras.ParallaxLayer;
import dalveLio.killTheZombies.extras.PoolRefresher;
import dalveLio.killTheZombies.levels.BaseLevel;
import dalveLio.killTheZombies.listeners.ZombieContactListener;
import dalveLio.killTheZombies.listeners.ZombieTouchListener;
import dalveLio.killTheZombies.objects.ElementNULL;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.zombies.ZombieFactory;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.entity.util.FPSCounter;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Subclasses implement getGameType, which is read during onCreateScene, and onPopulateLevel, which
 * runs from onPopulateScene after every wall, layer and listener exists.
 */
public abstract class BaseZombieGameActivity extends LayoutGameActivity {
	/**
	 * Logical camera size in pixels; FillResolutionPolicy stretches it to the screen, and
	 * createWalls and the foreground sprites are placed against these values.
	 */
	public static final int CAMERA_WIDTH = 800 ;
	public static final int CAMERA_HEIGHT = 480 ;
	/**
	 * Single-bit Box2D collision categories, one per ground strip (2, 4, 8, 16), so a body's
	 * category and mask bits can pick which ground it stands on.
	 */
	public static final short CATEGORY_WALL_1 = 2 ;
	public static final short CATEGORY_WALL_2 = 4 ;
	public static final short CATEGORY_WALL_3 = 8 ;
	public static final short CATEGORY_WALL_4 = 16 ;
	protected final HUD mHud = new HUD() ;
	protected Scene mScene ;
	/**
	 * Steps 75 times per second with gravity 60 pointing down (+y is down on screen), sleeping
	 * allowed, 6 velocity and 3 position iterations; it advances only because onCreateScene
	 * registers it as an update handler of mScene.
	 */
	protected final PhysicsWorld mPhysicsWorld = new FixedStepPhysicsWorld(75, new Vector2(0,60), true,6,3);
	protected BaseLevel mLevel ;
	protected GameCamera mCamera ;
	protected int mCount = 0 ;
	/**
	 * Root scene handed to the engine; mScene runs as its child scene, so all game content is
	 * drawn through this wrapper.
	 */
	protected final Scene masterScene = new Scene();
	/**
	 * Holds the zombie entities; created with the activity so levels can share it, and attached to
	 * mScene once in onCreateScene.
	 */
	protected Entity mZombieLayer = new Entity();
	
	protected abstract int getGameType() ;
	protected abstract void onPopulateLevel() ;
	
	protected Body m_BodyGroundLeft ;
	protected Body m_BodyGroundRight ;
	protected Body m_BodyTop ;
	
	protected Body m_BodyGround1 ;
	protected Body m_BodyGround2 ;
	protected Body m_BodyGround3 ;
	protected Body m_BodyGround4 ;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Created here because the engine options need a camera; onCreateScene later calls
		// setupCamera on this same instance.
		mCamera = new GameCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,400,400,0.5f);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), mCamera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions ;
	}
	
	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Caps the engine at 60 updates per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}
	
	
	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		ResourceManager.getInstance().loadGame(this.mEngine,this,this);
		ResourceManager.getInstance().loadFonts(this.mEngine, this.getAssets());
		ResourceManager.getInstance().loadGameSounds(this.mEngine, this);
		WeaponCatalogue.getInstance().InitWeapons();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		GameManager.getInstance().setBaseZombieGame(this);
	}
	
	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		
		// Set before the rest of scene setup so ResourceManager holds the engine's buffer manager
		// from this point on.
		ResourceManager.getInstance().setVertexBufferObjectManager(this.mEngine.getVertexBufferObjectManager());
		
		mScene = new Scene()
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				// While paused the scene is updated with no elapsed time
				if(GameManager.getInstance().isPaused()||GameManager.getInstance().isPopupPaused())
				{
					// Because mPhysicsWorld is registered on this scene, a zero step also freezes
					// the physics: no fixed steps accumulate until play resumes.
					super.onManagedUpdate(0);
				}
				else
					super.onManagedUpdate(pSecondsElapsed);
			}
		
			@Override
			public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) 
			{
				// Only new touches are refused while paused; move and up events still pass, so a
				// gesture begun before the pause can finish.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && GameManager.getInstance().isPaused())
					return false ;
				else
					return super.onSceneTouchEvent(pSceneTouchEvent);
			}
			
		};
		GameManager.getInstance().setGameType(getGameType());
		ResourceManager.getInstance().setScene(mScene,masterScene);
		ResourceManager.getInstance().setEngine( this.mEngine ); //Se envian resources importantes al resourceManager
		// masterScene draws no background of its own, so mScene's sprite background, set below, is
		// what shows.
		masterScene.setChildScene(mScene);
		masterScene.setBackgroundEnabled(false);
		
		mCamera.setupCamera(mScene,this.getVertexBufferObjectManager());
		mCamera.setHUD(mHud);
		ResourceManager.getInstance().setCamera(this.mCamera);
		GameManager.getInstance().setGameCamera(this.mCamera);
		// Needs mCamera set up first, because createWalls hands the inner side wall bodies to the
		// camera and to ZombieFactory.
		createWalls();

		Sprite bg = new Sprite(0, 0, ResourceManager.getInstance().mGameBg, mEngine.getVertexBufferObjectManager()){
			@Override
			protected void preDraw(final GLState pGLState, final Camera pCamera) {
				// Dithering is on only around this sprite's draw and switched off afterwards, so
				// later entities render without it.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}

			@Override
			protected void postDraw(final GLState pGLState, final Camera pCamera) {
				pGLState.disableDither();
				super.postDraw(pGLState, pCamera);
			}
		};
		
		mScene.setBackground(new SpriteBackground(bg));
		mScene.setBackgroundEnabled(true);
		
		Sprite buildingTwo = new Sprite(0, 100, ResourceManager.getInstance().mBuildingsBgTwo, mEngine.getVertexBufferObjectManager());
		Sprite buildingOne = new Sprite(0, 175, ResourceManager.getInstance().mBuildingsBgOne, mEngine.getVertexBufferObjectManager());
		Sprite hillLeft = new Sprite(-15, 280, ResourceManager.getInstance().mHillLeft, mEngine.getVertexBufferObjectManager());
		Sprite hillCenter = new Sprite(200, 280, ResourceManager.getInstance().mHillCenter, mEngine.getVertexBufferObjectManager());
		Sprite hillRight = new Sprite(700, 280, ResourceManager.getInstance().mHillRight, mEngine.getVertexBufferObjectManager());
		Sprite cloudsLayerOne = new Sprite(0,0, ResourceManager.getInstance().mMenuCloudsLayerOneTextureRegion, mEngine.getVertexBufferObjectManager());
		Sprite cloudsLayerTwo = new Sprite(0,100, ResourceManager.getInstance().mMenuCloudsLayerTwoTextureRegion, mEngine.getVertexBufferObjectManager());
		
		// When the user turns the background off, none of these clouds, buildings or hills are
		// attached and only the static sprite background shows.
		if (UserData.getInstance().isBackgroundEnabled())
		{
			// Entities are attached back to front; the first number of each ParallaxEntity sets
			// its own rate, from 0.2 for the far buildings up to 2.0 for the second cloud layer.
			ParallaxLayer parallaxBackground = new ParallaxLayer(mCamera, true, 1350);
			parallaxBackground.setParallaxChangePerSecond(3.0f);
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(1.0f, cloudsLayerOne,false,2));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(2.0f, cloudsLayerTwo,false,2));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.2f, buildingTwo,true,2));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.4f, buildingOne,true));
			
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.5f, hillCenter,true,2));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.5f, hillLeft,true,3));
			parallaxBackground.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.5f, hillRight,true,3));
			mScene.attachChild(parallaxBackground);
		}
		
		// Both foreground sprites sit on the bottom edge: y is CAMERA_HEIGHT minus the region
		// height, so a 100-pixel-tall region starts at y 380; the right one starts at x 674 and is
		// drawn one pixel wider than its region.
		Sprite fgLeft = new Sprite(0, CAMERA_HEIGHT-ResourceManager.getInstance().mGameFgLeft.getHeight(), ResourceManager.getInstance().mGameFgLeft, mEngine.getVertexBufferObjectManager());
		Sprite fgRight = new Sprite(674, CAMERA_HEIGHT-ResourceManager.getInstance().mGameFgRight.getHeight(), ResourceManager.getInstance().mGameFgRight.getWidth()+1, ResourceManager.getInstance().mGameFgRight.getHeight(), ResourceManager.getInstance().mGameFgRight, mEngine.getVertexBufferObjectManager());

		// Static scenery, so the per-frame update pass is skipped.
		fgLeft.setIgnoreUpdate(true);
		fgRight.setIgnoreUpdate(true);
		
		
		// Batch the two foreground sprites in one SpriteGroup
		final SpriteGroup foregroundGroup = new SpriteGroup(ResourceManager.getInstance().mGameFgLeft.getTexture(), 2, mEngine.getVertexBufferObjectManager());

		foregroundGroup.attachChild(fgLeft);
		foregroundGroup.attachChild(fgRight);

		mScene.attachChild(foregroundGroup);
		
		
		
		// One listener handles area touches on the scene and HUD as well as plain scene touches.
		final ZombieTouchListener ztl = new ZombieTouchListener();
		mScene.setOnAreaTouchListener(ztl);
		mScene.setOnSceneTouchListener(ztl); 
		mHud.setOnAreaTouchListener(ztl);
		// Binds a touch area to the pointer that pressed it, so move and up events reach the same
		// area even after the finger leaves it.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		mScene.registerUpdateHandler(mPhysicsWorld);
		mPhysicsWorld.setContactListener(new ZombieContactListener());
		
		// AndEngine throws when attaching an entity that already has a parent, so the layer is
		// added only once; attaching it after the parallax and foreground draws zombies on top of
		// them.
		if(!mZombieLayer.hasParent())
			mScene.attachChild(mZombieLayer);
		
		ResourceManager.getInstance().setHud(this.mHud);
		GameManager.getInstance().attachHudItems();
		// The engine shows masterScene, not mScene.
		pOnCreateSceneCallback.onCreateSceneFinished(masterScene);
	}
	
	@Override
	public void onPopulateScene(final Scene pScene,
			final OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		// The subclass creates its level here, after onCreateScene has built the scene and physics
		// world it needs.
		onPopulateLevel();
		ResourceManager.getInstance().mGameMusic.play();
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
	}
	
	 /**
	  * Builds only static Box2D bodies: the rectangles give size and position and are never
	  * attached to a scene. With thickness 75 the four ground strips are 1600 wide with tops at y
	  * 455, 445, 435 and 425 (480 - 75 + 10×5 down to 10×2); the roof spans y -435 to -360; inner
	  * side walls stand at x -75 and 799, outer ones at x -175 and 1525, each 840 tall from y -360
	  * down to 480.
	  */
	 public void createWalls()
     {
		  float thickness = 75 ;
		  float globalHeight = -360 ;
		  float worldWidth = 2*CAMERA_WIDTH ;
		  float paddingY = 10 ;
		  IAreaShape ground1 = new Rectangle(0, CAMERA_HEIGHT-thickness+paddingY*5, worldWidth, thickness, mEngine.getVertexBufferObjectManager());
		  IAreaShape ground2 = new Rectangle(0, CAMERA_HEIGHT-thickness+paddingY*4, worldWidth, thickness, mEngine.getVertexBufferObjectManager());
		  IAreaShape ground3 = new Rectangle(0, CAMERA_HEIGHT-thickness+paddingY*3, worldWidth, thickness, mEngine.getVertexBufferObjectManager());
		  IAreaShape ground4 = new Rectangle(0, CAMERA_HEIGHT-thickness+paddingY*2, worldWidth, thickness, mEngine.getVertexBufferObjectManager());
		  IAreaShape roof = new Rectangle(0, -thickness+globalHeight, worldWidth, thickness, mEngine.getVertexBufferObjectManager());
		  IAreaShape groundLeft = new Rectangle(-thickness, globalHeight, thickness, CAMERA_HEIGHT-globalHeight, mEngine.getVertexBufferObjectManager());
		  IAreaShape groundRight = new Rectangle(799, globalHeight, thickness, CAMERA_HEIGHT-globalHeight, mEngine.getVertexBufferObjectManager());
		  IAreaShape groundOuterLeft = new Rectangle(-100-thickness, globalHeight, thickness, CAMERA_HEIGHT-globalHeight, mEngine.getVertexBufferObjectManager());
		  IAreaShape groundOuterRight = new Rectangle(1450+thickness, globalHeight, thickness, CAMERA_HEIGHT-globalHeight, mEngine.getVertexBufferObjectManager());

		  ground1.setIgnoreUpdate(true);
		  ground2.setIgnoreUpdate(true);
		  ground3.setIgnoreUpdate(true);
		  ground4.setIgnoreUpdate(true);
		  roof.setIgnoreUpdate(true);
		  groundOuterLeft.setIgnoreUpdate(true);
		  groundOuterRight.setIgnoreUpdate(true);
		  
		  // Density 1, elasticity 0, friction 1 and default filter bits, so the roof and side
		  // walls collide with every body whatever its ground category.
		  final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 1);
		  
		  m_BodyTop = PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, objectFixtureDef);
		  m_BodyGroundLeft = PhysicsFactory.createBoxBody(this.mPhysicsWorld, groundLeft, BodyDef.BodyType.StaticBody, objectFixtureDef);
		  m_BodyGroundRight = PhysicsFactory.createBoxBody(this.mPhysicsWorld, groundRight, BodyDef.BodyType.StaticBody, objectFixtureDef);
		  
		  Body bodyGroundOuterLeft = PhysicsFactory.createBoxBody(this.mPhysicsWorld, groundOuterLeft, BodyDef.BodyType.StaticBody, objectFixtureDef);
		  Body bodyGroundOuterRight = PhysicsFactory.createBoxBody(this.mPhysicsWorld, groundOuterRight, BodyDef.BodyType.StaticBody, objectFixtureDef);
		  
		  // The camera and ZombieFactory get the inner side walls; the outer pair exists only as
		  // bodies in the world.
		  mCamera.setupWalls(m_BodyGroundLeft, m_BodyGroundRight);
		  ZombieFactory.setCamera(mCamera);
		  
		  // Each ground only collides with its own category
		  final FixtureDef groundFixtureDef1 = PhysicsFactory.createFixtureDef(1, 0, 0.4f,false,CATEGORY_WALL_1,CATEGORY_WALL_1,(short)0);
		  final FixtureDef groundFixtureDef2 = PhysicsFactory.createFixtureDef(1, 0, 0.4f,false,CATEGORY_WALL_2,CATEGORY_WALL_2,(short)0);
		  final FixtureDef groundFixtureDef3 = PhysicsFactory.createFixtureDef(1, 0, 0.4f,false,CATEGORY_WALL_3,CATEGORY_WALL_3,(short)0);
		  final FixtureDef groundFixtureDef4 = PhysicsFactory.createFixtureDef(1, 0, 0.4f,false,CATEGORY_WALL_4,CATEGORY_WALL_4,(short)0);
		  
		  // Ground 1 has category and mask both 2, so it meets only fixtures whose category
		  // includes bit 2 and whose mask includes bit 2; group index 0 leaves the choice to these
		  // bits, and ground friction is 0.4 against 1 on the walls.
		  m_BodyGround1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground1, BodyDef.BodyType.StaticBody, groundFixtureDef1);
		  m_BodyGround2 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground2, BodyDef.BodyType.StaticBody, groundFixtureDef2);
		  m_BodyGround3 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground3, BodyDef.BodyType.StaticBody, groundFixtureDef3);
		  m_BodyGround4 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground4, BodyDef.BodyType.StaticBody, groundFixtureDef4);
		  
		  // One shared ElementNULL instance is set as user data on all nine static bodies, outer
		  // walls included, so none of them carries null user data.
		  ElementNULL eNull = new ElementNULL();
		  m_BodyTop.setUserData(eNull);
		  m_BodyGroundLeft.setUserData(eNull);
		  m_BodyGroundRight.setUserData(eNull);
		  m_BodyGround1.setUserData(eNull);
		  m_BodyGround2.setUserData(eNull);
		  m_BodyGround3.setUserData(eNull);
		  m_BodyGround4.setUserData(eNull);
		  bodyGroundOuterLeft.setUserData(eNull);
		  bodyGroundOuterRight.setUserData(eNull);
	 }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Returning true consumes the back key so the default handler does not finish the
		// activity; the game stays paused until the dialog's continue button resumes it.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			GameManager.getInstance().pause();
			this.showExitConfirmDialog();
			return true;
		}
		// Menu toggles pause and shows or hides the pause popup, then still falls through to the
		// default handler.
		if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			if(!GameManager.getInstance().isPaused())
			{
				GameManager.getInstance().pause();
				if(GameManager.getInstance().getGameInfoPopupPause()!=null)
					GameManager.getInstance().getGameInfoPopupPause().show("\n\n\n\n                GAME PAUSED",true);
			}
			else
				{
				GameManager.getInstance().resume();
				if(GameManager.getInstance().getGameInfoPopupPause()!=null)
					GameManager.getInstance().getGameInfoPopupPause().hide();
				}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showExitConfirmDialog() {
		// The AlertDialog has to be built and shown on the UI thread.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final AlertDialog alertDialog = new AlertDialog.Builder(BaseZombieGameActivity.this).create();
				alertDialog.setTitle("放弃关卡");
				alertDialog.setMessage("您确定吗?");
				// The exit button stops the music, opens MenuActivity and finishes this activity.
				alertDialog.setButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						if(ResourceManager.getInstance().mGameMusic!=null)
							ResourceManager.getInstance().mGameMusic.stop();
						startActivity(new Intent(BaseZombieGameActivity.this, MenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						BaseZombieGameActivity.this.finish();
					}
				});

				// The neutral button resumes the game that the back key paused.
				alertDialog.setButton3("继续", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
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
		super.onPause();
		// Music is checked for null and for playing before pausing; the game itself is paused and
		// the pause popup shown.
		if(ResourceManager.getInstance().mGameMusic!=null)
			if(ResourceManager.getInstance().mGameMusic.isPlaying())
				ResourceManager.getInstance().mGameMusic.pause();
		GameManager.getInstance().pause();
		if(GameManager.getInstance().getGameInfoPopupPause()!=null)
			GameManager.getInstance().getGameInfoPopupPause().show("GAME PAUSED",true);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Music restarts here, but GameManager stays paused from onPause, so play continues only
		// once something calls resume, such as the menu key.
		if(ResourceManager.getInstance().mGameMusic!=null)
			if(!ResourceManager.getInstance().mGameMusic.isPlaying())
				ResourceManager.getInstance().mGameMusic.play();
		PoolRefresher.getInstance().refresh();
	}
	
	@Override
	protected int getLayoutID() {
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.gameRendersurfaceview;
	}
	
	/**
	 * Logs the engine FPS about once a second: the counter sums elapsed time, logs once the sum
	 * passes 1.0 seconds, then resets it to zero.
	 */
	private void obtainFPSLogs()
	{
		FPSCounter fPSLogger = new FPSCounter(){
			float time = 0;
			public void onUpdate(float pSecondsElapsed)
			{
				time+=pSecondsElapsed;
				if(time > 1.0f)
				{
					Log.i("FPS",String.valueOf(this.getFPS()));
					time = 0 ;
				}
				super.onUpdate(pSecondsElapsed);
			}
		};
		mEngine.registerUpdateHandler(fPSLogger);
		fPSLogger.getFPS() ;
	}
}
