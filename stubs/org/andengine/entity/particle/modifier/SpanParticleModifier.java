// Stand-in helper for the particle modifiers: a change that runs linearly from pFromTime to pToTime of
// a particle's life; before it the start values hold, after it the end values.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public abstract class SpanParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	private final float mFromTime;
	private final float mToTime;

	public SpanParticleModifier(final float pFromTime, final float pToTime) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	/** Applies the values at pProgress, from 0 (start) to 1 (end). */
	protected abstract void onSetValues(Particle<T> pParticle, float pProgress);

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		this.onSetValues(pParticle, 0);
	}

	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		final float lifeTime = pParticle.getLifeTime();
		if (lifeTime < this.mFromTime) {
			return;
		}
		if (lifeTime >= this.mToTime || this.mToTime <= this.mFromTime) {
			this.onSetValues(pParticle, 1);
		} else {
			this.onSetValues(pParticle, (lifeTime - this.mFromTime) / (this.mToTime - this.mFromTime));
		}
	}

	protected static float interpolate(final float pFrom, final float pTo, final float pProgress) {
		return pFrom + (pTo - pFrom) * pProgress;
	}
}
