// Stand-in for AndEngine's BaseModifier: keeps a modifier's listeners, its elapsed and finished state
// and whether its entity drops it once finished; every update starts it once, runs its step, and
// onModifierStarted/onModifierFinished call the listeners.
package org.andengine.util.modifier;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModifier<T> implements IModifier<T> {
	protected boolean mFinished;
	/** Seconds run so far; each step adds what it used. */
	protected double mSecondsElapsed;
	private boolean mStarted;
	private boolean mAutoUnregisterWhenFinished = true;
	private final List<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();

	public BaseModifier() {
	}

	public BaseModifier(final IModifierListener<T> pModifierListener) {
		this.addModifierListener(pModifierListener);
	}

	@Override
	public float getSecondsElapsed() {
		return (float) this.mSecondsElapsed;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final T pItem) {
		if(this.mFinished) {
			return 0;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pItem);
			this.onModifierStarted(pItem);
		}
		final float used = this.onStep(pSecondsElapsed, pItem);
		if(this.mFinished) {
			this.onModifierFinished(pItem);
		}
		return used;
	}

	/** Runs for at most the given seconds: adds the seconds used to mSecondsElapsed, sets mFinished on the
	 * update where it ends, and returns the seconds used, so that the rest goes on to what follows it. */
	protected abstract float onStep(float pSecondsElapsed, T pItem);

	/** Sets the starting state, on the first update after construction or reset. */
	protected void onManagedInitialize(final T pItem) {
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
		this.mSecondsElapsed = 0;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return this.mAutoUnregisterWhenFinished;
	}

	@Override
	public final void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	@Override
	public void addModifierListener(final IModifierListener<T> pModifierListener) {
		if(pModifierListener != null) {
			this.mModifierListeners.add(pModifierListener);
		}
	}

	/** Called on the first update after construction or reset; tells the listeners. */
	protected void onModifierStarted(final T pItem) {
		for(final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
			listener.onModifierStarted(this, pItem);
		}
	}

	/** Called on the update where the modifier ends; tells the listeners. */
	protected void onModifierFinished(final T pItem) {
		for(final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
			listener.onModifierFinished(this, pItem);
		}
	}
}
