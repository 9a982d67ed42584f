// Stand-in for AndEngine's SequenceModifier: runs its modifiers one after another; the seconds left
// over when one finishes go on to the next in the same update.
package org.andengine.util.modifier;

public class SequenceModifier<T> extends BaseModifier<T> {
	private final IModifier<T>[] mSubModifiers;
	private int mCurrentSubModifierIndex;

	@SafeVarargs
	public SequenceModifier(final IModifier<T>... pModifiers) throws IllegalArgumentException {
		this(null, pModifiers);
	}

	@SafeVarargs
	public SequenceModifier(final IModifierListener<T> pModifierListener, final IModifier<T>... pModifiers) throws IllegalArgumentException {
		super(pModifierListener);
		if(pModifiers.length == 0) {
			throw new IllegalArgumentException("pModifiers must not be empty!");
		}
		this.mSubModifiers = pModifiers;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final T pItem) {
		float used = 0;
		while(!this.mFinished) {
			final IModifier<T> current = this.mSubModifiers[this.mCurrentSubModifierIndex];
			used += current.onUpdate(Math.max(0, pSecondsElapsed - used), pItem);
			if(!current.isFinished()) {
				break;
			}
			this.mCurrentSubModifierIndex++;
			if(this.mCurrentSubModifierIndex == this.mSubModifiers.length) {
				this.mFinished = true;
			}
		}
		this.mSecondsElapsed += used;
		return used;
	}

	/** Back to the first modifier; every modifier of the sequence is reset too. */
	@Override
	public void reset() {
		super.reset();
		this.mCurrentSubModifierIndex = 0;
		for(final IModifier<T> modifier : this.mSubModifiers) {
			modifier.reset();
		}
	}
}
