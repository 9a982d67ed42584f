// Stand-in for AndEngine's Background (no rendering): a plain colour behind a scene.
package org.andengine.entity.scene.background;

public class Background implements IBackground {
	private float mRed;
	private float mGreen;
	private float mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.setColor(pRed, pGreen, pBlue);
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
