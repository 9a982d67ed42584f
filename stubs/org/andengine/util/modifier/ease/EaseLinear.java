// Stand-in for AndEngine's EaseLinear: progress in proportion to time.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
	private static EaseLinear INSTANCE;

	private EaseLinear() {
	}

	public static EaseLinear getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseLinear();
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
		return p;
	}
}
