// Stand-in for AndEngine's ScaleParticleModifier: scales a particle over a span of its life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleModifier<T extends IEntity> extends SpanParticleModifier<T> {
	private final float mFromScaleX;
	private final float mToScaleX;
	private final float mFromScaleY;
	private final float mToScaleY;

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		this(pFromTime, pToTime, pFromScale, pToScale, pFromScale, pToScale);
	}

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY) {
		super(pFromTime, pToTime);
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
	}

	@Override
	protected void onSetValues(final Particle<T> pParticle, final float pProgress) {
		pParticle.getEntity().setScale(interpolate(this.mFromScaleX, this.mToScaleX, pProgress), interpolate(this.mFromScaleY, this.mToScaleY, pProgress));
	}
}
