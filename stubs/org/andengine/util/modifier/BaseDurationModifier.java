// Stand-in for AndEngine's BaseDurationModifier: a modifier that runs for a fixed number of seconds.
// It finishes on the update where its elapsed time reaches the duration and uses only the seconds it
// needed, so that the rest goes on to what follows it.
package org.andengine.util.modifier;

public abstract class BaseDurationModifier<T> extends BaseModifier<T> {
	/** Elapsed time within this much of the duration counts as having reached it (float ticks). */
	private static final double EPSILON = 1e-5;

	protected float mDuration;

	public BaseDurationModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public BaseDurationModifier(final float pDuration, final IModifierListener<T> pModifierListener) {
		super(pModifierListener);
		this.mDuration = pDuration;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final T pItem) {
		final double remaining = this.mDuration - this.mSecondsElapsed;
		final float used;
		if(pSecondsElapsed + EPSILON >= remaining) {
			used = (float) Math.max(0, remaining);
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
		} else {
			used = Math.max(0, pSecondsElapsed);
			this.mSecondsElapsed += used;
		}
		this.onManagedUpdate(used, pItem);
		return used;
	}

	/** Applies the state at getSecondsElapsed(); isFinished() is already true on the last update. */
	protected abstract void onManagedUpdate(float pSecondsElapsed, T pItem);
}
