// Stand-in for AndEngine's Particle: an entity with its PhysicsHandler, life time and expiry time.
// The stand-in's particle systems do not emit, so the game never receives one; initializers and
// modifiers still work on a Particle made by hand.
package org.andengine.entity.particle;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;

public class Particle<T extends IEntity> {
	private final T mEntity;
	private final PhysicsHandler mPhysicsHandler;
	private float mLifeTime;
	private float mExpireTime = -1;

	public Particle(final T pEntity) {
		this.mEntity = pEntity;
		this.mPhysicsHandler = new PhysicsHandler(pEntity);
	}

	public T getEntity() {
		return this.mEntity;
	}

	public PhysicsHandler getPhysicsHandler() {
		return this.mPhysicsHandler;
	}

	/** Seconds since the particle was spawned. */
	public float getLifeTime() {
		return this.mLifeTime;
	}

	public void setExpireTime(final float pExpireTime) {
		this.mExpireTime = pExpireTime;
	}
}
