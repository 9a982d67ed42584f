// Stand-in for AndEngine's Scene (no rendering): the root entity the engine updates and sends
// touches to; it keeps a background, an optional child scene, touch areas and touch listeners.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	private IBackground mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;

	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	/** Per pointer id: the area that took the ACTION_DOWN, while binding is enabled. */
	private final Map<Integer, ITouchArea> mBoundTouchAreas = new HashMap<Integer, ITouchArea>();

	public Scene() {
	}

	// ===========================================================
	// Child scene
	// ===========================================================

	/** Not modal: this scene keeps updating and, after the child scene, handling touches. */
	public void setChildScene(final Scene pChildScene) {
		this.setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		if(this.mChildScene != null && this.mChildScene != pChildScene) {
			this.mChildScene.mParentScene = null;
		}
		pChildScene.mParentScene = this;
		this.mChildScene = pChildScene;
		this.mChildSceneModalDraw = pModalDraw;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	// ===========================================================
	// Background
	// ===========================================================

	public void setBackground(final IBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	// ===========================================================
	// Update
	// ===========================================================

	/** The background, then (unless a modal child scene takes the update) this scene's own entity
	 * update, then the child scene. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(this.mBackgroundEnabled && this.mBackground != null) {
			this.mBackground.onUpdate(pSecondsElapsed);
		}
		final Scene childScene = this.mChildScene;
		if(childScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if(childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	// ===========================================================
	// Touch
	// ===========================================================

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		this.mBoundTouchAreas.values().remove(pTouchArea);
		return this.mTouchAreas.remove(pTouchArea);
	}

	/** The registered areas in registration order (the last one is the top-most). */
	public List<ITouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pTouchAreaBindingOnActionDownEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pTouchAreaBindingOnActionDownEnabled;
		if(!pTouchAreaBindingOnActionDownEnabled) {
			this.mBoundTouchAreas.clear();
		}
	}

	/**
	 * Takes a touch in this scene's coordinates. The child scene gets it first; then, with binding on,
	 * the area bound to this pointer gets a MOVE/UP/CANCEL wherever it falls; else the touch areas,
	 * top-most (last registered) first, that contain the point; last the scene touch listener.
	 * @return whether someone handled the touch.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if(childScene != null) {
			if(childScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			}
			if(this.mChildSceneModalTouch) {
				return false;
			}
		}

		final int action = pSceneTouchEvent.getAction();
		final Integer pointerID = Integer.valueOf(pSceneTouchEvent.getPointerID());

		if(this.mTouchAreaBindingOnActionDownEnabled) {
			if(action == TouchEvent.ACTION_DOWN) {
				this.mBoundTouchAreas.remove(pointerID);
			} else {
				final ITouchArea boundTouchArea = this.mBoundTouchAreas.get(pointerID);
				if(action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
					this.mBoundTouchAreas.remove(pointerID);
				}
				if(boundTouchArea != null) {
					if(this.onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
						return true;
					}
					return this.onSceneTouchListenerEvent(pSceneTouchEvent);
				}
			}
		}

		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final List<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
		for(int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if(this.mTouchAreas.contains(touchArea) && touchArea.contains(x, y) && this.onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if(this.mTouchAreaBindingOnActionDownEnabled && action == TouchEvent.ACTION_DOWN) {
					this.mBoundTouchAreas.put(pointerID, touchArea);
				}
				return true;
			}
		}
		return this.onSceneTouchListenerEvent(pSceneTouchEvent);
	}

	/** The area itself, then (if it returned false) the area touch listener. */
	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		final float localX = local[0];
		final float localY = local[1];
		if(pTouchArea.onAreaTouched(pSceneTouchEvent, localX, localY)) {
			return true;
		}
		return this.mOnAreaTouchListener != null && this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, localX, localY);
	}

	private boolean onSceneTouchListenerEvent(final TouchEvent pSceneTouchEvent) {
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
