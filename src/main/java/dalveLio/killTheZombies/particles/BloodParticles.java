/*
 * Blood spray effect that follows the background setting. It emits about 20 particles a second for
 * 0.1 s, so a burst has roughly two, each thrown upward and then pulled down until a ground line
 * stops it.
 */
package dalveLio.killTheZombies.particles;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.UncoloredSprite;

public class BloodParticles extends BaseParticles {
	
	private static final float SPAWN_TIME = 0.1f;
	private static final int MAX_PARTICLES = 20;

	
	public BloodParticles() {
		super();
	}

	public BloodParticles(Scene pScene, float pX, float pY) {
		super(pX, pY, pScene);
	}
	
	@Override
	public void createParticleSystem() {
		mEmitter = new PointParticleEmitter(0.0f, 0.0f);
		mParticleSystem = new BatchedSpriteParticleSystem(mEmitter, 20, 20, MAX_PARTICLES, ResourceManager.getInstance().mParticleDead, ResourceManager.getInstance().getVertexBufferObjectManager());
		// X speed is in -50..50 and y speed in -150..-100. Negative y is up here, because the
		// acceleration of 400 below pulls particles toward larger y, where the ground check sits.
		mParticleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-50, 50, -100, -150));
		mParticleSystem.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.3f, 0.7f));
		mParticleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1.0f, 0.2f, 0.2f));
		// Each drop lives 3 s, and most of that time is spent resting on the ground line.
		mParticleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(3.0f));
		mParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(0, 400));
		// Stops falling particles once they pass a randomly chosen ground line
		mParticleSystem.addParticleModifier(new IParticleModifier<UncoloredSprite>() {

			// Picked once when the system is built, in 425..474 (425 plus a random amount just
			// under 50, truncated), so every reuse of this pooled instance lands on the same line.
			int limitY = (int)(425 + (Math.random() * 50));
			
			@Override
			public void onInitializeParticle(Particle<UncoloredSprite> particle) {
			}

			@Override
			public void onUpdateParticle(Particle<UncoloredSprite> particle) {
				// Zeroing both velocity and acceleration freezes the drop where it is until it
				// expires.
				if(particle.getEntity().getY() > limitY){
					particle.getPhysicsHandler().setVelocity(0, 0);
					particle.getPhysicsHandler().setAcceleration(0, 0);
				}
			}
		});
	}
	
	
	/**
	 * The emitter centres on pTarget's current position, and pX and pY are not read. The system
	 * attaches to the scene directly, never to mLayer.
	 */
	protected void addToScene(float pX, float pY, Sprite pTarget, Scene pScene) {
		if (mParticlesActive) {
			mIsRecycled = false;
			mScene    = pScene;
			mRunning    = true;
	
			if (mParticleSystem.getParent() == null) {
				mScene.attachChild(mParticleSystem);
			}
			mEmitter.setCenter(pTarget.getX(), pTarget.getY());
			mParticleSystem.setParticlesSpawnEnabled(true);
			mScene.registerUpdateHandler(this);
		} else {
			recyclePool();
		}
	}

	@Override
	protected float getSpawnTime() {
		return SPAWN_TIME;
	}

	@Override
	protected void recyclePool() {
		BloodParticlesPool.recycle(this);
	}

}
