/*
 * Shows a modal message panel that pauses the game until the player taps it. show displays an ad,
 * sets the text, slides the panel to TO_Y, starts the blinking tap prompt and pauses through
 * GameManager. A press made once the panel rests at TO_Y, followed by a release, calls hide. hide
 * removes the ad, slides the panel up to -500, stops the blink and resumes the game.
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
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class GameInfoPopupPause  {

	private final static float TRANSITION_TIME=0.4f;
	/**
	 * Resting Y; a press arms dismissal only when the panel sits exactly here, that is after the
	 * slide-in has finished.
	 */
	private final static int TO_Y=80;
	
	private HUD mHud;
	private Sprite mPopupBigSprite;
	private MoveModifier mModifier;
	private Text mText;
	private Text mTapText;
	/**
	 * Set by a press at rest; the next release closes the panel.
	 */
	private boolean mHideWindow=false;
	private final EaseBackOut mEaseFunctionIn = EaseBackOut.getInstance();
	private final EaseBackIn mEaseFunctionOut = EaseBackIn.getInstance();
	
	public GameInfoPopupPause(HUD hud){
		mHud=hud;
		mPopupBigSprite=new Sprite(150,-500,550,346,ResourceManager.getInstance().mPopupBigTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				// Presses during the slide-in are ignored; the release after an armed press hides
				// the panel. Every touch reports handled.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN && (mPopupBigSprite.getY()==TO_Y)){
					mHideWindow=true;
				}
				
				if(mHideWindow && pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					hide();
					mHideWindow=false;
				}
				return true;
				
			}
		};
		
		// Centred horizontally on the measured text width, and placed one stroke-font line height
		// plus 15 above the bottom edge.
		mTapText=new Text(mPopupBigSprite.getWidth()/2-FontUtils.measureText(ResourceManager.getInstance().mFont, "点 击 继 续!")/2, mPopupBigSprite.getHeight()-ResourceManager.getInstance().mStrokeFont.getLineHeight()-15 , ResourceManager.getInstance().mStrokeFont, "点 击 继 续!", 20, ResourceManager.getInstance().getVertexBufferObjectManager());
		mTapText.setSize(mTapText.getWidth() -10 ,mTapText.getHeight()-10);
		mPopupBigSprite.attachChild(mTapText);
		// Holds up to 1500 characters, word-wrapped at 435 pixels, starting at (40, 20).
		mText=new Text(40,20,ResourceManager.getInstance().mStrokeFont, "HELLO WORLD", 1500,  ResourceManager.getInstance().getVertexBufferObjectManager());
		mText.setAutoWrap(AutoWrap.WORDS);
		mText.setAutoWrapWidth(435);
		mText.setColor(1,1,1);
		mPopupBigSprite.attachChild(mText);
	
		// Attaches to the HUD's current last child, which must exist when this is built.
		mHud.getLastChild().attachChild(mPopupBigSprite);
		mHud.registerTouchArea(mPopupBigSprite);
	}
	
	public void show(final String text, boolean doStopGame){
		// The ad and the pause last while the panel is up; hide undoes both.
		GameManager.getInstance().showAd();
			
		mPopupBigSprite.setVisible(true);
		mText.setText(text);
		// Starts Y at the negation of the current value, so from the first -500 it begins at 500
		// and eases to TO_Y.
		mModifier=new MoveModifier(TRANSITION_TIME,
				mPopupBigSprite.getX(),
				mPopupBigSprite.getX(),
				-mPopupBigSprite.getY(),
				TO_Y,
				mEaseFunctionIn);
		mPopupBigSprite.registerEntityModifier(mModifier);
		// Blinks the tap prompt: fades out over 0.5 s and back in over 0.5 s, repeating until hide
		// clears it.
		mTapText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f, 1, 0),new AlphaModifier(0.5f, 0, 1))));
		GameManager.getInstance().pauseForPopup();
		
		// Turns updates back on after the last hide turned them off, so the modifiers above can
		// run.
		mPopupBigSprite.setChildrenIgnoreUpdate(false);
		mPopupBigSprite.setIgnoreUpdate(false);
	}

	public void hide() {
		GameManager.getInstance().hideAd();
		// Moves back to -500; the listener hides the panel and stops its updates only once the
		// slide is over.
		mModifier=new MoveModifier(TRANSITION_TIME,
				mPopupBigSprite.getX(),
				mPopupBigSprite.getX(),
				mPopupBigSprite.getY(),
				-500,
				new IEntityModifier.IEntityModifierListener() {
				
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) {
					mPopupBigSprite.setVisible(false);
					mPopupBigSprite.setChildrenIgnoreUpdate(true);
					mPopupBigSprite.setIgnoreUpdate(true);
				}
			},
			mEaseFunctionOut);
		mPopupBigSprite.registerEntityModifier(mModifier);
		mTapText.clearEntityModifiers();
		// Resumes the game at once, while the slide-out is still running.
		GameManager.getInstance().resumeForPopup();
		GameManager.getInstance().resume();
		
	}
}
