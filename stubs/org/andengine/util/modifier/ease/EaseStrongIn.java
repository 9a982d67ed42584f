// Stand-in for AndEngine's EaseStrongIn: starts very slowly and speeds up (p^5).
package org.andengine.util.modifier.ease;

public class EaseStrongIn implements IEaseFunction {
	private static EaseStrongIn INSTANCE;

	private EaseStrongIn() {
	}

	public static EaseStrongIn getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseStrongIn();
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
		return p * p * p * p * p;
	}
}
