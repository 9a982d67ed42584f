/*
 * Runs the game's main menu as an AndEngine activity inside an XML layout, with a banner ad view
 * added next to the render surface. The engine calls onCreateEngineOptions, onCreateResources and
 * onCreateScene in that order, so the camera, textures, sounds and music exist before the scene
 * builds its parallax background, logo, touch buttons, level selector and options window. Touch
 * handlers and lifecycle callbacks share the selector, options window and ad view fields. Work on
 * Android views or dialogs is posted to the UI thread. Music pauses and resumes with the activity,
 * and an analytics session runs from onStart to onStop.
 */
package dalveLio.killTheZombies;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import dalveLio.killTheZombies.levels.levelSelector.LevelSelector;
import dalveLio.killTheZombies.options.OptionsWindow;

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
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.modifier.ease.EaseBackOut;

public class Menu extends SimpleLayoutGameActivity {
	// =========================================================== 
	// Constants 
	// ===========================================================
	private static final String ADMOB_ID = "YOUR_ADMOB_ID";
	/**
	 * Virtual resolution of the camera in scene units; every position below, such as the button at
	 * x 575 or the share button at x 695, is laid out in this 800 by 480 space.
	 */
	public static final int m_CameraWidth = 800;
	public static final int m_CameraHeight = 480;
	
	// ===========================================================
	// Fields
	// =========================================================== 
	EngineOptions options;
	private Camera mCamera;    
	/**
	 * Assigned once in onCreateScene; showCredits and initOptionsWindow attach children and touch
	 * areas to it, so they must run after it is set.
	 */
	private Scene mScene;
	
	//Layers	
	private Sprite mMenuBg;
	private Sprite mMenuForegroundBg;
	private Sprite mMenuCloudsLayerOne;
	private Sprite mMenuCloudsLayerTwo;
	private Sprite mMenuLogo;
	
	//Buttons
	private Rectangle mButtonCampaign;
	private Rectangle mButtonSandbox;
	
	//Level Selector menu
	private LevelSelector mLevelSelector;
	private TiledSprite mParallaxToggleButton;
	
	//Options window
	private OptionsWindow mOptionsWindow;
	/**
	 * Checked by the campaign button before it opens the level selector; while this is true, that
	 * button ignores touches.
	 */
	private boolean mIsOptionsWindowVisible = false;
	
	//Add mob
	private AdView adView;
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, m_CameraWidth, m_CameraHeight);
		
		// The first argument requests full screen; FillResolutionPolicy stretches the 800 by 480
		// camera over the whole display without keeping the aspect ratio.
		options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, 
									new FillResolutionPolicy(), 
									mCamera);
		//Activate sound & music
		options.getAudioOptions().setNeedsMusic(true);
		options.getAudioOptions().setNeedsSound(true);
		// Keeps the display from dimming or sleeping while this activity runs.
		options.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return options;
	}
	
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Builds the engine from the options field assigned in onCreateEngineOptions.
		return new Engine(options);
	}
	
	@Override
	public void onCreateResources() {
		// onCreateScene reads these texture regions, fonts and mMusic from the ResourceManager
		// singleton, so all three loads must finish before it runs.
		ResourceManager.getInstance().loadMenu(mEngine,this);		
		ResourceManager.getInstance().loadSounds(mEngine, this);
		ResourceManager.getInstance().loadFonts(mEngine, getAssets());
	}
	
	@Override
	public Scene onCreateScene() {
		mScene = new Scene();
		// Updates the stored launch count before the scene is built, and may queue the rating
		// prompt.
		initUsrData();
		
		//--------------------------
		//Create all the scene objects
		mLevelSelector = new LevelSelector(mScene, this, mEngine.getVertexBufferObjectManager());
		
		// Spans x from -1 to 800, one unit wider than the camera. Dithering is switched on in
		// preDraw and off in postDraw, so it applies only while this sprite draws, and every later
		// entity draws without it.
		mMenuBg = new Sprite(-1,0f, 801,480, ResourceManager.getInstance().mMenuBgTextureRegion, mEngine.getVertexBufferObjectManager())
		{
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

		mMenuCloudsLayerOne = new Sprite(0,0,ResourceManager.getInstance().mMenuCloudsLayerOneTextureRegion, mEngine.getVertexBufferObjectManager());
		mMenuCloudsLayerTwo = new Sprite(0,100,ResourceManager.getInstance().mMenuCloudsLayerTwoTextureRegion, mEngine.getVertexBufferObjectManager());
		
		// Clears to white and advances by 7 units per second. Each entity shifts by that value
		// times its factor, so the base layer (factor 0) stays still, the first cloud layer drifts
		// 7 units per second and the second 21.
		AutoParallaxBackground parallaxBackground = new AutoParallaxBackground(1, 1, 1, 7);		
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, mMenuBg));
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(1, mMenuCloudsLayerOne));
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3, mMenuCloudsLayerTwo));
		mScene.setBackground(parallaxBackground);	
		mScene.setBackgroundEnabled(true);
		
		// Attached as a scene child rather than a parallax entity, so it draws above the
		// background and never scrolls.
		mMenuForegroundBg = new Sprite(-1,0, 801,480, ResourceManager.getInstance().mMenuForegroundBgTextureRegion, mEngine.getVertexBufferObjectManager());
		// Starts at y -200, above the visible area; the animation at the end of onCreateScene
		// brings it down.
		mMenuLogo = new Sprite(120,-200, ResourceManager.getInstance().mMenuLogoTextureRegion, mEngine.getVertexBufferObjectManager());
		
		//Attach foreground layers
		mScene.attachChild(mMenuForegroundBg);
		mScene.attachChild(mMenuLogo);
		//-----------------------
		
		
		//Create rectangles as buttons		
		mButtonCampaign = new Rectangle(575, 100,170, 55,mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
									      final float pTouchAreaLocalX, 
									      final float pTouchAreaLocalY) 
			{				
				boolean result = false;
				// Reacts only to ACTION_DOWN, and only when neither the selector nor the options
				// window is open, so taps cannot stack overlays. Returning true marks the touch as
				// consumed.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(!mLevelSelector.isSelectorVisible() && !mIsOptionsWindowVisible)
					{
						mLevelSelector.showLevelSelector();
						mOptionsWindow.hide();
						result = true;
					}
				}
				
				return result;
			}
		};

		// The rectangle is hidden from drawing but is still a registered touch area, so the 170 by
		// 55 region at (575, 100) stays tappable.
		mScene.registerTouchArea(mButtonCampaign);
		mButtonCampaign.setVisible(false);
		mScene.attachChild(mButtonCampaign);
		//Rectangles as buttons - end
		
		//Init credits logo
		showCredits();
		
		//Start music
		ResourceManager.getInstance().mMusic.play();
		
		//If level was complete then show select_level role
		Bundle extras = getIntent().getExtras();
		// If the launching intent carries the boolean extra levelSelector set to true, the
		// selector opens at once. With no extras, or with the flag false or absent, the plain menu
		// shows.
		if(extras!=null)
		{
			boolean showLevelSelector = extras.getBoolean("levelSelector", false);
			if(showLevelSelector)
			{				
				mLevelSelector.showLevelSelector();
			}
		}
			
		//Attach level selector to scene
		mScene.attachChild(mLevelSelector);
		// Attached after the background, logo, button and credits sprites, so it draws above them;
		// the scene is then passed to its attachEntities.
		mLevelSelector.attachEntities(mScene);
			
		// Assigns mOptionsWindow, which the campaign button's handler calls hide() on.
		initOptionsWindow();
		
		
		//Menu logo animation
		EaseBackOut easeFunctionIn = EaseBackOut.getInstance();
		// Waits 1.5 seconds, then in 0.3 seconds moves the logo from y -200 to y -10 with x
		// unchanged. EaseBackOut overshoots past -10 slightly before settling.
		SequenceEntityModifier themeAnimationIn = new SequenceEntityModifier
		(
				//Add all sequence animations
				new DelayModifier(1.5f),
				
				new MoveModifier(0.3f, mMenuLogo.getX(), mMenuLogo.getX(), mMenuLogo.getY(), -10f, easeFunctionIn)
		);
				
		mMenuLogo.registerEntityModifier(themeAnimationIn);				
						
		//---------------------
						 				 
		return mScene;
	}
	
	// ===========================================================
	// Input
	// ===========================================================
	
	//Init options
	private void initOptionsWindow()
	{
		// Anchored at (5, 425), near the bottom-left of the 480-unit-high camera. The show and
		// hide overrides hide the banner ad while the window is open and restore it afterwards.
		// Those view changes are posted to the UI thread and are skipped while adView is still
		// null, which holds until loadNewAd's Runnable has run.
		mOptionsWindow = new OptionsWindow(5f, 
				 						   425f,
				 						   mScene)
        {	        	
				
			@Override
			public void show() {				
				super.show();
				
				if(adView != null)
			    {
					Menu.this.runOnUiThread(new Runnable() 
			    	{
						@Override
						public void run()
						{
							adView.setClickable(false);
				            adView.setVisibility(View.INVISIBLE);
						}
					});
			    }
			}
			
			@Override
			public void hide() {			
				super.hide();
								
				if(adView != null)
			    {
					Menu.this.runOnUiThread(new Runnable() 
			    	{
						@Override
						public void run()
						{			
							adView.setClickable(true);
				            adView.setVisibility(View.VISIBLE);
						}
					});
			    }
			}
        };
    
        // Once a touch area receives a down event, the later move and up events of that gesture go
        // to the same area, even if the finger leaves it.
        mScene.setTouchAreaBindingOnActionDownEnabled(true);		
	}
	
	//Check how many times user played
	private void initUsrData()
	{
		//Init user saved data
		UserData.getInstance().init(this);
		//Add playtime to user data
		UserData.getInstance().addPlayTimes(); 
		Log.v("USER DATA", "PLAYED TIMES:"+UserData.getInstance().getPlayTimes());
    	    	            	
		//If user has played 5 times ask him to rate us in android market
		if(UserData.getInstance().getPlayTimes() == 5)
		{
			// Only an exact count of 5 shows the prompt. The dialog is built on the UI thread
			// because Android dialogs need it and this is called from onCreateScene. LATER resets
			// the count to 0, so the prompt can return once the count reaches 5 again; NEVER
			// leaves the stored count unchanged.
			Menu.this.runOnUiThread(new Runnable() 
			{				
			    @Override
			    public void run() 
			    {
			       	final AlertDialog alertDialog = new AlertDialog.Builder(Menu.this).create();
			    	alertDialog.setTitle("RATE THIS GAME");
			    	alertDialog.setMessage("");
			    	// setButton, setButton3 and setButton2 set the positive, neutral and negative
			    	// buttons. A click on any of them dismisses the dialog after its listener logs
			    	// an analytics event.
			    	alertDialog.setButton("RATE", new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            	FlurryAgent.logEvent("RATE OK");
			            	// Opens the store listing for this package through the market URI
			            	// scheme.
			            	Intent intent = new Intent(Intent.ACTION_VIEW,
									 Uri.parse("market://details?id=dalveLio.killTheZombies"));
			            	startActivity(intent);
			            	return;   	
			            } }); 
			        alertDialog.setButton3("LATER", new DialogInterface.OnClickListener() {
			        	public void onClick(DialogInterface dialog, int which) {
			        		FlurryAgent.logEvent("RATE LATER");
			        		UserData.getInstance().setPlayTimes(0); //reset playtimes
			            return; }}); 
			        
			        alertDialog.setButton2("NEVER", new DialogInterface.OnClickListener() {
			        	public void onClick(DialogInterface dialog, int which) {
			        		FlurryAgent.logEvent("RATE NEVER");
			            return; }}); 
			        
		    	alertDialog.setIcon(R.drawable.icon);
		    	alertDialog.show();
			}
		});					
		}
	}
	
	//Show credits
	private void showCredits()
	{
		    // Placed slightly past the top-left corner. A down touch posts the credits dialog to
		    // the UI thread and returns true at once, before the dialog appears.
		    Sprite creditsLogo = new Sprite(-6f, -5f,
		    		ResourceManager.getInstance().mMenuOurLogoTextureRegion,
		    		mEngine.getVertexBufferObjectManager())
		    {
			    @Override
			    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
									      final float pTouchAreaLocalX, 
									      final float pTouchAreaLocalY) 
			    {
			    	boolean result = false; 
			        if (pSceneTouchEvent.isActionDown())
			        {
			        	Menu.this.runOnUiThread(new Runnable() {
						
				        	@Override
				        	public void run() 
				        	{
				        		FlurryAgent.logEvent("MENU CREDITS");
				        		
						    	final AlertDialog alertDialog = new AlertDialog.Builder(Menu.this).create();
						    	alertDialog.setTitle("CREDITS");
						    	alertDialog.setMessage("Developers: Alex Marlow \n" +
						    						   "Sam Kettering\n" +
						    						   "Art: Alex Marlow\n"+
						    						   "Music: Alex Marlow\n\n" +
						    						   "Powered by: Andengine & Box2D\n" +
						    						   "Based on: Zombie Smash");
						    	
						    	alertDialog.setButton("SHOW MORE", new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int which) {
				                    	
				                    	FlurryAgent.logEvent("MENU CREDITS WEBPAGE");
				                    	
				                    	Intent intent = new Intent(Intent.ACTION_VIEW,
												 Uri.parse("http://studio.example"));
				                    	startActivity(intent);
				                    	
				                    	return;
				                    	 
				                    } }); 
						        // Closing the credits with OK also sets the stored play count to
						        // 0, as LATER does in the rating prompt.
						        alertDialog.setButton3("OK", new DialogInterface.OnClickListener() {
						        public void onClick(DialogInterface dialog, int which) {
						        	
						        	//reset playtimes
					        		UserData.getInstance().setPlayTimes(0); 
						            return; }}); 
						        						        
						    	alertDialog.setIcon(R.drawable.icon);
						    	alertDialog.show();
				    		}
			        	});
			        	
			        	result = true;
			        }
					
					return result;
			    }
		    };
		    
		    mScene.attachChild(creditsLogo);
		    mScene.registerTouchArea(creditsLogo);
		    
		    //Show twitter & facebook links
		    Sprite twitterButton = new Sprite(695f, 430f,
		    		ResourceManager.getInstance().mMenuTwitterTextureRegion,
		    		mEngine.getVertexBufferObjectManager())
		    {
			    @Override
			    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
									      final float pTouchAreaLocalX, 
									      final float pTouchAreaLocalY) 
			    {
			    	boolean result = false; 
			        if (pSceneTouchEvent.isActionDown()){		        	
				        	FlurryAgent.logEvent("MENU TWITTER");	
				        	// Starts the browser with a prefilled, percent-encoded share status
				        	// through ACTION_VIEW, directly from the touch callback.
				        	Intent intent = new Intent(Intent.ACTION_VIEW,
				        			Uri.parse("http://twitter.com?status=I%20love%20%23killthezombies%20game%20by%20%40exampleStudio%20www.studio.example"));
				            startActivity(intent);
			        	
			        	result = true;
			        }
					
					return result;
			    }
		    };
		    
		    // Sits 45 units right of the previous button at the same height, near the bottom-right
		    // of the camera.
		    Sprite facebookButton = new Sprite(740f, 430f,
		    		ResourceManager.getInstance().mMenuFbTextureRegion,
		    		mEngine.getVertexBufferObjectManager())
		    {
			    @Override
			    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
									      final float pTouchAreaLocalX, 
									      final float pTouchAreaLocalY) 
			    {
			    	boolean result = false; 
			        if (pSceneTouchEvent.isActionDown()){		        	
				        FlurryAgent.logEvent("MENU FACEBOOK");		     			        	
			       		Intent intent = new Intent(Intent.ACTION_VIEW,
			       				 Uri.parse("http://facebook.com/exampleStudioPage"));
			       		startActivity(intent);
			        	
			        	result = true;
			        }
					
					return result;	
			    }
		    };
		    
		    mScene.attachChild(twitterButton);
		    mScene.attachChild(facebookButton);
		    
		    // Without registration these sprites would draw but never receive onAreaTouched.
		    mScene.registerTouchArea(twitterButton);
		    mScene.registerTouchArea(facebookButton);
	}
	
	//Detect if user press back button
	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        boolean handled = false;
	        // Back closes the level selector when it is open and otherwise asks whether to quit;
	        // any other key goes to the superclass, whose result is returned.
	        if (keyCode == KeyEvent.KEYCODE_BACK)//handle a back button press
	        {           
	            //If level selector is visible then hide it
	            if(mLevelSelector != null && mLevelSelector.isSelectorVisible())	            	
	            	mLevelSelector.hideLevelSelector();	            
	            else
	            	showExitConfirmDialog();
	        } 
	        else 
	            handled = super.onKeyDown(keyCode, event);

	        return handled;
	  }
	
	  //Show exit confirmation dialog
	public void showExitConfirmDialog()
	{
		// Posted to the UI thread so callers on any thread can use it. EXIT finishes this
		// activity; CANCEL only closes the dialog.
		Menu.this.runOnUiThread(new Runnable() {
			
        @Override
        public void run() {
       	
		    	final AlertDialog alertDialog = new AlertDialog.Builder(Menu.this).create();
		    	alertDialog.setTitle("QUIT GAME");
		    	alertDialog.setMessage("Are you sure?");
		    	alertDialog.setButton("EXIT", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            	
		            	Menu.this.finish();   
		            } }); 
		        alertDialog.setButton3("CANCEL", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		            return; }}); 		        						        
		    	alertDialog.setIcon(R.drawable.icon);
		    	alertDialog.show();
		    }
		});
		
	}
	
	// ===========================================================
	// Methods onCreateScene helpers
	// ===========================================================
	
		private void loadNewAd()
		{
			//Requests for the ADMob extension -------
	        final RelativeLayout parent = (RelativeLayout)findViewById(R.id.mainLayout);
	 
	        //build the relative layout params
	        final RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    
	        // The parent view and layout params are looked up on the calling thread. The Runnable
	        // then creates the banner if needed and sends a new ad request on every run.
	        this.runOnUiThread(new Runnable() 
	    	{
				@Override
				public void run()
				{
			        // The AdView must be created and added on the UI thread, once; later resumes
			        // reuse it. It is placed bottom-centre in mainLayout, over the render surface.
			        if (adView == null)
			        {
			        adView = new AdView(Menu.this, AdSize.BANNER, ADMOB_ID); 
					adViewLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			        adViewLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
			        parent.addView(adView, adViewLayout);
			        }
				    
				    //Check if ads is ON
				    if(adView != null)
				    {
					    //Create and launch the ad request
					    final AdRequest request = new AdRequest();
		 
					    //launch the request
					    adView.loadAd(request);
				    }
				}});
		}
		
		// ===========================================================
		// Methods for framework
		// ===========================================================
		
		@Override
		protected void onPause() {
			super.onPause();
			// The null check lets pause proceed even when the music was never loaded.
			if(ResourceManager.getInstance().mMusic != null)
				ResourceManager.getInstance().mMusic.pause();
		}
		
		@Override
		protected void onResume() {
			super.onResume();
		
			// Playback restarts here, after every onPause.
			if(ResourceManager.getInstance().mMusic != null)
				ResourceManager.getInstance().mMusic.play();
		}
		   
		// ===========================================================
		// Methods for/from override/Interfaces
		// ===========================================================    
	    @Override
	    protected int getLayoutID() {
	    		// The inflated layout must contain the render surface below and the mainLayout
	    		// RelativeLayout that loadNewAd adds the banner to.
	    		return R.layout.main;
	    }
	    
	    @Override
	    protected int getRenderSurfaceViewID() {
	            return R.id.rendersurfaceview;
	   }
	
	    //Load a new ad whenever the game resumes
	    @Override
	    public synchronized void onResumeGame() {
				// loadNewAd only posts work to the UI thread, so it returns quickly before the
				// engine resumes.
				loadNewAd();
			
			super.onResumeGame();
		}
	
	@Override
	protected void onStart()
	{
	    super.onStart();		
	    // Opens an analytics session that onStop closes.
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
		 
	@Override
	protected void onStop()
	{
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	}
}
