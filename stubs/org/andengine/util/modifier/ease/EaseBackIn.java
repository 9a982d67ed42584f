// Stand-in for AndEngine's EaseBackIn: pulls back a little below 0 first, then speeds up to 1 (cubic with overshoot s = 1.70158).
package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	private static EaseBackIn INSTANCE;

	private EaseBackIn() {
	}

	public static EaseBackIn getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseBackIn();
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
		return p * p * ((s + 1) * p - s);
	}
}
