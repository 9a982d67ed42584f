/*
 * Shows the end-of-level results panel on the HUD. Its own update handler reveals reward lines one
 * at a time and counts the star total up in steps of three. Once the third rating step runs, it
 * saves the level's best rating and adds the stars to UserData. The constructor builds the panel
 * and starts the reveal. setWeaponUnlocked and setLevelUnlocked must be called before their lines
 * come up, and show slides the panel in. A tap shortens the pauses between lines, and after the
 * last line a tap hides the panel and quits the level.
 */
package dalveLio.killTheZombies.extras;

import android.util.Log;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class EndLevelPopup implements IUpdateHandler{

	/**
	 * Seconds taken by the slide in show and hide.
	 */
	private final static float TRANSITION_TIME=0.3f;
	/**
	 * Pause in seconds before each reward line; a release before the end sets the live value to
	 * zero, so the remaining lines follow without a pause.
	 */
	private final static float INITIAL_NEXT_LINE_TIME=1;
	/**
	 * Minimum seconds between counter steps, so the counter moves at most once per frame.
	 */
	private final static float UPDATE_STARS_TIME=.01f;
	/**
	 * Line steps in reveal order, since onUpdate raises mLineStatus by one per line: doubling (3)
	 * comes after both percentage bonuses, so it doubles the already raised total, and the three
	 * rating stars come just before the continue step.
	 */
	private static final int LINE_STATUS_STARS=0;
	private static final int LINE_STATUS_DAMAGE_BONUS=1;
	private static final int LINE_STATUS_FIRST_TIMEBONUS=2;
	private static final int LINE_STATUS_STARS_DOUBLE = 3;
	private static final int LINE_STATUS_UNLOCKED_WEAPON=4;
	private static final int LINE_STATUS_UNLOCKED_LEVEL=5;
	private static final int LINE_STATUS_STARS_1=6;
	private static final int LINE_STATUS_STARS_2=7;
	private static final int LINE_STATUS_STARS_3=8;
	
	
	private static final int LINE_STATUS_CONTINUE=9;
	
	private HUD mHud;
	private Sprite mPopupBigSprite;
	private MoveModifier mModifier;
	private final EaseBackOut mEaseFunctionIn = EaseBackOut.getInstance();
	private final EaseBackIn mEaseFunctionOut = EaseBackIn.getInstance();
	/**
	 * True while the counter is catching up to mFinalStars; while set, no new line is taken.
	 */
	private boolean mUpdatingStars=false;
	/**
	 * Set by the continue step; it stops all line and counter work and lets a tap close the popup.
	 */
	private boolean mUpdateEnd=false;
	private float mNextLineTime=INITIAL_NEXT_LINE_TIME;
	private float mTime=0;
	/**
	 * Armed by a press after the end; the next release hides the popup and quits.
	 */
	private boolean mHideWindow=false;
	private Text mText;
	private int mLevelNumber=0;
	private int mCurrentStars=0;
	/**
	 * Running reward total; each bonus is worked out on the value left by the lines before it.
	 */
	private int mFinalStars=0;
	private int mLineStatus=LINE_STATUS_STARS;
	private boolean mWeaponUnlocked=false;
	private boolean mLevelUnlocked=false;
	private Sprite mStar;
	private Text mStarsCollected;
	private Sprite mFinalStar1;
	private Sprite mFinalStar2;
	private Sprite mFinalStar3;
	/**
	 * Rating from 0 to 3 earned by the life thresholds, stored by updateLevelStars.
	 */
	private int mLevelStars=0;
	private Sprite mContinue;
	
	
	public EndLevelPopup(HUD hud, int level){
		mHud=hud;
		mLevelNumber=level;
		// Starts 500 above the HUD origin so show can slide it down to y 0.
		mPopupBigSprite=new Sprite(150,-500, ResourceManager.getInstance().mEndLevelTextureRegion, 
				ResourceManager.getInstance().getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				// Before the end, any release sets mNextLineTime to zero so each remaining line
				// shows as soon as the counter stops; after the end, a press then a release hides
				// the popup and quits the level. Every touch reports handled.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN && mUpdateEnd){
					mHideWindow=true;
				}
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					if(mHideWindow){
						hide();
						GameManager.getInstance().quitLevel();
						mHideWindow=false;
					}
					if(!mUpdateEnd)
						mNextLineTime=0;
				}
				return true;
				
			}
		};


		mHud.attachChild(mPopupBigSprite);
		
				
		mText=new Text(30, 130,ResourceManager.getInstance().mFont, "", 400, ResourceManager.getInstance().getVertexBufferObjectManager());
		mStarsCollected=new Text(480, 140,ResourceManager.getInstance().mFont, "0", 50, ResourceManager.getInstance().getVertexBufferObjectManager());
		mText.setColor(0.972f, 1, 0.435f);
		mStarsCollected.setColor(0.972f, 1, 0.435f);
		mStarsCollected.setScale(1.8f);
		mStar=new Sprite(400,125, ResourceManager.getInstance().mStarGoldTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		
		// The rating stars are built here but attached only when earned.
		mFinalStar1= new Sprite(155,330,ResourceManager.getInstance().mFinalStar1TextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		mFinalStar2= new Sprite(235,315,ResourceManager.getInstance().mFinalStar2TextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		mFinalStar3= new Sprite(325,330,ResourceManager.getInstance().mFinalStar3TextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
	
		mContinue= new Sprite(400,420,ResourceManager.getInstance().mContinueTextureRegion,ResourceManager.getInstance().getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// A press hides the popup and takes this sprite off the HUD's touch areas.
				boolean used=false;
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					hide();
					mHud.unregisterTouchArea(this);
					used=true;
				}
				return used;
			}
			
		};
		
		
		mPopupBigSprite.attachChild(mText);
		mPopupBigSprite.attachChild(mStarsCollected);
		mPopupBigSprite.attachChild(mStar);
		mPopupBigSprite.attachChild(mContinue);
		// Stays hidden until the continue step shows it.
		mContinue.setVisible(false);
		// Updates run from the HUD as soon as the popup is built, so the reveal timer starts even
		// before show is called.
		mHud.registerUpdateHandler(this);
		mHud.registerTouchArea(mPopupBigSprite);
	
	}
	
	public void setLevelUnlocked(boolean value){
		mLevelUnlocked=value;
	}
	
	public void setWeaponUnlocked(boolean value){
		mWeaponUnlocked=value;
	}
	
	public void show(){
		// Keeps X and eases Y from its current value to 0, with back-out easing overshooting
		// slightly.
		mModifier=new MoveModifier(TRANSITION_TIME,
				mPopupBigSprite.getX(),
				mPopupBigSprite.getX(),
				mPopupBigSprite.getY(),
				0,
				mEaseFunctionIn);
		mPopupBigSprite.registerEntityModifier(mModifier);
	}
	
	public void hide(){
		mModifier=new MoveModifier(TRANSITION_TIME,
				mPopupBigSprite.getX(),
				mPopupBigSprite.getX(),
				mPopupBigSprite.getY(),
				-500,
				mEaseFunctionOut);
		mPopupBigSprite.registerEntityModifier(mModifier);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		boolean jumpLine=false;
		//Updating the star rotation
		mStar.setRotation(mStar.getRotation()+(50*pSecondsElapsed));
		
		if(!mUpdateEnd)
		{
			mTime += pSecondsElapsed;
			// Each step adds 3 and clamps, so for 10 stars the display reads 3, 6, 9, 10, and the
			// star sound plays on the clamping step; mTime resets each step, so the next line
			// waits a full mNextLineTime after counting ends.
			if (mUpdatingStars && mTime>UPDATE_STARS_TIME) {
				mTime=0;
				mCurrentStars += 3;
				if (mCurrentStars>=mFinalStars) {
					mUpdatingStars = false;
					mCurrentStars = mFinalStars;
					ResourceManager.getInstance().mStarSound.play();
				}
				mStarsCollected.setText("" + mCurrentStars);
			} 
			else 
			{
				if (mTime>mNextLineTime)
				{
					switch (mLineStatus) 
					{
					case LINE_STATUS_STARS:
						mFinalStars=GameManager.getInstance().getStars();
						mText.setText("+"+mFinalStars+" 已收集");
						break;
					case LINE_STATUS_DAMAGE_BONUS:
						if(GameManager.getInstance().getLife()==100) {
							// Compound assignment truncates back to int: 25 stars becomes 37 (25 +
							// 12.5).
							mFinalStars+=mFinalStars * 0.5;
							mText.setText(mText.getText() + "\n+50% 未受伤害奖励");
						}
						else
							jumpLine=true;
						break;
					case LINE_STATUS_FIRST_TIMEBONUS:
						Log.v("END LEVEL POPUP","Level Played "+UserData.getInstance().getLevelPlayedTimes(mLevelNumber) +" times");
						// Applies only when this level's play count is exactly 1: 37 becomes 44
						// (37 + 7.4, truncated).
						if(UserData.getInstance().getLevelPlayedTimes(mLevelNumber)==1){
							mFinalStars+=mFinalStars * 0.2;
							mText.setText(mText.getText() + "\n+20% 第一时间奖励");
							saveFirstTimeMastered();
						}
						else
							jumpLine=true;
						break;
					case LINE_STATUS_UNLOCKED_WEAPON:
						if(mWeaponUnlocked)
							mText.setText(mText.getText() + "\n已解锁新武器");
						else
							jumpLine=true;
						break;
					case LINE_STATUS_UNLOCKED_LEVEL:
						if(mLevelUnlocked)
							mText.setText(mText.getText() + "\n已解锁新关卡");
						else
							jumpLine=true;
						break;
					case LINE_STATUS_STARS_DOUBLE:
						Log.v("END LEVEL POPUP","Double stars: "+ UserData.getInstance().areDoubleStarsEnabled());
						if(UserData.getInstance().areDoubleStarsEnabled())
						{
							// Doubles the total after the earlier bonuses: 44 becomes 88.
							mFinalStars+=mFinalStars;
							mText.setText(mText.getText() + "\n**DOUBLE STARS**");
						}
						else
							jumpLine=true;
						break;
					case LINE_STATUS_STARS_1:
						// The thresholds are checked one by one: life 80 earns stars 1 and 2, life
						// 100 earns all three, and life 50 earns none.
						if(GameManager.getInstance().getLife()>50){
							mLevelStars++;
							mPopupBigSprite.attachChild(mFinalStar1);
						}
						else
							jumpLine=true;
						break;
					case LINE_STATUS_STARS_2:
						if(GameManager.getInstance().getLife()>75){
							mLevelStars++;
							mPopupBigSprite.attachChild(mFinalStar2);
						}
						else
							jumpLine=true;
						break;
					case LINE_STATUS_STARS_3:
						if(GameManager.getInstance().getLife()==100){
							mLevelStars++;
							mPopupBigSprite.attachChild(mFinalStar3);
						}
						else
							jumpLine=true;
						// Runs on this step whatever the life, so the rating and the total are
						// stored once, after every bonus has been added.
						updateLevelStars();
						updateStarPoints();
						break;
					case LINE_STATUS_CONTINUE:
						mContinue.setVisible(true);
						mUpdateEnd=true;
						break;
					}
					// A skipped line sets mTime to the threshold, so the next frame takes the next
					// line with no pause; a shown line starts a counter run instead.
					if(jumpLine) 
					{
						mTime = mNextLineTime;
					} 
					else
					{
						mUpdatingStars = true;
					}
					mLineStatus++;
				}
				
			}
		}
		
	}


	/**
	 * Adds the final total to the saved star balance; called only from the third rating step.
	 */
	private void updateStarPoints() {
		Log.v("END LEVEL POPUP","Addin stars:" + mFinalStars);
		UserData.getInstance().setStars( UserData.getInstance().getStars() + mFinalStars );
	}
	
	private void saveFirstTimeMastered(){
		// Stores the flag under a per-level key and commits at once.
		UserData.getInstance().getEditor().putBoolean("levelFirstTimeMastered"+mLevelNumber, true);
		UserData.getInstance().getEditor().commit();
	}

	/**
	 * Keeps the best rating: a lower new rating leaves the stored one, though the editor is
	 * committed either way.
	 */
	private void updateLevelStars() {
		int levelStars = UserData.getInstance().getSettings().getInt("levelStars"+mLevelNumber, 0);
		if(levelStars<mLevelStars) 
			UserData.getInstance().getEditor().putInt("levelStars"+mLevelNumber, mLevelStars);
		UserData.getInstance().getEditor().commit();
	    
	}

	@Override
	public void reset() {
	}
	
	
}
