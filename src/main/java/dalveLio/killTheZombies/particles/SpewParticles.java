/*
 * Builds a reusable, tinted spray of particles that shoots out at a horizontal speed chosen per
 * attack, falls under gravity and settles at a floor or stops inside a wall band.
 * createParticleSystem sets up a circle emitter, a batched sprite system and its initializers, and
 * keeps the velocity initializer in a field so addToScene can change its X speed before each
 * burst. addToScene then either starts the burst at the base of the given sprite and registers
 * this object for updates on the scene, or, when mParticlesActive is false, hands the object
 * straight back to SpewParticlesPool through recyclePool.
 */
package dalveLio.killTheZombies.particles;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.UncoloredSprite;

public class SpewParticles extends BaseParticles {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int MAX_PARTICLES = 20;
	/**
	 * Seconds reported through getSpawnTime.
	 */
	private static final float SPAWN_TIME = 0.75f;

	// ===========================================================
	// Fields
	// ===========================================================

	
	private float mAttackX;
	/**
	 * Kept as a field so addToScene can overwrite the X speed on each use; the Y speed of -200 set
	 * at creation never changes.
	 */
	private VelocityParticleInitializer<UncoloredSprite> mVelocityInitializer;
	// ===========================================================
	// Constructors
	// ===========================================================

	public SpewParticles() {
		super();
	}

	public SpewParticles(Scene scene, float x, float y) {
		super(x, y, scene);
		
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void createParticleSystem() {

		// A circle of radius 8 at the origin; addToScene moves its centre to the attacking sprite
		// before spawning starts.
		mEmitter = new CircleParticleEmitter(0, 0, 8);

		// Spawns between 20 and 90 particles per second, with at most 90 alive at once, all drawn
		// from one texture region in a single batch.
		mParticleSystem = new BatchedSpriteParticleSystem(mEmitter, 20, 90, 90,
				ResourceManager.getInstance().mParticleDead, ResourceManager.getInstance()
						.getVertexBufferObjectManager());

		// Horizontal velocity is set per attack in addToScene
		mVelocityInitializer = new VelocityParticleInitializer<UncoloredSprite>(
				1f, -200f);
		mParticleSystem.addParticleInitializer(mVelocityInitializer);

		// Red is picked in .34 to .54, green in .5 to .58, and blue is always 0.
		mParticleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(
				.34f, .54f, .5f, .58f, 0, 0));
		// Each particle lives 3 seconds.
		mParticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(
						3f));
		mParticleSystem.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.6f, 0.9f));
		// A downward pull of 400 against the upward start speed of 200: a particle peaks after
		// 200/400 = 0.5 s, 200²/(2·400) = 50 px above the emitter.
		mParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(
				0, 400));

		mParticleSystem.addParticleModifier(new IParticleModifier<UncoloredSprite>() {
			// Drawn once per modifier, so once per particle system, as an integer from 425 to 474;
			// every particle of this instance shares the same floor.
			int floorY = (int)(Math.random()*50)+425;
			
			@Override
			public void onUpdateParticle(Particle<UncoloredSprite> pParticle) {
				Entity entity = pParticle.getEntity();
				PhysicsHandler handler = pParticle.getPhysicsHandler();
				float particleX = entity.getX();
				float particleY = entity.getY();

				// Below the floor, the vertical speed is cleared so the particle only slides
				// sideways.
				if (particleY > floorY) {
					//Hit Ground
					handler.setVelocity(handler.getVelocityX(), 0);
					handler.setAcceleration(handler.getVelocityY(), 0);
				}
				// Bounds are exclusive. Because this check runs after the floor check, it wins
				// when both match: the particle stops and gets only a downward acceleration of
				// floorY+50, e.g. 475 when floorY is 425.
				if (particleX > 550 && particleX < 700) {
					//Hit Wall
					handler.setVelocity(0, 0);
					handler.setAccelerationX(0);
					handler.setAccelerationY(floorY+50);
				}
			}

			// No per-particle setup is needed, because onUpdateParticle reads everything it uses
			// from the particle on each frame.
			@Override
			public void onInitializeParticle(Particle<UncoloredSprite> pParticle) {}
		});
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected void addToScene(float attackX, Sprite sprite, Scene scene) {
		// mParticlesActive is the base class flag; when it is false the object is never shown.
		if (mParticlesActive) {

			mVelocityInitializer.setVelocityX(attackX);
			
			// Clearing this flag makes the pool's recycle handler call recycle() the next time
			// this object goes back.
			mIsRecycled = false;
			mScene = scene;
			mRunning = true;
			mAttackX = attackX;

			// The system stays attached across reuses, so it is only attached when it has no
			// parent yet, which avoids attaching it twice.
			if (mParticleSystem.getParent() == null) {
				mScene.attachChild(mParticleSystem);
			}

			// Places the emitter 10 px right of the sprite's x and 20 px above its bottom edge,
			// e.g. a sprite at (100, 300) with height 80 gives (110, 360).
			mEmitter.setCenter(sprite.getX() + 10, sprite.getY()
					+ sprite.getHeight() - 20);
			mParticleSystem.setParticlesSpawnEnabled(true);
			// Attach to Scene's Update Thread
			mScene.registerUpdateHandler(this);

		} else {
			// Goes back to the pool at once without spawning anything.
			recyclePool();
		}

	}
	
	@Override
	protected float getSpawnTime() {
		return SPAWN_TIME;
	}
	
	@Override
	protected void recyclePool() {
		// The pool's handler calls recycle() only if mIsRecycled is false, so a repeated hand-back
		// does not recycle twice.
		SpewParticlesPool.recycle(this);
		
	}

}
