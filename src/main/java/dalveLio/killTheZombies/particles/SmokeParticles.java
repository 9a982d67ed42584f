/*
 * Grey smoke that shows whatever the background setting. A 10 by 10 emitter releases up to eight
 * particles over 2.5 s; they drift, swell from nothing and fade across their full 3.5 s life. The
 * smoke can be placed under a given layer instead of the scene.
 */
package dalveLio.killTheZombies.particles;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;

public class SmokeParticles extends BaseParticles {

	private static final float SPAWN_TIME = 2.5f;
	private static final int MAX_PARTICLES = 8;

	
	public SmokeParticles() {
		super();
	}

	public SmokeParticles(Scene pScene, float pX, float pY) {
		super(pX, pY, pScene);
	}

	public SmokeParticles(Scene pScene, float pX, float pY, Entity pLayer) {
		super(pX, pY, pScene, pLayer);
	}
	
	
	@Override
	public void createParticleSystem() {
		mEmitter = new RectangleParticleEmitter(0, 0, 10, 10);
		// At 8 per second the cap of 8 is reached after about one second. Particles live 3.5 s, so
		// none expire before spawning stops at 2.5 s, and a burst holds about eight.
		mParticleSystem = new BatchedSpriteParticleSystem(mEmitter, 8.0f, 8.0f, MAX_PARTICLES, ResourceManager.getInstance().mParticleDead, ResourceManager.getInstance().getVertexBufferObjectManager());
		// X speed is in -15..15 and y speed between -10 and 5, so particles drift slightly up or
		// down.
		mParticleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-15, 15, 5, -10));
		mParticleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(0.7f, 0.7f, 0.7f));
		mParticleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(3.5f));
		// Scale grows from 0 to 2.5 in the first half second, and alpha then fades evenly to 0 by
		// expiry.
		mParticleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 0.5f, 0, 2.5f));
		mParticleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(0.0f, 3.5f, 1.0f, 0));
	}

	@Override
	protected float getSpawnTime() {
		return SPAWN_TIME;
	}

	@Override
	protected void recyclePool() {
		SmokeParticlesPool.recycle(this);
	}
	
	@Override
	protected boolean canBeDisabled() {
		return false;
	}
}
