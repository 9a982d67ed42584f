// Stand-in for AndEngine's ScaleParticleInitializer: gives a particle a random scale in its range.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinScale;
	private final float mMaxScale;

	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
		this.mMinScale = pMinScale;
		this.mMaxScale = pMaxScale;
	}

	@Override
	public final void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.getEntity().setScale(this.mMinScale + (float) Math.random() * (this.mMaxScale - this.mMinScale));
	}
}
