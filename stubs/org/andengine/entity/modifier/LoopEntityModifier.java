// Stand-in for AndEngine's LoopEntityModifier: runs an entity modifier again and again (for ever, or
// a given number of times), resetting it each time it finishes; leftover seconds go into the next round.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		this.mEntityModifier = pEntityModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		while(!this.mFinished) {
			final float roundUsed = this.mEntityModifier.onUpdate(Math.max(0, pSecondsElapsed - used), pEntity);
			used += roundUsed;
			if(!this.mEntityModifier.isFinished()) {
				break;
			}
			this.mLoop++;
			if(this.mLoopCount >= 0 && this.mLoop >= this.mLoopCount) {
				this.mFinished = true;
				break;
			}
			this.mEntityModifier.reset();
			if(pSecondsElapsed - used <= 0 || roundUsed <= 0) {
				break;
			}
		}
		this.mSecondsElapsed += used;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mEntityModifier.reset();
	}
}
