// Stand-in for AndEngine's ParallelEntityModifier: entity modifiers run side by side on the same
// entity; it finishes when the longest of them does.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private boolean mStarted;
	private float mSecondsElapsed;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) throws IllegalArgumentException {
		if(pEntityModifiers.length == 0) {
			throw new IllegalArgumentException("pEntityModifiers must not be empty!");
		}
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if(this.mFinished) {
			return 0;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pEntity);
		}
		float used = 0;
		boolean allFinished = true;
		for(final IEntityModifier modifier : this.mEntityModifiers) {
			if(!modifier.isFinished()) {
				used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pEntity));
			}
			if(!modifier.isFinished()) {
				allFinished = false;
			}
		}
		this.mSecondsElapsed += used;
		if(allFinished) {
			this.mFinished = true;
			this.onModifierFinished(pEntity);
		}
		return used;
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
		this.mSecondsElapsed = 0;
		for(final IEntityModifier modifier : this.mEntityModifiers) {
			modifier.reset();
		}
	}
}
