// Stand-in for AndEngine's Background (no rendering): a plain colour behind a scene.
package org.andengine.entity.scene.background;

public class Background implements IBackground {
	private float mRed;
	private float mGreen;
	private float mBlue;
	private float mAlpha = 1;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.setColor(pRed, pGreen, pBlue);
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
