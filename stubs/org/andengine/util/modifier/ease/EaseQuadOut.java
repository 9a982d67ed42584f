// Stand-in for AndEngine's EaseQuadOut: starts fast and slows down (1 - (1 - p)^2).
package org.andengine.util.modifier.ease;

public class EaseQuadOut implements IEaseFunction {
	private static EaseQuadOut INSTANCE;

	private EaseQuadOut() {
	}

	public static EaseQuadOut getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseQuadOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// This stub returns 1 for a zero duration and clamps progress to 0..1; AndEngine just
		// divides elapsed by duration.
		if(pDuration <= 0) {
			return 1;
		}
		final float p = Math.min(1, Math.max(0, pSecondsElapsed / pDuration));
		final float q = 1 - p;
		return 1 - q * q;
	}
}
