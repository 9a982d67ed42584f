/*
 * Runs the weapon shop screen as an AndEngine activity: a ScrollBox and a DescriptionTemplate
 * share one scene, and the buy button passes the weapon currently shown in the template to
 * WeaponCatalogue.upgradeWeapon. The integer result picks a message that is centred on screen and
 * faded in and out three times. The star count is read from UserData, refreshed after a successful
 * purchase, and kept right-aligned each frame. Scene touches only toggle the static mIsScrolling
 * flag. onCreateScene needs the fonts and shop textures loaded in onCreateResources, and it must
 * build the template before the ScrollBox, which takes it as an argument.
 */
package dalveLio.killTheZombies.shop;

import android.opengl.GLES20;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.explosive.Grenade;
import dalveLio.killTheZombies.weapons.explosive.GrenadesPool;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * This class represents the shop in the game
 */

public class Shop extends SimpleBaseGameActivity implements IOnSceneTouchListener {
	
	/* Constants */
	public static final int m_CameraWidth = 800;
	/**
	 * Messages are centred by subtracting half their measured width from 400, which is half of
	 * this 800 wide camera, so that constant must change with the width.
	 */
	public static final int m_CameraHeight = 480;
	
	/* Messages */
	private static final String PURCHASED = "Weapon Purchased!";  
	/**
	 * Its 19 characters set the capacity of mText, so every message shown there must be no longer;
	 * the other three have 17, 15 and 13 characters.
	 */
	private static final String NOT_PURCHASED = "Insufficient Stars!";	 
	private static final String MAX_UPGRADE = "MAXIMUM UPGRADE";  
	private static final String LOCKED = "Weapon Locked"; 
	
	/* True while a touch is held down on the scene */
	public static boolean mIsScrolling = false;
	
	/* Camera */
	protected Camera mCamera;
			
	/* Text Fields */
	private Text mText;	
	/**
	 * Created with room for 7 characters, so the star count it shows must fit in seven digits.
	 */
	private Text mStarText;
	
	/* Scrolling Menu */
	private ScrollBox scrollBox;
	
	/* Weapon Description */
	private DescriptionTemplate descriptionTemplate;
	
	/**
	 * The same manager is handed to ResourceManager and to every sprite and text built in
	 * onCreateScene.
	 */
	private VertexBufferObjectManager vboManager;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Moves at up to 10 units per second on each axis and changes zoom at up to 0.2 per
		// second.
		mCamera = new SmoothCamera(0, 0, m_CameraWidth, m_CameraHeight, 10, 10, 0.2f);
		
		// The fill policy stretches the 800 by 480 camera over the whole screen in fixed
		// landscape.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), mCamera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
	    engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Caps the engine's update rate at 60 frames per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}
	
	@Override
	protected void onCreateResources() {		
		
		ResourceManager.getInstance().loadFonts(mEngine, getAssets());
		// Both loads must finish before onCreateScene reads mFont and the shop texture regions.
		ResourceManager.getInstance().loadShop(mEngine, this);		
		
	}

	@Override
	protected Scene onCreateScene() {
		
		Scene scene = new Scene();
		
		scene.setOnSceneTouchListener(this);
		
		// Add VBO to resource manager
		vboManager = mEngine.getVertexBufferObjectManager();
		// Registered before DescriptionTemplate and ScrollBox are constructed below.
		ResourceManager.getInstance().setVertexBufferObjectManager(vboManager);
				
		// The template is attached as a child and also registered as an update handler, and it
		// must exist before the ScrollBox constructor receives it.
		descriptionTemplate = new DescriptionTemplate(scene, mCamera, vboManager);
		scene.attachChild(descriptionTemplate);
		scene.registerUpdateHandler(descriptionTemplate);
		
		scrollBox = new ScrollBox(descriptionTemplate, scene, mCamera, vboManager);
		scene.attachChild(scrollBox);	
		scene.registerUpdateHandler(scrollBox);
				
		// Add Background Sprite
		Sprite bgSprite = new Sprite(0,0, 800,480, ResourceManager.getInstance().mShopBgTextureRegion,  vboManager) {
			// Enable dithering
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Dithering is switched on just before the background's own draw setup.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		};
		scene.attachChild(bgSprite);
		
		// Add Buy Button
		float width = ResourceManager.getInstance().mBuyButtonTextureRegion.getWidth();
		float height = ResourceManager.getInstance().mBuyButtonTextureRegion.getHeight();
		// The button's right edge sits 15 pixels past the description box's right edge, and its
		// bottom touches the camera's bottom. For a box at x 400 with width 380 and a button 100
		// wide, x = 400 + 380 - 85 = 695, so the button ends at 795.
		Sprite buyButton = new Sprite(descriptionTemplate.getDescriptionBox().getX() + 
						 descriptionTemplate.getDescriptionBox().getWidth() - (width - 15), m_CameraHeight - height, 
						 width, height, ResourceManager.getInstance().mBuyButtonTextureRegion, vboManager ) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
												
				// Only the press starts a purchase, so one tap makes one attempt and move or
				// release events do nothing.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					
					purchaseWeapon(descriptionTemplate.getCurrentWeapon());	
									
				}				
								
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		scene.attachChild(buyButton);	
		// Without this registration the scene never passes touches to onAreaTouched.
		scene.registerTouchArea(buyButton); 
		
		// Add Star Raiting Sprite
		final float starBgWidth = ResourceManager.getInstance().mStarPointsBgTextureRegion.getWidth();
		final float starBgHeight = ResourceManager.getInstance().mStarPointsBgTextureRegion.getHeight();
		
		// Aligns the star panel's right edge with the description box's right edge, 10 pixels from
		// the top.
		Sprite starBGSprite = new Sprite(descriptionTemplate.getDescriptionBox().getX() +
				 descriptionTemplate.getDescriptionBox().getWidth() - starBgWidth, 10,
				 starBgWidth, starBgHeight,  ResourceManager.getInstance().mStarPointsBgTextureRegion, vboManager );
				
		scene.attachChild(starBGSprite);	
		
		// Add golden star sprite
		width = ResourceManager.getInstance().mStarGoldTextureRegion.getWidth();
		height = ResourceManager.getInstance().mStarGoldTextureRegion.getHeight();
		
		// Placed at local offset (5, 4) inside the panel and drawn 8 pixels smaller than its
		// region in each dimension.
		Sprite starSprite = new Sprite(5, 4, width - 8, height - 8,
				 ResourceManager.getInstance().mStarGoldTextureRegion, vboManager ){
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// Turns 1 degree per update, which at the 60 frame cap is about one full turn
				// every six seconds.
				setRotation(getRotation() + 1);				
			}
		};
				
		starBGSprite.attachChild(starSprite);	
		
		// Add Star Text, kept right-aligned inside the star background
		mStarText = new Text(starBgWidth - FontUtils.measureText(ResourceManager.getInstance().mFont, "2000") - 10, starBgHeight * 0.5f - (ResourceManager.getInstance().mFont.getLineHeight() * 0.5f), ResourceManager.getInstance().mFont, "", 7, vboManager) {
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Keeps the text's right edge 10 pixels inside the panel as the digit count
				// changes. With a panel 200 wide and text 40 wide, x becomes 150.
				if(getX() != starBgWidth - FontUtils.measureText(ResourceManager.getInstance().mFont, getText()) - 10)
					setPosition(starBgWidth - FontUtils.measureText(ResourceManager.getInstance().mFont, getText()) - 10, getY());
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		// Register star text to update if needed
		scene.registerUpdateHandler(mStarText);		
		starBGSprite.attachChild(mStarText);
		updateStarsText();	
		
		// Add Text Field
		mText = new Text(400, 400, ResourceManager.getInstance().mFont, "null", NOT_PURCHASED.length(), vboManager);
		// Alpha blending lets the fade modifiers in purchaseWeapon show through.
		mText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mText.setCullingEnabled(true);
		// Hidden until a purchase attempt runs the fade loop.
		mText.setAlpha(0);
		scene.attachChild(mText);
		
		// Add Scrollbox border
		Sprite borderSprite = new Sprite(-5, 60, 
				 ResourceManager.getInstance().mScrollBoxBorderTextureRegion.getWidth() - 5, 
				 ResourceManager.getInstance().mScrollBoxBorderTextureRegion.getHeight() - 10,
				 ResourceManager.getInstance().mScrollBoxBorderTextureRegion, vboManager ); 
				
		scene.attachChild(borderSprite);		
				
		// A grenade from the pool fills the description before the player picks anything.
		Grenade grenade = GrenadesPool.obtain();
		descriptionTemplate.selectWeaponDescription(grenade);
		setTextColors();
		
		return scene;
	}

	/**
	 * Handles purchase of the weapon
	 * @param weapon
	 */
	private void purchaseWeapon(BaseWeapon weapon) {
		
		// Results 0 to 3 mean success, too few stars, maximum upgrade and locked. Any other value
		// leaves mText unchanged, but the fade below still replays the text it last held.
		int result = WeaponCatalogue.getInstance().upgradeWeapon(weapon);
		
		String msg = null;
		float xPos;
		
		Log.v("SHOP", "RESULT:" + result);
		
		if(result == 0) { // SUCCESS
			
			msg = PURCHASED;
			// Centres the message on screen. A message measuring 200 wide gets x = 400 - 100 =
			// 300.
			xPos = 400 - (FontUtils.measureText(ResourceManager.getInstance().mFont, msg)/ 2);
			mText.setPosition(xPos, mText.getY()); // Fix text position to center it on screen
			mText.setText(msg);
			mText.setColor(0.0f, 1.0f, 0.0f);
									
			// Reloads the count from UserData so the label matches the state after the catalogue
			// call.
			updateStarsText();
			
			// Showing the weapon again redraws its description after the upgrade.
			descriptionTemplate.selectWeaponDescription(weapon);
			
		} else if (result == 1) { // NOT ENOUGH MONEY
			
			msg = NOT_PURCHASED;
			xPos = 400 - (FontUtils.measureText(ResourceManager.getInstance().mFont, msg)/ 2);
			mText.setPosition(xPos, mText.getY()); // Fix text position to center it on screen
			mText.setText(msg);
			mText.setColor(1.0f, 0.0f, 0.0f);
			
		} else if (result == 2){	// MAX UPGRADE
			
			msg = MAX_UPGRADE;
			xPos = 400 - (FontUtils.measureText(ResourceManager.getInstance().mFont, msg)/ 2);
			mText.setPosition(xPos, mText.getY()); // Fix text position to center it on screen
			mText.setText(msg);
			mText.setColor(1.0f, 0.0f, 0.0f);			
			
		} else if (result == 3) { // WEAPON LOCKED
			
			msg = LOCKED;
			xPos = 400 - (FontUtils.measureText(ResourceManager.getInstance().mFont, msg)/ 2);
			mText.setPosition(xPos, mText.getY());
			mText.setText(msg);
			mText.setColor(1.0f, 0.0f, 0.0f);
			
		}
		
		/* Set text alpha modifier */
		SequenceEntityModifier sequenceModifier = new SequenceEntityModifier(
													new AlphaModifier(0.4f, 0.2f, 1.0f),
													new AlphaModifier(0.4f, 1.0f, 0.0f)
												  );
		// Each pass lasts 0.8 s, fading from 0.2 to 1 and then from 1 to 0. Three passes take 2.4
		// s and leave the text invisible.
		LoopEntityModifier loopEntityModifier = new LoopEntityModifier(sequenceModifier, 3);
		mText.registerEntityModifier(loopEntityModifier);
					
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Press and release are consumed; every other action returns false and leaves the flag
		// unchanged.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			mIsScrolling = true;
			return true;
		} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			mIsScrolling = false;
			return true;
		}
		return false;
	}
	
	private void updateStarsText() {	
		
		mStarText.setText(String.valueOf(UserData.getInstance().getStars()));
	}
	
	private void setTextColors() {
		mStarText.setColor(1.0f, 1.0f, 0.2f);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session opens in onStart and closes in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY"); 
	}
	
	@Override
	protected void onStop() {		
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
