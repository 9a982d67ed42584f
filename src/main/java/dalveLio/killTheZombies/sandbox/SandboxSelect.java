/*
 * A fading pop-up panel, a 380 by 240 background sprite that holds a list of child sprites and
 * fades them in and out with it. show places the panel and fades everything from 0 to 1, and hide
 * fades it back to 0. A single reused modifier flips mIsVisible only when a fade finishes, so
 * isVisible stays false during a fade-in and true during a fade-out. Touches are forwarded to the
 * child under the finger only while the panel is fully shown. mSprites and mModifiers run in
 * parallel: entry i of mModifiers fades entry i of mSprites.
 */
package dalveLio.killTheZombies.sandbox;

import dalveLio.killTheZombies.ResourceManager;

import java.util.Iterator;
import java.util.Vector;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class SandboxSelect extends Sprite{
	// ===========================================================
	// Constants
	// ===========================================================
	
	protected static final float TRANSITION_TIME = 0.3f;

	// ===========================================================
	// Fields
	// ===========================================================

	protected boolean mIsPressed = false;
	/**
	 * -1 until show stores the slot it is given.
	 */
	protected int mCurrentSlot = -1;
	protected boolean mIsVisible = false;
	
	// Toggles the visible state when a fade in or fade out finishes
	private AlphaModifier mMainModifier = new AlphaModifier(TRANSITION_TIME, 0, 1){
		@Override
		protected void onModifierFinished(IEntity pItem) {
			super.onModifierFinished(pItem);
			if (mIsVisible) {
				mIsVisible = false;
				SandboxSelect.this.setVisible(false);
			} else {
				mIsVisible = true;
			}
		};
	};
	
	/**
	 * Children are read in order, so when children overlap, the earlier one gets the touch.
	 */
	protected Vector<Sprite> mSprites = new Vector<Sprite>(10,2);
	protected Vector<AlphaModifier> mModifiers;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	
	public SandboxSelect(HUD hud) {
		super(0, 0, 380, 240, ResourceManager.getInstance().mSandboxBackground, ResourceManager.getInstance().getVertexBufferObjectManager());

		//Sprite init
		setVisible(false);
		
		mModifiers = new Vector<AlphaModifier>(10,2);
		
		// Only registers the touch area; attaching the panel is left to the caller.
		hud.registerTouchArea(this);
	}
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	
	public boolean getPressed() {
		// True between a finger going down on the panel and its release.
		return mIsPressed;
	}


	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	public void show(float x, float y, int currentSlot) {
		setPosition(x, y);
		mCurrentSlot = currentSlot;
		
		// Resets the shared modifier in place, so each call starts a fresh 0.3 s fade without
		// allocating a new one.
		mMainModifier.reset(TRANSITION_TIME, 0, 1);
		setVisible(true);
		registerEntityModifier(mMainModifier);
		int size = mSprites.size();
		// Loops over mSprites, so mModifiers needs at least as many entries.
		for (int i = 0; i < size; i++) {
			AlphaModifier modifier = mModifiers.get(i);
			modifier.reset(TRANSITION_TIME, 0, 1);
			mSprites.get(i).registerEntityModifier(modifier);
		}
	}
	
	public void hide() {
		mMainModifier.reset(TRANSITION_TIME, 1, 0);
		registerEntityModifier(mMainModifier);
		
		int size = mSprites.size();
		for (int i = 0; i < size; i++) {
			AlphaModifier modifier = mModifiers.get(i);
			modifier.reset(TRANSITION_TIME, 1, 0);
			mSprites.get(i).registerEntityModifier(modifier);
		}
	}

	@Override
	public boolean isVisible() {
        // Reports whether the last finished fade was a fade-in, not whether the entity is drawn.
        return mIsVisible;
	}


	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			mIsPressed = true;
		}
		
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			mIsPressed = false;
		}
		
		// Forward the touch to the first child sprite under it
		if (isVisible()) {
			Iterator<Sprite> it = mSprites.iterator();
			Sprite child;
			while (it.hasNext()) {
				child = it.next();
				if (pTouchAreaLocalX > child.getX() && pTouchAreaLocalX < child.getX() + child.getWidth()
						&& pTouchAreaLocalY > child.getY() && pTouchAreaLocalY < child.getY() + child.getHeight()) {
					// Child bounds are in panel-local coordinates and exclusive, so a touch
					// exactly on a child's edge is not forwarded.
					return child.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}
		}
		
		// Also returned when the panel is fading or no child is under the touch.
		return false;
	}

}
