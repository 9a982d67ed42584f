// Stand-in for AndEngine's EaseBackOut: overshoots a little beyond 1 near the end, then settles at 1 (the mirror of EaseBackIn).
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static EaseBackOut INSTANCE;

	private EaseBackOut() {
	}

	public static EaseBackOut getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseBackOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		if(pDuration <= 0) {
			return 1;
		}
		final float p = Math.min(1, Math.max(0, pSecondsElapsed / pDuration));
		final float s = 1.70158f;
		final float q = p - 1;
		return q * q * ((s + 1) * q + s) + 1;
	}
}
