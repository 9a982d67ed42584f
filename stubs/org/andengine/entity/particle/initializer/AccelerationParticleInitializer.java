// Stand-in for AndEngine's AccelerationParticleInitializer: gives a particle a fixed acceleration.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mAccelerationX;
	private final float mAccelerationY;

	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	@Override
	public final void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.getPhysicsHandler().setAcceleration(this.mAccelerationX, this.mAccelerationY);
	}
}
