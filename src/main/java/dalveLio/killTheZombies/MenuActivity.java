/*
 * Builds and runs the game's main menu: a scrolling background scene, a drifting logo, hit zones
 * for the campaign and sandbox, social and credits icons, and an options window. Android calls
 * onCreate, then the engine callbacks set up the camera, load resources through ResourceManager
 * and build the scene, which also updates UserData for play counts, daily rewards and purchases.
 * onResumeGame runs after that and on each resume; it reloads the banner ad, creates the options
 * window once and restarts the music. Dialogs and ad-view changes are posted with runOnUiThread,
 * so engine-side touch handlers can trigger them too.
 */
package dalveLio.killTheZombies;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import dalveLio.killTheZombies.billing.Billing;
import dalveLio.killTheZombies.levels.levelSelector.LevelSelector;
import dalveLio.killTheZombies.options.OptionsWindow;
import dalveLio.killTheZombies.sandbox.Sandbox;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import java.util.HashMap;
import java.util.Map;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.modifier.ease.EaseBackOut;

/**
 * Owns the menu's scene and its touch handlers, and gives mLevelSelector and mOptionsWindow
 * priority over the menu's own buttons in both touch and back-key handling.
 */
public class MenuActivity extends SimpleLayoutGameActivity {

	/**
	 * Public and static so other classes can reach the same Billing object; it is created in
	 * onCreate and used again in onCreateScene.
	 */
	public static Billing mBilling;	
	private LevelSelector mLevelSelector;
	/**
	 * initUsrData compares the play counter to this value with ==, so the rating prompt appears
	 * only on the launch where the count is exactly 7.
	 */
	private static final int MIN_NUMBER_OF_PLAYS_FOR_RATE=7;
	//ADS
	private static final String ADMOB_ID = "YOUR_ADMOB_PUBLISHER_ID";

	

	//Basic Engine Parameters	
	public static final int m_CameraWidth = 800;
	/**
	 * The camera covers 0..800 by 0..480 scene units, and every position below is in this space.
	 */
	public static final int m_CameraHeight = 480;
	private Camera mCamera;	
	EngineOptions options;


	//Basic Entities
	private Scene mScene;
	/**
	 * Background and cloud layers are handed to the parallax background, not attached as children,
	 * so they scroll under everything attached to the scene.
	 */
	private Sprite mMenuBg;
	private Sprite mMenuCloudsLayerOne;
	private Sprite mMenuCloudsLayerTwo;
	private Sprite mMenuForegroundBg;
	private Sprite mMenuLogo;
	/**
	 * Both buttons are hidden rectangles that still receive touches, so the visible artwork for
	 * them has to come from the menu images.
	 */
	private Rectangle mButtonCampaign;
	private Rectangle mButtonSandbox;	
	/**
	 * Stays null until the first onResumeGame, so the back-key handler checks it for null before
	 * using it.
	 */
	private OptionsWindow mOptionsWindow=null;
	// if ads enabled
	private AdView adView=null;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// This runs after super.onCreate, and the scene that calls checkBillingSupported on it is
		// built later by the engine.
		mBilling = new Billing(this);	
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {				
		mCamera = new Camera(0, 0, m_CameraWidth, m_CameraHeight);

		// FillResolutionPolicy stretches the 800x480 camera over the whole surface, whatever the
		// screen's aspect ratio. Landscape is fixed, and the wake lock below keeps the screen on
		// while the menu is shown.
		options= new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,new FillResolutionPolicy(), mCamera);
		options.getAudioOptions().setNeedsMusic(true);
		options.getAudioOptions().setNeedsSound(true);
        options.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return options;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Builds the engine from the stored options field; it is the same object
		// onCreateEngineOptions returned, so the parameter carries nothing different.
		return new Engine(options);
	}

	@Override	
	public void onCreateResources() {
		// Menu textures, sounds and fonts must be loaded here, because onCreateScene reads texture
		// regions and mMusic from ResourceManager.
		ResourceManager.getInstance().loadMenu(mEngine, this);		
		ResourceManager.getInstance().loadSounds(mEngine, this);
		ResourceManager.getInstance().loadFonts(mEngine, getAssets());
	}

	@Override
	public Scene onCreateScene() 
	{		
		Scene scene = new Scene();
		mScene=scene;

		// Must run before the daily-reward and purchase checks further down, because it
		// initialises UserData with this context.
		initUsrData();		
		mBilling.checkBillingSupported();

		// Created early because the touch handlers and the intent extra below call into it, but
		// attached to the scene only near the end, so it is drawn above the menu entities.
		mLevelSelector= new LevelSelector(scene, this, mEngine.getVertexBufferObjectManager());

		//Load background, layers and middleground

		mMenuBg = new Sprite(-1, 0, 801, 480, ResourceManager.getInstance().mMenuBgTextureRegion, mEngine.getVertexBufferObjectManager())
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Dithering is on only while this background sprite draws and is switched off
				// again in postDraw, so other entities render without it.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}

			@Override
			protected void postDraw(GLState pGLState, Camera pCamera) {
				pGLState.disableDither();
				super.postDraw(pGLState, pCamera);
			}
		};

		mMenuCloudsLayerOne = new Sprite(0,0, ResourceManager.getInstance().mMenuCloudsLayerOneTextureRegion, 	mEngine.getVertexBufferObjectManager());
		mMenuCloudsLayerTwo = new Sprite(0,100, ResourceManager.getInstance().mMenuCloudsLayerTwoTextureRegion, 	mEngine.getVertexBufferObjectManager());

		// The auto parallax value grows by 7 per second, and each layer shifts by that value times
		// its factor. After 2 seconds the value is 14, so the background (factor 0) stays put,
		// cloud layer one has moved 14 units and layer two 42.
		AutoParallaxBackground parallaxBackground = new AutoParallaxBackground(1.0f, 1.0f, 1.0f, 7);

		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, mMenuBg));
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(1.0f, mMenuCloudsLayerOne));
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3f, mMenuCloudsLayerTwo));
		scene.setBackground(parallaxBackground);
		scene.setBackgroundEnabled(true);

		mMenuForegroundBg = new Sprite(-1, 0, 801, 480, ResourceManager.getInstance().mMenuForegroundBgTextureRegion, mEngine.getVertexBufferObjectManager());
		// The logo starts above the screen at y = -200, and the modifier built later slides it
		// into view.
		mMenuLogo= new Sprite(120, -200, ResourceManager.getInstance().mMenuLogoTextureRegion, mEngine.getVertexBufferObjectManager());
		scene.attachChild(mMenuForegroundBg);
		scene.attachChild(mMenuLogo);

		// Hit zone 170 by 55 at x 575, y 100; the sandbox zone sits 65 units lower at y 165.
		mButtonCampaign= new Rectangle(575,100,170,55,mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean handled = false;
				// Acts only on ACTION_DOWN and only when neither the level selector nor the
				// options window is showing, so a touch that lands through an open overlay is
				// ignored.
				if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					if (!mLevelSelector.isSelectorVisible() && !mOptionsWindow.areOptionsVisible())
					{
						handled=true;
						mLevelSelector.showLevelSelector();
						mOptionsWindow.hide();
					}				

				return handled;
			}

		};
		// Registering a touch area makes the scene send it touches even though setVisible(false)
		// keeps it from drawing.
		scene.registerTouchArea(mButtonCampaign);
		mButtonCampaign.setVisible(false);
		scene.attachChild(mButtonCampaign);

		mButtonSandbox= new Rectangle(575,165,170,55,mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean handled = false;
				if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					if (!mLevelSelector.isSelectorVisible())
					{
						handled=true;
						// The menu finishes itself after launching Sandbox, so leaving the sandbox
						// does not return to this instance.
						Intent intent = new Intent(MenuActivity.this, Sandbox.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						MenuActivity.this.startActivity(intent);
						finish();
					}
				// Unhandled touches, such as moves or a touch while the selector is open, are
				// passed to the default Rectangle handling.
				if (!handled)
					handled=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				return handled;
			}

		};
		scene.registerTouchArea(mButtonSandbox);
		mButtonSandbox.setVisible(false);
		scene.attachChild(mButtonSandbox);
		showCredits();

		// Music also restarts in onResumeGame and pauses in onPause; this call starts it as soon
		// as the scene is built.
		ResourceManager.getInstance().mMusic.play();
		
		// Another activity can start the menu with the boolean extra "levelSelector" set to true
		// to open the level selector right away.
		Bundle extras = getIntent().getExtras();
		if (extras!=null)
		{
			boolean showLevelSelector=extras.getBoolean("levelSelector", false);
			if (showLevelSelector)
				mLevelSelector.showLevelSelector();
		}
			
		scene.attachChild(mLevelSelector);		
		mLevelSelector.attachEntities(scene);

		//menu logo animation
		EaseBackOut easeFunctionIn = EaseBackOut.getInstance();
		// After a 1.5 second delay the logo moves from y = -200 to y = -10 in 0.3 seconds at the
		// same x. EaseBackOut makes it overshoot slightly before settling.
		SequenceEntityModifier modifier = new SequenceEntityModifier(new DelayModifier (1.5f),new MoveModifier(0.3f,mMenuLogo.getX(),mMenuLogo.getX(),mMenuLogo.getY(),-10,easeFunctionIn));
		mMenuLogo.registerEntityModifier(modifier);

		Log.v("KillTheZombies", "Last Day Played:"+UserData.getInstance().getLastDayPlayed());
		Log.v("KillTheZombies", "Today:\t\t\t"+UserData.getInstance().getTodayString());
		// The reward is skipped on the very first run, marked by the "firstTime" value, and when
		// the stored day matches today. Otherwise 100 stars are added once.
		if (!UserData.getInstance().getLastDayPlayed().equals("firstTime") && !UserData.getInstance().getLastDayPlayed().equals(UserData.getInstance().getTodayString()))
		{
			UserData.getInstance().setStars(UserData.getInstance().getStars()+100);	
			FlurryAgent.logEvent("DAILY REWARD");	
			runOnUiThread(new Runnable() 
			{
				@Override
				public void run() {							
					Toast.makeText(MenuActivity.this, "Daily reward: +100 Stars!", Toast.LENGTH_LONG).show();							
				}
			});
		}
		// Runs after the reward check, so the check compares against the previous day played;
		// calling it first would stop the reward from ever being granted.
		UserData.getInstance().updateLastDayPlayed();
		
		// Checked on every scene build, so the full-unlock purchase reapplies max-level weapons at
		// each launch.
		if (UserData.getInstance().isPurchased("killthezombies.all"))
			WeaponCatalogue.getInstance().unlockAllAtMaxLevel();
		
		return scene;
	}
		
	private void initOptionsWindow() 
	{
		// Placed at x 5, y 425 near the bottom-left corner. The overrides hide the ad banner and
		// make it unclickable while the options are open, and restore it on hide.
		mOptionsWindow = new OptionsWindow(5, 425, mScene, this,mBilling)
		{
			@Override
			public void show()
			{
				super.show();
				// The AdView exists only if ads are enabled and loadNewAd has already run, so show
				// and hide can be called before there is a banner.
				if (adView!=null)
					runOnUiThread(new Runnable( ) {
	
						@Override
						public void run( ) {
							adView.setClickable(false);
							adView.setVisibility(android.view.View.INVISIBLE);
						}
					});
			}
	
			@Override
			public void hide()
			{
				super.hide();
				if (adView!=null)
					runOnUiThread(new Runnable( ) {
	
						@Override
						public void run( ) {
							adView.setClickable(true);
							adView.setVisibility(android.view.View.VISIBLE);
						}
					});
			}
		};
		mScene.registerTouchArea(mOptionsWindow);
		mScene.attachChild(mOptionsWindow);
	}

	private void initUsrData() {
		UserData.getInstance().init(this);
		UserData.getInstance().addPlayTimes();
		Log.v("USER DATA", "PLAYED TIMES:" + UserData.getInstance().getPlayTimes());
		// The dialog is built on the UI thread because this runs while the engine creates the
		// scene.
		if (UserData.getInstance().getPlayTimes() == MIN_NUMBER_OF_PLAYS_FOR_RATE) {
			runOnUiThread(new Runnable() 
			{
				@Override
				public void run() 
				{
					AlertDialog alertDialog = new AlertDialog.Builder(MenuActivity.this).create();
					alertDialog.setTitle("给这个游戏评价");
					alertDialog.setMessage("您的每一份评价都将成为我们推出新关卡,新僵尸和新武器的动力!也会成为张三继续汉化的动力!");
					alertDialog.setButton("评价", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Map<String,String> m = new HashMap<String, String>();
							m.put("type", "OK");	
							FlurryAgent.logEvent("RATE", m);
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=dalveLio.killTheZombies"));
							// Opens the store page by a market URI; play times are not reset, so
							// the counter passes 7 and the prompt does not come back.
							startActivity(intent);
						}
					});
					alertDialog.setButton3("稍后", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Map<String,String> m = new HashMap<String, String>();
							m.put("type", "LATER");	
							FlurryAgent.logEvent("RATE", m);
							// Resetting the counter to 0 brings the prompt back after seven more
							// launches.
							UserData.getInstance().setPlayTimes(0);
						}
					});
					// Only logs the choice; the counter keeps rising past 7, so the prompt is not
					// shown again.
					alertDialog.setButton2("永不", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Map<String,String> m = new HashMap<String, String>();
							m.put("type", "NEVER");	
							FlurryAgent.logEvent("RATE", m);
						}
					});
					alertDialog.setIcon(R.drawable.icon);
					alertDialog.show();
				}
			});
			
		}
	}

	private void showCredits() 
	{
		// The credits logo in the top-left corner consumes ACTION_DOWN and opens a credits dialog
		// on the UI thread; other touch actions return false.
		Sprite creditsLogo = new Sprite(-6, -5, ResourceManager.getInstance().mMenuOurLogoTextureRegion, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
									
					if (pSceneTouchEvent.isActionDown())
					{
						MenuActivity.this.runOnUiThread( new Runnable( ) {

							@Override
							public void run( ) {
								FlurryAgent.logEvent("MENU");
								AlertDialog alertDialog = new AlertDialog.Builder(MenuActivity.this).create();
								alertDialog.setTitle("致谢");
								alertDialog.setMessage("汉化者:示例·张三 \n开发者: Alex Example \nSam Sample\n设计: Alex Example\n音乐: Alex Example\n\n所有权: Andengine & Box2D\n游戏基于: Zombie Smash");
								alertDialog.setButton("了解详情", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										Map<String,String> m = new HashMap<String, String>();
										m.put("type", "webpage");	
										FlurryAgent.logEvent("MENU", m);
										Intent intent = new Intent(Intent.ACTION_VIEW,
												Uri.parse("http://studio.example"));
										startActivity(intent);
									}
								});
								alertDialog.setButton3("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// This button also resets the play counter to 0, which
										// changes when the rating prompt next appears.
										UserData.getInstance().setPlayTimes(0);
									}
								});
								alertDialog.setIcon(R.drawable.icon);
								alertDialog.show();
							}
						} );
						return true;
					}
				
				
				return false;
			}
		};
		
		mScene.attachChild(creditsLogo);
		mScene.registerTouchArea(creditsLogo);
		
		// The Twitter and Facebook icons sit at the bottom right. Each one logs a MENU event with
		// its type and opens its page in a browser on ACTION_DOWN.
		Sprite twitterButton = new Sprite(695, 430, ResourceManager.getInstance().mMenuTwitterTextureRegion, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
									
					if (pSceneTouchEvent.isActionDown())
					{
						Map<String,String> m = new HashMap<String, String>();
						m.put("type", "twitter");	
						FlurryAgent.logEvent("MENU", m);
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://twitter.com/examplestudio"));
						startActivity(intent);
						return true;
					}
				
				
				return false;
			}
		};
		
		Sprite facebookButton = new Sprite(740, 430, ResourceManager.getInstance().mMenuFbTextureRegion, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{


				if (pSceneTouchEvent.isActionDown())
				{
					Map<String,String> m = new HashMap<String, String>();
					m.put("type", "facebook");	
					FlurryAgent.logEvent("MENU", m);
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://facebook.com/exampleGame"));
					startActivity(intent);
					return true;
				}


				return false;
			}
		};
		
		mScene.attachChild(twitterButton);
		mScene.attachChild(facebookButton);
		
		mScene.registerTouchArea(twitterButton);
		mScene.registerTouchArea(facebookButton);
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean toReturn=false;
		// Back closes the topmost open layer first, the level selector and then the options
		// window. Only when neither is open does it ask to quit. Other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			if (mLevelSelector!=null && mLevelSelector.isSelectorVisible())
				mLevelSelector.hideLevelSelector();
			else if (mOptionsWindow!=null && mOptionsWindow.areOptionsVisible())
				mOptionsWindow.hide();
			else
				showExitConfirmDialog();
		} else
			toReturn= super.onKeyDown(keyCode, event);

		return toReturn;
	}
	
	public void showExitConfirmDialog() {
		// Posted to the UI thread so the dialog can be shown from the engine's key or touch
		// handling. Choosing cancel only dismisses the dialog.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
		
		final AlertDialog alertDialog = new AlertDialog.Builder(MenuActivity.this).create();
		alertDialog.setTitle("退出游戏");
		alertDialog.setMessage("您确定吗?");
		alertDialog.setButton("退出", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();					
			}
		});
		
		alertDialog.setButton3("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		
		alertDialog.setIcon(R.drawable.icon);
		alertDialog.show();
		
		}
		});
	}

	private void loadNewAd() {

		// The ad is added to the layout's mainLayout RelativeLayout, anchored bottom-center over
		// the render surface.
		final RelativeLayout parent = (RelativeLayout) findViewById(R.id.mainLayout);
		final RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The AdView is created and added once. Later resumes reuse it and only request a
				// fresh ad.
				if (adView==null)
				{
					adView = new AdView(MenuActivity.this, AdSize.BANNER, ADMOB_ID);					
					adViewLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					adViewLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);					
					parent.addView(adView,adViewLayout);
				}
				
				if (adView!=null)
				{
					AdRequest adRequest =new AdRequest();
					adView.loadAd(adRequest);		
				}				
			}
		});	
	}

	@Override protected void onPause(){
		super.onPause();

		// mMusic is null until resources are loaded, and onPause can run before that.
		if (ResourceManager.getInstance().mMusic!=null)
			if (ResourceManager.getInstance().mMusic.isPlaying())
				ResourceManager.getInstance().mMusic.pause();
    }	
    
	@Override protected void onRestart(){
		super.onRestart();		
    }

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.rendersurfaceview;
	}

	@Override
	public synchronized void onResumeGame() {		
		
		super.onResumeGame();	
		
		// A new ad is requested on every resume while ads are enabled in UserData.
		if (UserData.getInstance().areAdsEnabled())	
			loadNewAd();
		
		// This is the only place mOptionsWindow is created, once, on the first resume. The campaign
		// button calls hide() on it, so it relies on the game having resumed before a touch arrives.
		if (mOptionsWindow==null)
			initOptionsWindow();
		
		// Resumes the music that onPause paused, and does not restart it if it is already playing.
		if (ResourceManager.getInstance().mMusic!=null)
			if (!ResourceManager.getInstance().mMusic.isPlaying())
				ResourceManager.getInstance().mMusic.play();
		
	}

	@Override
	protected void onStart() {
		// The analytics session begins here and ends in onStop, so each visible period of the
		// activity is one paired session.
		super.onStart();

		//start session
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}	

	@Override
	protected void onDestroy() {
		super.onDestroy();
    }
	

}
