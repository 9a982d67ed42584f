/*
 * Builds a small white effect of 15 particles that drift upward from a 10 by 10 area while
 * shrinking and fading. createParticleSystem sets every initializer and modifier once per
 * instance. Placement and attachment are done through the inherited addToScene, which
 * StopTimeParticlesPool calls on each obtain. recyclePool returns the instance to that pool.
 */
package dalveLio.killTheZombies.particles;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;

public class StopTimeParticles extends BaseParticles {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int MAX_PARTICLES = 15;
	/**
	 * Seconds reported through getSpawnTime.
	 */
	private static final float SPAWN_TIME = 0.3f;

	// ===========================================================
	// Constructors
	// ===========================================================

	public StopTimeParticles() {
		super();
	}

	public StopTimeParticles(Scene scene, float x, float y) {
		super(x, y, scene);
		
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void createParticleSystem() {

		// A 10 by 10 rectangle centred on the origin; where it appears is set at placement time.
		mEmitter = new RectangleParticleEmitter(0, 0, 10, 10);

		// Spawns exactly 15 particles per second, with at most 15 alive at once.
		mParticleSystem = new BatchedSpriteParticleSystem(mEmitter, 15, 15, MAX_PARTICLES,
				ResourceManager.getInstance().mParticleTouch, ResourceManager.getInstance()
						.getVertexBufferObjectManager());
		
		// X speed is picked in -10 to 10 and Y speed is always -25, so particles rise.
		mParticleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(
				-10, 10, -25, -25));
		// Upward acceleration adds to the upward start speed, e.g. after 1 s the Y speed is -25 -
		// 25 = -50, so particles keep speeding up as they rise.
		mParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(
				0, -25));

		// White, the same for every particle.
		mParticleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(
				1f, 1f, 1f));
		// The 1.8 s lifetime outlasts both modifier spans below, which end by 1.3 s.
		mParticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(
						1.8f));

		// Times come first: each particle shrinks from 2 to 0.3 over its first second and fades from 1
		// to 0.2 between 0.5 and 1.3 s.
		mParticleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0f, 1f, 2f, 0.3f));
		mParticleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(.5f, 1.3f, 1f, 0.2f));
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
		StopTimeParticlesPool.recycle(this);
		
	}

}
