// Stand-in for AndEngine's AutoParallaxBackground (no rendering): a parallax background whose
// parallax value grows by a fixed amount per second of update.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	private float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.setParallaxValue(this.getParallaxValue() + this.mParallaxChangePerSecond * pSecondsElapsed);
	}
}
