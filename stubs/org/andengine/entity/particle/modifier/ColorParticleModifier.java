// Stand-in for AndEngine's ColorParticleModifier: changes a particle's colour over a span of its life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ColorParticleModifier<T extends IEntity> extends SpanParticleModifier<T> {
	private final float mFromRed;
	private final float mToRed;
	private final float mFromGreen;
	private final float mToGreen;
	private final float mFromBlue;
	private final float mToBlue;

	public ColorParticleModifier(final float pFromTime, final float pToTime, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pFromTime, pToTime);
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}

	@Override
	protected void onSetValues(final Particle<T> pParticle, final float pProgress) {
		pParticle.getEntity().setColor(
				interpolate(this.mFromRed, this.mToRed, pProgress),
				interpolate(this.mFromGreen, this.mToGreen, pProgress),
				interpolate(this.mFromBlue, this.mToBlue, pProgress));
	}
}
