/*
 * Holds one shared instance of the per-level game state: stars, kills, life, the count of zombies
 * on screen, pause flags and the live zombie list. attachHudItems builds the popups and the score
 * panel. decrementLife and updateStarsText only update the panel's sprites once they exist, so
 * state changes made earlier simply skip the display. resetGame recycles every zombie and restores
 * the counters for a new level. Target selection asks the GameCamera given to setGameCamera which
 * zombies are visible, and the banner ad is built and torn down on the activity's UI thread.
 */
package dalveLio.killTheZombies;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import dalveLio.killTheZombies.extras.GameInfoPopup;
import dalveLio.killTheZombies.extras.GameInfoPopupPause;
import dalveLio.killTheZombies.extras.GameTutorialPopupPause;
import dalveLio.killTheZombies.extras.LevelFailedPopup;
import dalveLio.killTheZombies.levels.BaseLevel;
import dalveLio.killTheZombies.weapons.WeaponManager;
import dalveLio.killTheZombies.zombies.BaseZombie;
import dalveLio.killTheZombies.zombies.ZombieFactory;

import java.util.Vector;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseLinear;

public class GameManager {
	private static final String ADMOB_ID = "YOUR_ADMOB_ID";
	public static final int GAMETYPE_CAMPAIGN = 0;
	public static final int GAMETYPE_SANDBOX = 1;

	/**
	 * Created eagerly when the class loads; every caller shares it through getInstance.
	 */
	private static final GameManager INSTANCE = new GameManager();

	/**
	 * Identifies the modality on which we're playing. Use the constant GAMETYPE_CAMPAIGN and GAMETYPE_SANDBOX.
	 */
	private int mCurrentGameType; 


	/**
	 * Base class to access controllable functionalities of the game.
	 */
	private BaseZombieGameActivity mBzg;
	private int mStars = 0;
	private int mKilled = 0;
	/**
	 * 100 is full life; decrementLife scales the life bar by mLife / 100.
	 */
	private float mLife = 100;
	/**
	 * Changed only through IncrementZombieCount and DecrementZombieCount, and each decrement also
	 * counts one kill.
	 */
	private int mZombiesInScreen = 0;
	protected AdView mAdView;
	protected RelativeLayout mParentLayout;


	/**
	 * Current list of zombies in the game
	 */
	private final Vector<BaseZombie> mZombieList = new Vector<BaseZombie>(15, 2);

	private boolean mIsPaused = false;
	/**
	 * Kept apart from mIsPaused so that a popup and a normal pause can be set and cleared
	 * separately.
	 */
	private boolean mIsPopupPaused = false;
	private boolean mIsSlowMotion = false;
	private boolean mAllowRecovery = true;


	private WeaponManager mWeaponManager;
	private Sprite mHandgunIcon;
	private GameInfoPopup mPopup;
	private GameInfoPopupPause mPopupPause;
	private GameTutorialPopupPause mPopupTutorial;
	private LevelFailedPopup mLevelFailedPopup;
	private Rectangle mWhiteRectangle;
	private Sprite mLifeSprite;
	private Text mStarsText;
	private Sprite mWhiteStar;
	private Sprite mScoreBg;
	
	
	// Store levels in GameManager
	private BaseLevel mCurrentLevel;
	private GameCamera mGameCamera;
	
	
	//Alpha fade in/out modifier
	private EaseLinear  mEaseFunction = EaseLinear.getInstance(); 
	/**
	 * One shared fade for the white star: alpha goes 0 to 1 over 0.3 s, then back to 0 over 0.3 s.
	 * updateStarsText resets it and registers it again each time the score changes.
	 */
	private SequenceEntityModifier mModifier = new SequenceEntityModifier(new AlphaModifier(0.3f, 0f, 1f, mEaseFunction), new AlphaModifier(0.3f, 1f, 0, mEaseFunction));

	public static GameManager getInstance() {
		return INSTANCE;
	}
	
	public void setGameType(int gameType){
		mCurrentGameType = gameType;
	}

	public int getGameType(){
		return mCurrentGameType;
	}
	
	public void setZombieRecovery(boolean allowRecover) {
		mAllowRecovery = allowRecover;
	}
	
	public boolean getZombieRecovery() {
		return mAllowRecovery;
	}

	/**
	 * Refreshes the HUD text but does not save the total; spendStars saves through UserData but
	 * does not refresh the text.
	 */
	public void IncrementStarCount(int plusVal) {
		this.mStars += plusVal;
		updateStarsText();
	}

	public int getStars(){
		return mStars;
	}
	
	public void spendStars(int spentStars) {
		this.mStars -= spentStars;
		UserData.getInstance().setStars(mStars);
	}

	public void IncrementKilled() {
		this.mKilled++;
	}

	public int getKilled() {
		return this.mKilled;
	}

	public void pause() {
		mIsPaused = true;
	}

	public void resume() {
		mIsPaused = false;
	}

	public void pauseForPopup() {
		mIsPopupPaused = true;
	}

	public void resumeForPopup() {
		mIsPopupPaused = false;
	}

	public boolean isPaused() {
		return mIsPaused;
	}

	public boolean isPopupPaused() {
		return mIsPopupPaused;
	}

	/**
	 * mLife is not clamped, so 25 damage from full leaves 75 and a bar scaled to 0.75.
	 */
	public void decrementLife(float damage){
		mLife -= damage;
		if (mLifeSprite != null ) {
			mLifeSprite.setScaleX(mLife/100f);
		}
	}

	public float getLife(){
		return mLife;
	}

	public void IncrementZombieCount(){
		mZombiesInScreen++;
	}

	public void DecrementZombieCount(){
		mZombiesInScreen--;
		this.IncrementKilled();
	}

	public int getZombiesInScreen(){
		return mZombiesInScreen;
	}

	public void setSlowMotion(boolean slowMotion) {
		mIsSlowMotion = slowMotion;
	}

	public void setWeaponManager(WeaponManager wm) {
		mWeaponManager = wm;
	}

	public WeaponManager getWeaponManager() {
		return mWeaponManager;
	}

	public Sprite getHandgunIcon() {
		return mHandgunIcon;
	}

	public Vector<BaseZombie> getZombies() {
		return mZombieList;
	}

	public void setBaseZombieGame(BaseZombieGameActivity bzg) {
		mBzg = bzg;
	}

	public void setCurrentLevel(BaseLevel level){
		mCurrentLevel = level;
	}

	public BaseLevel getCurrentLevel(){
		return mCurrentLevel;
	}

	public void setAdView(AdView v, RelativeLayout parent){
		mAdView = v;
		mParentLayout = parent;
	}

	public void setGameCamera(GameCamera camera) {
		mGameCamera = camera;
	}

	/**
	 * Requires setGameCamera to have been called first.
	 */
	public float getGameCameraCenter() {
		return mGameCamera.getCurrentCenter();
	}
	
	/**
	 * The popups are always built, but the score panel is built only outside sandbox mode. In
	 * sandbox mode mStarsText and mLifeSprite stay null, and the null checks in the updaters skip
	 * them. The HUD must already have a child, because the panel and icon are attached to its last
	 * child.
	 */
	public void attachHudItems() {
		HUD hud = ResourceManager.getInstance().getHud();
        
        /*Load popups*/
		mPopup = new GameInfoPopup(hud);
		mPopupPause = new GameInfoPopupPause(hud);
		mPopupTutorial = new GameTutorialPopupPause(hud);
		mLevelFailedPopup = new LevelFailedPopup(hud);
		
        
        /*Score*/
		if(mCurrentGameType != GAMETYPE_SANDBOX){
			mScoreBg = new Sprite(620f, -120f, ResourceManager.getInstance().mScoreBg, 
					ResourceManager.getInstance().getVertexBufferObjectManager());
        
        	mStarsText = new Text(100f, 14f, ResourceManager.getInstance().mFont, "0", 1000, 
        			ResourceManager.getInstance().getVertexBufferObjectManager());
        	mStarsText.setColor(0.4f,1f,0.6f);
        
        	mLifeSprite = new Sprite(16f, 47f, ResourceManager.getInstance().mLifeBar, 
        			ResourceManager.getInstance().getVertexBufferObjectManager());
        	mWhiteStar = new Sprite(126f, 10f, ResourceManager.getInstance().mWhiteStar, 
        			ResourceManager.getInstance().getVertexBufferObjectManager());
        
        	mScoreBg.attachChild(mStarsText);
        	mScoreBg.attachChild(mLifeSprite);
        	mScoreBg.attachChild(mWhiteStar);
        
        	mWhiteStar.setAlpha(0f);
        	// With the scale centre in the middle, the 1.2 scale grows the star evenly around its
        	// centre.
        	mWhiteStar.setScaleCenter(mWhiteStar.getWidth()/2f, mWhiteStar.getHeight()/2f);
        	mWhiteStar.setScale(1.2f);
        
        	hud.getLastChild().attachChild(mScoreBg);
        
        	// The scale centre at the right end keeps that end fixed while the bar shrinks toward
        	// it as life falls.
        	mLifeSprite.setScaleCenterX(mLifeSprite.getWidth());
        
        
        	EaseBackOut easeFunctionIn = EaseBackOut.getInstance();
        
        	// The panel starts at y = -120, waits 3 s, then slides down to y = 25 over 0.8 s with
        	// a back-out ease.
        	SequenceEntityModifier modifier = new SequenceEntityModifier(new DelayModifier(3.0f), new MoveModifier(0.8f, mScoreBg.getX(), mScoreBg.getX(), mScoreBg.getY(), 25f, easeFunctionIn));
        	mScoreBg.registerEntityModifier(modifier);
		}

        /*Handgun icon*/
        mHandgunIcon = new Sprite(770, 150, 30, 30, ResourceManager.getInstance().mItemHandgunTextureRegion, 
        		ResourceManager.getInstance().getVertexBufferObjectManager());
        mHandgunIcon.setVisible(false);
        mHandgunIcon.setUserData(0);

        
        hud.getLastChild().attachChild(mHandgunIcon);

        
        /*White rectangle for flashes*/
        mWhiteRectangle = new Rectangle(0f, 0f, BaseZombieGameActivity.CAMERA_WIDTH, BaseZombieGameActivity.CAMERA_HEIGHT, ResourceManager.getInstance().getVertexBufferObjectManager());
        // Covers the whole camera area and stays hidden until a flash is needed.
        hud.attachChild(mWhiteRectangle);
        mWhiteRectangle.setVisible(false);

	}

	/**
	 * Each zombie's animated entity goes back to ZombieFactory before the list is cleared. The
	 * life bar regrows its x scale from 0 to 1 over 0.5 s and keeps its y scale. Both pause flags
	 * are cleared, so the new level starts running.
	 */
	public void resetGame(BaseLevel newLevel) {
		for(BaseZombie z : mZombieList)
		{
			ZombieFactory.recycle(z.getBaseAnimatedZombie());
		}
		mZombieList.clear();

		mLife = 100.0f;

		if (mLifeSprite != null) {
			mLifeSprite.registerEntityModifier(new ScaleModifier(0.5f, 0f, 1f, mLifeSprite.getScaleY(), mLifeSprite.getScaleY()));
		}

		mStars = 0;
		mKilled = 0;
		mCurrentLevel = newLevel;
		mZombiesInScreen = 0;

		updateStarsText();
		resume();
		resumeForPopup();

	}

	private void updateStarsText() {
		if (mStarsText != null) {
			mStarsText.setText(String.valueOf(mStars));
			// Right-aligns the number so it ends at x = 120: text 30 px wide is placed at x = 90.
			mStarsText.setPosition(120 - mStarsText.getWidth(), 14f);

			mModifier.reset();
			mWhiteStar.registerEntityModifier(mModifier);		
		}
	}

	public GameInfoPopup getGameInfoPopup() {
		return mPopup;
	}

	public GameInfoPopupPause getGameInfoPopupPause() {
		return mPopupPause;	
	}

	public GameTutorialPopupPause getGameTutorialPopup() {
		return mPopupTutorial;
	}

	public LevelFailedPopup getLevelFailedPopup() {
		return mLevelFailedPopup;
	}

	public Rectangle getWhiteRectangle() {
		return mWhiteRectangle;
	}

	/**
	 * Reuses the first null slot before growing the list: adding d to [a, null, c] gives [a, d,
	 * c].
	 */
	public void addZombie(BaseZombie baseZombie) {
		
		// Search for an empty place in the vector
		int size = mZombieList.size();
		boolean addZombie = true;
		for (int i=0; i<size; i++) {
			if (mZombieList.get(i) == null) {  // An empty place was found
				addZombie = false;
				mZombieList.set(i, baseZombie);
				break;
			}
		}
		
		if (addZombie) { // Just push new zombie in the vector
			mZombieList.add(baseZombie);
		}
	}

	public void removeZombie(BaseZombie baseZombie) {
		// Vector.remove(Object) drops only the first matching entry and shifts later entries down,
		// so indices after it change.
		mZombieList.remove(baseZombie);
	}

	/**
	 * An empty list returns null; otherwise random indices in [0, size) are drawn until one passes
	 * the check.
	 */
	public BaseZombie getRandomZombie() {
		int size = mZombieList.size();
		boolean continueLooping = true;
		while (continueLooping) {
			int r = (int) (Math.random() * size);
			if (size > 0) {
				if (!mZombieList.get(r).equals(null)) {
					return mZombieList.get(r);
				}
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Walks from the last entry to the first. The first visible zombie becomes the candidate, and
	 * a later one replaces it only with strictly higher initial health, so ties keep the entry
	 * nearer the end. Example: visible healths [5, 8, 8] return index 2. With nothing in view the
	 * result is null.
	 */
	public BaseZombie getStrongestZombie() {
		int size = mZombieList.size();
		BaseZombie strongest = null;
		for (int i = size -1; i>= 0; i--) {
			if (strongest == null && mGameCamera.isZombieInCamera(mZombieList.get(i))) {
				strongest = mZombieList.get(i);
			}
			if (strongest != null && mZombieList.get(i).getInitialHealth() > strongest.getInitialHealth() && mGameCamera.isZombieInCamera(mZombieList.get(i))) {
				strongest = mZombieList.get(i);
			}
		}
		if (strongest != null && mGameCamera.isZombieInCamera(strongest)) {
			return strongest;
		}
		return null;
	}

	/**
	 * Does nothing until setBaseZombieGame has been called. Otherwise it stops the game music if
	 * playing, opens MenuActivity with "levelSelector" set to true and finishes the game activity.
	 */
	public void quitLevel() {
		if (mBzg != null) {
			if (ResourceManager.getInstance().mGameMusic != null) {
				if (ResourceManager.getInstance().mGameMusic.isPlaying()) {
					ResourceManager.getInstance().mGameMusic.stop();
				}
			}
			mBzg.startActivity(new Intent(mBzg, MenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("levelSelector", true));
			mBzg.finish();
		}
	}

	public boolean isSlowMotion() {
		return mIsSlowMotion;
	}
	
	/**
	 * A new banner is requested when none exists or when the current one has been detached from
	 * its layout.
	 */
	public void showAd() {
		if (mAdView != null) {
			if (mAdView.getParent() == null) {
				loadNewAD();
			}
		}
		if (mAdView == null) {
			loadNewAD();
		}
	}
	
	/**
	 * Runs only while ads are enabled and the banner is attached. The view is removed on the UI
	 * thread because Android only lets that thread change views.
	 */
	public void hideAd() {
		if (UserData.getInstance().areAdsEnabled()) {
			if (mAdView != null) {
				if (mAdView.getParent() != null) {
					mBzg.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mAdView.setVisibility(View.GONE);
							mParentLayout.removeView(mAdView);
							// showAd builds a fresh banner, so this one is done with.
							mAdView.destroy();
						}
					});
				}
			}
		}
	}
	
	/**
	 * The layout is looked up on the calling thread, but the banner, pinned bottom-left, is
	 * created, added and loaded on the UI thread. mParentLayout is recorded there so that hideAd
	 * can remove the banner later.
	 */
	public void loadNewAD(){
		if (UserData.getInstance().areAdsEnabled()) {
			final RelativeLayout parent = (RelativeLayout) mBzg.findViewById(R.id.gameLayout);
			final LayoutParams adViewLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mBzg.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mAdView = new AdView(mBzg, AdSize.BANNER, ADMOB_ID);
					adViewLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					adViewLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					parent.addView(mAdView, adViewLayout);

					if (mAdView != null) {
						AdRequest adRequest = new AdRequest();
						mAdView.loadAd(adRequest);
						mParentLayout = parent;
					}
				}
			});
		}
	}
}
