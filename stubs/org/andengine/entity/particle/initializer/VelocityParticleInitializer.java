// Stand-in for AndEngine's VelocityParticleInitializer: gives a particle a random velocity in its ranges.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private float mMinVelocityX;
	private float mMaxVelocityX;
	private float mMinVelocityY;
	private float mMaxVelocityY;

	public VelocityParticleInitializer(final float pVelocityX, final float pVelocityY) {
		this(pVelocityX, pVelocityX, pVelocityY, pVelocityY);
	}

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.mMinVelocityX = pMinVelocityX;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMinVelocityY = pMinVelocityY;
		this.mMaxVelocityY = pMaxVelocityY;
	}

	public void setVelocityX(final float pVelocityX) {
		this.mMinVelocityX = pVelocityX;
		this.mMaxVelocityX = pVelocityX;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		final float velocityX = this.mMinVelocityX + (float) Math.random() * (this.mMaxVelocityX - this.mMinVelocityX);
		final float velocityY = this.mMinVelocityY + (float) Math.random() * (this.mMaxVelocityY - this.mMinVelocityY);
		pParticle.getPhysicsHandler().setVelocity(velocityX, velocityY);
	}
}
