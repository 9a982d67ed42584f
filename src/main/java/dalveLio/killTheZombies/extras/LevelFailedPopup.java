/*
 * Shows the level-failed panel on the HUD with Menu, Retry and Next buttons, and pauses the game
 * while it is up. The panel and the three buttons are separate children of the HUD's last child.
 * For that reason show() and hide() move each of them with its own MoveModifier, using matching
 * offsets so the buttons stay on the panel's bottom edge. The constructor places everything below
 * the screen at y 490. show() drops it all in to y 80 and pauses through GameManager, and hide()
 * sends it above the top and resumes. Menu quits the level and closes the activity, Retry resets
 * the level and hides the panel, and Next starts the following level in a new CampaingActivity.
 */
package dalveLio.killTheZombies.extras;

import android.app.Activity;
import android.content.Intent;

import dalveLio.killTheZombies.CampaingActivity;
import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class LevelFailedPopup
{
	private static final int BUTTON_PADDING = 35;

	private static final float TRANSITION_TIME = 0.4f;

	private static final int TO_Y = 80;

	/**
	 * Taken from ResourceManager when the popup is built; used to finish the activity and to start
	 * the next level.
	 */
	private Activity mActivity = ResourceManager.getInstance().getActivity();

	private MoveModifier mModifier;

	private Sprite mPopupBigSprite;

	private final EaseBackOut mEaseFunctionIn = EaseBackOut.getInstance();
	private final EaseBackIn mEaseFunctionOut = EaseBackIn.getInstance();

	/**
	 * Reassigned for each button in the constructor, so afterwards it holds the Next region, and
	 * show() and hide() use its height for all three buttons.
	 */
	private ITextureRegion mButtonTextureRegion;

	private HUD mHud;

	private ITextureRegion mTextureRegion = ResourceManager.getInstance().mGameOverBackgroundTextureRegion;

	private Sprite mMenuButtonSprite;

	private Sprite mRetryButtonSprite;

	private Sprite mNextButtonSprite;

	public LevelFailedPopup(HUD hud)
	{
		this.mHud = hud;
		// Centred on x 400 and parked at y 490, where it waits until the first show().
		mPopupBigSprite = new Sprite(400 - (mTextureRegion.getWidth() / 2) , 490, mTextureRegion.getWidth(), mTextureRegion.getHeight(), mTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		mHud.getLastChild().attachChild(mPopupBigSprite);

		mButtonTextureRegion = ResourceManager.getInstance().mGameOverMenuTextureRegion;

		// Buttons sit in a row 15 px above the panel's bottom: Retry is centred, Menu is one
		// button width plus BUTTON_PADDING to its left, and Next is the same distance to its
		// right. With a 46 px wide region, Menu's left edge is the panel centre minus 23 minus 81.
		mMenuButtonSprite = new Sprite(mPopupBigSprite.getX() + (mTextureRegion.getWidth()/2) - (mButtonTextureRegion.getWidth() / 2) - (BUTTON_PADDING+mButtonTextureRegion.getWidth()), mPopupBigSprite.getY()+mTextureRegion.getHeight() - (mButtonTextureRegion.getHeight()+15), 46, 42, mButtonTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Only ACTION_DOWN acts; other actions return false and are not consumed.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					GameManager.getInstance().quitLevel();
					mActivity.finish();
					return true;
				}

				return false;
			}
		};

		mButtonTextureRegion = ResourceManager.getInstance().mGameOverRetryTextureRegion;

		mRetryButtonSprite = new Sprite( (mTextureRegion.getWidth()/2) - (mButtonTextureRegion.getWidth() / 2)+ mPopupBigSprite.getX() , mPopupBigSprite.getY()+mTextureRegion.getHeight() - (mButtonTextureRegion.getHeight()+15), 46, 42, mButtonTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Resets the current level, then hide() slides the panel away and resumes the
					// game.
					GameManager.getInstance().getCurrentLevel().reset();
					hide();
					return true;
				}
				
				return false;
			}
		};

		mButtonTextureRegion = ResourceManager.getInstance().mGameOverNextTextureRegion;

		mNextButtonSprite = new Sprite((mPopupBigSprite.getX() + (mTextureRegion.getWidth()/2) - (mButtonTextureRegion.getWidth() / 2) + BUTTON_PADDING + mButtonTextureRegion.getWidth()), mPopupBigSprite.getY()+mTextureRegion.getHeight() - (mButtonTextureRegion.getHeight()+15), 46, 42, mButtonTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Only moves on when a further level exists and is unlocked. Otherwise the press is
					// consumed and nothing happens.
					if(GameManager.getInstance().getCurrentLevel().getLevelNumber() < Math.min(UserData.getInstance().getMaxUnlockedLevel(), UserData.getInstance().getMaxLevel()))
					{
						// Example: failing level 3 with 5 levels unlocked out of 10 gives min 5,
						// and 3 < 5, so level 4 is started through the levelNumber extra.
						ResourceManager.getInstance().mGameMusic.stop();
						mActivity.startActivity(new Intent(mActivity, CampaingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("levelNumber", GameManager.getInstance().getCurrentLevel().getLevelNumber() + 1));
						mActivity.finish();
					}

					return true;
				}

				return false;
			}
		};







		// Attached after the panel, so the buttons draw on top of it.
		mHud.getLastChild().attachChild(mMenuButtonSprite);
		mHud.getLastChild().attachChild(mRetryButtonSprite);
		mHud.getLastChild().attachChild(mNextButtonSprite);

		// Only the buttons take touches; the panel itself is not a touch area.
		mHud.registerTouchArea(mMenuButtonSprite);
		mHud.registerTouchArea(mRetryButtonSprite);
		mHud.registerTouchArea(mNextButtonSprite);
	}

	public void show(boolean doStopGame)
	{
		GameManager.getInstance().showAd();

		mPopupBigSprite.setVisible(true);
		
		// Drops in from above the top edge: from -490 the first time (it waits at 490, below the
		// screen), and after a hide() from the -height where that left it.
		mModifier = new MoveModifier(TRANSITION_TIME, mPopupBigSprite.getX(), mPopupBigSprite.getX(), -Math.abs(mPopupBigSprite.getY()), TO_Y, mEaseFunctionIn);
		mPopupBigSprite.registerEntityModifier(mModifier);

		// Each button starts at the panel's start y plus the panel height minus (button height +
		// 15), and ends at 80 plus the same offset. This keeps it 15 px above the panel bottom
		// throughout.
		mModifier = new MoveModifier(TRANSITION_TIME, mMenuButtonSprite.getX(), mMenuButtonSprite.getX(), -Math.abs(mPopupBigSprite.getY()) + mTextureRegion.getHeight()- (mButtonTextureRegion.getHeight()+15), (TO_Y -mButtonTextureRegion.getHeight()-15)+mTextureRegion.getHeight(), mEaseFunctionIn);
		mMenuButtonSprite.registerEntityModifier(mModifier);

		mModifier = new MoveModifier(TRANSITION_TIME, mNextButtonSprite.getX(), mNextButtonSprite.getX(), -Math.abs(mPopupBigSprite.getY()) + mTextureRegion.getHeight()- (mButtonTextureRegion.getHeight()+15) , (TO_Y -mButtonTextureRegion.getHeight()-15)+mTextureRegion.getHeight(), mEaseFunctionIn);
		mNextButtonSprite.registerEntityModifier(mModifier);

		mModifier = new MoveModifier(TRANSITION_TIME, mRetryButtonSprite.getX(), mRetryButtonSprite.getX(), -Math.abs(mPopupBigSprite.getY()) + mTextureRegion.getHeight()- (mButtonTextureRegion.getHeight()+15), (TO_Y ) + mTextureRegion.getHeight()-(mButtonTextureRegion.getHeight()+15), mEaseFunctionIn);
		mRetryButtonSprite.registerEntityModifier(mModifier);

		// Next button is hidden when the current level is the highest unlocked or the last one.
		if(GameManager.getInstance().getCurrentLevel().getLevelNumber() >= Math.min(UserData.getInstance().getMaxUnlockedLevel(), UserData.getInstance().getMaxLevel()))
			mNextButtonSprite.setVisible(false);
		
		GameManager.getInstance().pauseForPopup();
	}

	public void hide()
	{
		GameManager.getInstance().hideAd();
		// Target -height puts the panel's bottom at y 0, fully above the visible area.
		mModifier = new MoveModifier(TRANSITION_TIME, mPopupBigSprite.getX(), mPopupBigSprite.getX(), mPopupBigSprite.getY(), -mPopupBigSprite.getHeight(), new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
			{
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
			{
				// Hidden only when the slide ends, so it stays drawn while leaving.
				mPopupBigSprite.setVisible(false);
			}
		}, mEaseFunctionOut);


		mPopupBigSprite.registerEntityModifier(mModifier);

		// The button target reduces to -(button height + 15), the same offset from the panel's
		// -height target as used in show().
		mModifier = new MoveModifier(TRANSITION_TIME, mMenuButtonSprite.getX(), mMenuButtonSprite.getX(), mMenuButtonSprite.getY(),  -mPopupBigSprite.getHeight() + mTextureRegion.getHeight()- (mButtonTextureRegion.getHeight()+15));
		mMenuButtonSprite.registerEntityModifier(mModifier);

		mModifier = new MoveModifier(TRANSITION_TIME, mNextButtonSprite.getX(), mNextButtonSprite.getX(), mNextButtonSprite.getY(), -mPopupBigSprite.getHeight() + mTextureRegion.getHeight()- (mButtonTextureRegion.getHeight()+15)) ;
		mNextButtonSprite.registerEntityModifier(mModifier);

		mModifier = new MoveModifier(TRANSITION_TIME, mRetryButtonSprite.getX(), mRetryButtonSprite.getX(), mRetryButtonSprite.getY(), -mPopupBigSprite.getHeight() + mTextureRegion.getHeight()- (mButtonTextureRegion.getHeight()+15)); 
		mRetryButtonSprite.registerEntityModifier(mModifier);


		GameManager.getInstance().resumeForPopup();
		GameManager.getInstance().resume();
	}
}
