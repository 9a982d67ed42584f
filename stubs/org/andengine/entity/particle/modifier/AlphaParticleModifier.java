// Stand-in for AndEngine's AlphaParticleModifier: fades a particle's alpha over a span of its life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class AlphaParticleModifier<T extends IEntity> extends SpanParticleModifier<T> {
	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
		super(pFromTime, pToTime);
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetValues(final Particle<T> pParticle, final float pProgress) {
		pParticle.getEntity().setAlpha(interpolate(this.mFromAlpha, this.mToAlpha, pProgress));
	}
}
