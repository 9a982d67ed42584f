// Stand-in for AndEngine's SmoothCamera (no rendering): a zooming camera whose centre and zoom
// move toward their targets on each update, at most at the given speeds (pixels and zoom per second).
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	private final float mMaxVelocityX;
	private final float mMaxVelocityY;
	private final float mMaxZoomFactorChange;
	private float mTargetCenterX;
	private float mTargetCenterY;
	private float mZoomFactor = 1;
	private float mTargetZoomFactor = 1;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMaxVelocityY = pMaxVelocityY;
		this.mMaxZoomFactorChange = pMaxZoomFactorChange;
		this.mTargetCenterX = this.getCenterX();
		this.mTargetCenterY = this.getCenterY();
	}

	@Override
	public float getXMin() {
		return this.getCenterX() - this.getCameraSceneWidth() * 0.5f / this.mZoomFactor;
	}

	@Override
	public float getXMax() {
		return this.getCenterX() + this.getCameraSceneWidth() * 0.5f / this.mZoomFactor;
	}

	@Override
	public float getYMin() {
		return this.getCenterY() - this.getCameraSceneHeight() * 0.5f / this.mZoomFactor;
	}

	@Override
	public float getYMax() {
		return this.getCenterY() + this.getCameraSceneHeight() * 0.5f / this.mZoomFactor;
	}

	/** Sets the centre to move to; the camera gets there over the next updates. */
	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mTargetCenterX = pCenterX;
		this.mTargetCenterY = pCenterY;
	}

	/** Sets the zoom to reach; the camera gets there over the next updates. */
	public void setZoomFactor(final float pZoomFactor) {
		this.mTargetZoomFactor = pZoomFactor;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);

		if(this.mZoomFactor != this.mTargetZoomFactor) {
			this.mZoomFactor += SmoothCamera.step(this.mTargetZoomFactor - this.mZoomFactor, this.mMaxZoomFactorChange * pSecondsElapsed);
		}
		final float centerX = this.getCenterX();
		final float centerY = this.getCenterY();
		if(centerX != this.mTargetCenterX || centerY != this.mTargetCenterY) {
			super.setCenter(centerX + SmoothCamera.step(this.mTargetCenterX - centerX, this.mMaxVelocityX * pSecondsElapsed),
					centerY + SmoothCamera.step(this.mTargetCenterY - centerY, this.mMaxVelocityY * pSecondsElapsed));
		} else {
			this.ensureInBounds();
		}
	}

	/** The whole distance when it is within the largest step, else the largest step toward it. */
	private static float step(final float pDistance, final float pMaxStep) {
		if(Math.abs(pDistance) <= pMaxStep) {
			return pDistance;
		}
		return pDistance > 0 ? pMaxStep : -pMaxStep;
	}
}
