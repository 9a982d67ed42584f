// Stand-in for AndEngine's EaseBounceInOut: bounces up from 0 in the first half and settles on 1 with bounces in the second.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static EaseBounceInOut INSTANCE;

	private EaseBounceInOut() {
	}

	public static EaseBounceInOut getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseBounceInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		if(pDuration <= 0) {
			return 1;
		}
		final float p = Math.min(1, Math.max(0, pSecondsElapsed / pDuration));
		if(p < 0.5f) {
			return (1 - EaseBounceInOut.bounceOut(1 - 2 * p)) * 0.5f;
		}
		return EaseBounceInOut.bounceOut(2 * p - 1) * 0.5f + 0.5f;
	}

	/** A ball dropped at 0 landing on 1: a parabola, then three smaller bounces. */
	static float bounceOut(final float p) {
		final float k = 7.5625f;
		if(p < 1 / 2.75f) {
			return k * p * p;
		} else if(p < 2 / 2.75f) {
			final float q = p - 1.5f / 2.75f;
			return k * q * q + 0.75f;
		} else if(p < 2.5f / 2.75f) {
			final float q = p - 2.25f / 2.75f;
			return k * q * q + 0.9375f;
		} else {
			final float q = p - 2.625f / 2.75f;
			return k * q * q + 0.984375f;
		}
	}
}
