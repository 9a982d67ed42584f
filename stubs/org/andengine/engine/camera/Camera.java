// Stand-in for AndEngine's Camera (no rendering): the part of the scene in view (position, size,
// optional bounds) and the HUD on top of it; updating the camera updates the HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;

public class Camera implements IUpdateHandler {
	protected float mXMin;
	protected float mXMax;
	protected float mYMin;
	protected float mYMax;

	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsXMax;
	private float mBoundsYMin;
	private float mBoundsYMax;

	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mXMin = pX;
		this.mXMax = pX + pWidth;
		this.mYMin = pY;
		this.mYMax = pY + pHeight;
	}

	// Visible area in scene coordinates (a zooming camera narrows or widens it around its centre).

	public float getXMin() {
		return this.mXMin;
	}

	public float getXMax() {
		return this.mXMax;
	}

	public float getYMin() {
		return this.mYMin;
	}

	public float getYMax() {
		return this.mYMax;
	}

	public float getWidth() {
		return this.getXMax() - this.getXMin();
	}

	public float getHeight() {
		return this.getYMax() - this.getYMin();
	}

	/** Size of the camera's view at zoom 1: the HUD's coordinate space. */
	public float getCameraSceneWidth() {
		return this.mXMax - this.mXMin;
	}

	public float getCameraSceneHeight() {
		return this.mYMax - this.mYMin;
	}

	public float getCenterX() {
		return (this.mXMin + this.mXMax) * 0.5f;
	}

	public float getCenterY() {
		return (this.mYMin + this.mYMax) * 0.5f;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.moveCenter(pCenterX, pCenterY);
		this.ensureInBounds();
	}

	private void moveCenter(final float pCenterX, final float pCenterY) {
		final float halfWidth = (this.mXMax - this.mXMin) * 0.5f;
		final float halfHeight = (this.mYMax - this.mYMin) * 0.5f;
		this.mXMin = pCenterX - halfWidth;
		this.mXMax = pCenterX + halfWidth;
		this.mYMin = pCenterY - halfHeight;
		this.mYMax = pCenterY + halfHeight;
	}

	/** Keeps the visible area inside the bounds (centred on them when it is larger). */
	protected void ensureInBounds() {
		if(!this.mBoundsEnabled) {
			return;
		}
		this.moveCenter(
				Camera.clampCenter(this.getCenterX(), this.getWidth(), this.mBoundsXMin, this.mBoundsXMax),
				Camera.clampCenter(this.getCenterY(), this.getHeight(), this.mBoundsYMin, this.mBoundsYMax));
	}

	private static float clampCenter(final float pCenter, final float pSize, final float pMin, final float pMax) {
		if(pSize >= pMax - pMin) {
			return (pMin + pMax) * 0.5f;
		}
		return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if(this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}
}
