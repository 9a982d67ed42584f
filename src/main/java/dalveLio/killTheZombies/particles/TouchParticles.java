/*
 * Builds a short burst of up to 40 particles that shoot upward from a 30 by 30 area, fall back
 * under strong gravity and expire after half a second. createParticleSystem sets the initializers
 * and modifiers once per instance. Placement is done through the inherited addToScene, called by
 * TouchParticlesPool on either a scene or a HUD. recyclePool returns the instance to that pool.
 */
package dalveLio.killTheZombies.particles;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;

public class TouchParticles  extends BaseParticles {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int MAX_PARTICLES = 40;
	/**
	 * Seconds reported through getSpawnTime.
	 */
	private static final float SPAWN_TIME = 0.3f;

	// ===========================================================
	// Constructors
	// ===========================================================

	public TouchParticles() {
		super();
	}

	public TouchParticles(Scene scene, float x, float y) {
		super(x, y, scene);
		
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void createParticleSystem() {

		// A 30 by 30 rectangle centred on the origin.
		mEmitter = new RectangleParticleEmitter(0, 0, 30, 30);

		// Spawns exactly 40 particles per second, with at most 40 alive at once.
		mParticleSystem = new BatchedSpriteParticleSystem(mEmitter, 40, 40, MAX_PARTICLES,
				ResourceManager.getInstance().mParticleTouch, ResourceManager.getInstance()
						.getVertexBufferObjectManager());

		// X speed is picked in -50 to 50 and Y speed in -100 to -150, which is upward.
		mParticleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(
				-50, 50, -100, -150));
		// A downward pull of 450 turns a particle around before it expires: with a start speed of
		// -150 it peaks at 150/450 ≈ 0.33 s and moves down at 75 by 0.5 s.
		mParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(
				15, 450));

		// Each particle lives only half a second.
		mParticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(
						0.5f));

		mParticleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0.8f, 0.8f, 1f, 0f));
		mParticleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(.7f, .8f, 1f, .2f));
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	protected float getSpawnTime() {
		return SPAWN_TIME;
	}
	
	@Override
	protected void recyclePool() {
		// The pool's handler calls recycle() only while mIsRecycled is false.
		TouchParticlesPool.recycle(this);
		
	}

}
