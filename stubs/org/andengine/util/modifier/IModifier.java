// Stand-in for AndEngine's IModifier: something that changes an item over time, updated with the
// seconds of each tick; it tells its listeners when it starts and when it finishes.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Back to the start, so that it runs again from the beginning. */
	public void reset();

	public boolean isFinished();

	public boolean isAutoUnregisterWhenFinished();

	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

	public float getSecondsElapsed();

	/** @return the seconds of pSecondsElapsed it used (less than given when it finished during this tick). */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public void addModifierListener(IModifierListener<T> pModifierListener);

	public static interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);

		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
