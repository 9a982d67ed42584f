// Stand-in for AndEngine's ParallelEntityModifier: entity modifiers run side by side on the same
// entity; it finishes when the longest of them does.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) throws IllegalArgumentException {
		if(pEntityModifiers.length == 0) {
			throw new IllegalArgumentException("pEntityModifiers must not be empty!");
		}
		// This stub accepts a null entry. AndEngine's ParallelEntityModifier refuses one with an
		// IllegalArgumentException.
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pEntity) {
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
		this.mFinished = allFinished;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for(final IEntityModifier modifier : this.mEntityModifiers) {
			modifier.reset();
		}
	}
}
