/*
 * Shows a tutorial card on the HUD with a title, an icon, a word-wrapped message and a blinking
 * tap prompt, and pauses the game while it is up. The constructor builds the card once at y -500
 * under the HUD's last child, so the HUD must already have a child. show() fills in the content,
 * slides the card to y 80 and pauses through GameManager. A press and release on the settled card
 * call hide(), which slides it back to -500 and resumes the game.
 */
package dalveLio.killTheZombies.extras;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class GameTutorialPopupPause
{
	private static final int TO_Y = 80;

	private static final float TRANSITION_TIME = 0.4f;

	private MoveModifier mModifier;

	private Sprite mPopupBigSprite;

	private Text mText;

	private boolean mHideWindow = false;

	private final EaseBackOut mEaseFunctionIn = EaseBackOut.getInstance();
	private final EaseBackIn mEaseFunctionOut = EaseBackIn.getInstance();

	private HUD mHud;

	private Text mTitleText;

	private Text mTapText;

	private Sprite mSprite;

	public GameTutorialPopupPause(HUD hud)
	{
		this.mHud = hud;

		// The popup sprite; it goes on the HUD's last child at the end of this constructor.
		mPopupBigSprite = new Sprite(150, -500, 550, 346, ResourceManager.getInstance().mPopupBigTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// getY() equals TO_Y only after the slide-in has finished, so a press during the
				// animation does not arm hiding. A release then closes the card only after such a
				// press.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					if (this.getY() == TO_Y)
						mHideWindow  = true;

				if (mHideWindow && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					hide();
					mHideWindow = false;
				}
				// Returns true for every action, which marks every touch on the card as handled.
				return true;
			}
		};

		mTitleText = new Text(0, 0, ResourceManager.getInstance().mStrokeFont,"", 100, ResourceManager.getInstance().getVertexBufferObjectManager());
		mPopupBigSprite.attachChild(mTitleText);
		
		// Centred horizontally on the card by half the measured width, and placed 15 px above its
		// bottom edge.
		mTapText = new Text(mPopupBigSprite.getWidth() / 2 - FontUtils.measureText(ResourceManager.getInstance().mFont, "点 击 继 续!")/2, mPopupBigSprite.getHeight() - ResourceManager.getInstance().mStrokeFont.getLineHeight() -15, ResourceManager.getInstance().mStrokeFont,"点 击 继 续!", 20, ResourceManager.getInstance().getVertexBufferObjectManager());
		
		mTapText.setSize(mTapText.getWidth() - 10, mTapText.getHeight() - 10);
		mPopupBigSprite.attachChild(mTapText);
		
		// x 150 leaves room for the 100 px icon placed at x 30; the y set here is replaced in
		// show().
		mText = new Text(150, 50 + (mTitleText.getY() +mTitleText.getHeightScaled()), ResourceManager.getInstance().mStrokeFont,"HELLO WORLD", 1000, ResourceManager.getInstance().getVertexBufferObjectManager());
		mText.setAutoWrap(AutoWrap.WORDS);
		mText.setAutoWrapWidth(380);
		mText.setColor(1, 1, 1);
		
		mPopupBigSprite.attachChild(mText);

		mHud.getLastChild().attachChild(mPopupBigSprite);
		mHud.registerTouchArea(mPopupBigSprite);
	}

	public void show(String title,String text, ITextureRegion textureRegion, boolean doStopGame)
	{
		GameManager.getInstance().showAd();
		mPopupBigSprite.setVisible(true);

		
		if(mSprite != null && mSprite.hasParent())
		{
			mSprite.detachSelf();
		}
		
		mSprite = new Sprite(0,0,100,100,textureRegion,ResourceManager.getInstance().getVertexBufferObjectManager());
		float x = 30;
		// Vertically centred: on the 346 px card with a 100 px icon, y = 173 - 50 = 123.
		float y = mPopupBigSprite.getHeightScaled()/2 - mSprite.getHeightScaled()/2 ;
		
		mSprite.setPosition(x,y);
		mPopupBigSprite.attachChild(mSprite);
		
		mTitleText.setText("--"+title+"--");
		float titleX = mPopupBigSprite.getWidth()/2 - mTitleText.getWidthScaled()/2; 
		mTitleText.setPosition(titleX, 20);
		
		mText.setText(text);
		
		float posY = mPopupBigSprite.getHeight()/2 - mText.getHeightScaled()/2;
		
		mText.setPosition(mText.getX(), posY);
		// Starts from the negated current y. After construction or a finished hide(), y is -500,
		// so the card moves from 500 to 80.
		mModifier = new MoveModifier(TRANSITION_TIME, mPopupBigSprite.getX(), mPopupBigSprite.getX(), -mPopupBigSprite.getY(), TO_Y, mEaseFunctionIn);
		mPopupBigSprite.registerEntityModifier(mModifier);
		
		// Fades the prompt out and back in over one second, repeating until hide() clears it.
		mTapText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(.5f, 1, 0), new AlphaModifier(.5f,0,1))));
		
		
		GameManager.getInstance().pauseForPopup();
		
		// hide() switches updates off once the card is out of view; without turning them back on
		// here, the slide and the blink would not run.
		mPopupBigSprite.setChildrenIgnoreUpdate(false);
		mPopupBigSprite.setIgnoreUpdate(false);
	}

	public void hide()
	{
		GameManager.getInstance().hideAd();
		mModifier = new MoveModifier(TRANSITION_TIME, mPopupBigSprite.getX(), mPopupBigSprite.getX(), mPopupBigSprite.getY(), -500, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
			{
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
			{
				// Runs only when the slide out ends, so the card is still drawn and updated while
				// it leaves.
				mPopupBigSprite.setVisible(false);
				mPopupBigSprite.setChildrenIgnoreUpdate(true);
				mPopupBigSprite.setIgnoreUpdate(true);
			}
		}, mEaseFunctionOut);


		mPopupBigSprite.registerEntityModifier(mModifier);
		mTapText.clearEntityModifiers();
		
		GameManager.getInstance().resumeForPopup();
		GameManager.getInstance().resume();
	}
}
