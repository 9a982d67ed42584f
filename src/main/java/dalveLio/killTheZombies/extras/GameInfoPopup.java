/*
 * Shows a timed message toast that slides in from the left edge with the hero avatar beside the
 * text, then slides out by itself. show sets the text, resizes the background to fit it and moves
 * it in to x -30. onUpdate is driven by the game scene and counts time while the toast is visible.
 * After POPUP_TIME plus TRANSITION_TIME it calls hide, whose finish listener makes the background
 * invisible and stops its updates.
 */
package dalveLio.killTheZombies.extras;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class GameInfoPopup implements IUpdateHandler{
	private final static float TRANSITION_TIME=0.3f;
	/**
	 * Seconds the message stays after sliding in; onUpdate hides it after this plus
	 * TRANSITION_TIME, 3.3 seconds in all.
	 */
	private final static float POPUP_TIME=3f;
	private HUD mHud;
	private MoveModifier mModifier;
	private final EaseBackOut mEaseFunctionIn = EaseBackOut.getInstance();
	private final EaseBackIn mEaseFunctionOut = EaseBackIn.getInstance();
	private Rectangle mPopupBg;
	private Text mText;
	private boolean mIsVisible=false;
	/**
	 * Seconds since show; only hide resets it, so the countdown starts over after each dismissal.
	 */
	private float mCurrentTime=0f;
	
	public GameInfoPopup(HUD hud){
		mHud=hud;

		// Starts at x -330, fully left of the screen for its 300 width.
		mPopupBg= new Rectangle(-330, 140, 300, 100, ResourceManager.getInstance().getVertexBufferObjectManager());
		mPopupBg.setAlpha(0.8f);
    	mPopupBg.setColor(0.2f, 0.2f, 0.2f);  
    	final Sprite avatarSprite=new Sprite(35,0,112,mPopupBg.getHeightScaled(),ResourceManager.getInstance().mHeroAvatar,ResourceManager.getInstance().getVertexBufferObjectManager());
    	mPopupBg.attachChild(avatarSprite);
		// The text starts 15 pixels before the avatar's right edge, at x 132 (35 + 112 - 15), and
		// is first centred using the font's line height.
		mText=new Text(avatarSprite.getX()+avatarSprite.getWidthScaled()-15,mPopupBg.getHeightScaled()/2-ResourceManager.getInstance().mFont.getLineHeight() /2, ResourceManager.getInstance().mStrokeFont, "HELLO WORLD", 200,  ResourceManager.getInstance().getVertexBufferObjectManager());
		mText.setAutoWrap(AutoWrap.WORDS);
		mText.setAutoWrapWidth(300);
		mText.setColor(1,1,1);
		mPopupBg.attachChild(mText);
	
		// Attaches to the HUD's current last child, so the HUD must already have a child.
		mHud.getLastChild().attachChild(mPopupBg);
		// Updates come from the game scene rather than the HUD.
		ResourceManager.getInstance().getGameScene().registerUpdateHandler(this);
	}
	
	public void show(final String text, boolean doStopGame){
		
		// A slide-out still running would otherwise finish after this and hide the new message.
		mPopupBg.clearEntityModifiers();
		mPopupBg.setVisible(true);
		mText.setText(text);
		// Leave room for the avatar next to the text
		mPopupBg.setWidth( mText.getLineWidthMaximum() + 175 );
		// Recentres the text vertically, since wrapping may have changed its height.
		mText.setPosition(mText.getX(), mPopupBg.getHeightScaled() /2-( mText.getHeightScaled()/2));
		// Moves only along X, to -30, keeping Y.
		mModifier=new MoveModifier(TRANSITION_TIME,
				mPopupBg.getX(),
				-30,
				mPopupBg.getY(),
				mPopupBg.getY(),
				mEaseFunctionIn);
		mPopupBg.registerEntityModifier(mModifier);
		mIsVisible=true;
		// Turns updates back on after hide's listener turned them off, so the slide-in modifier
		// can run.
		mPopupBg.setChildrenIgnoreUpdate(false);
		mPopupBg.setIgnoreUpdate(false);
	}
	
	public void hide(){
    	// Moves left by exactly the current width so the whole background leaves the screen.
    	mModifier=new MoveModifier(TRANSITION_TIME,
				mPopupBg.getX(),
				-mPopupBg.getWidthScaled(),
				mPopupBg.getY(),
				mPopupBg.getY(),
				new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						mPopupBg.setVisible(false);
						mPopupBg.setChildrenIgnoreUpdate(true);
						mPopupBg.setIgnoreUpdate(true);
					}
				},
				mEaseFunctionOut);
		mPopupBg.registerEntityModifier(mModifier);
		mIsVisible=false;
		mCurrentTime=0;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if(mIsVisible){
			// Counts only while visible; hide clears the flag and the count, so each show leads to
			// a single hide call.
			mCurrentTime+=pSecondsElapsed;
			if(mCurrentTime>POPUP_TIME+TRANSITION_TIME)
				hide();
		}
		
	}
	
	@Override
	public void reset() {
	}
	
	
}
