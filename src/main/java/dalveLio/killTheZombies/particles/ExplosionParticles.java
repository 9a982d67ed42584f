/*
 * Fire burst that always shows, whatever the background setting, because canBeDisabled returns
 * false. About five particles a second come out for 0.1 s, each flying in a random direction with
 * a random rotation and additive blending. The burst can be placed under a given layer instead of
 * the scene.
 */
package dalveLio.killTheZombies.particles;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;

import android.opengl.GLES20;

public class ExplosionParticles extends BaseParticles {

	private static final float SPAWN_TIME = 0.1f;
	private static final int MAX_PARTICLES = 5;
	private static final int INITIAL_VELOCITY = 50;
	

	public ExplosionParticles() {
		super();
	}

	public ExplosionParticles(Scene pScene, float pX, float pY) {
		super(pX, pY, pScene);
	}

	public ExplosionParticles(Scene pScene, float pX, float pY, Entity pLayer) {
		super(pX, pY, pScene, pLayer);
	}
	
	
	@Override
	public void createParticleSystem() {
		mEmitter = new PointParticleEmitter(0.0f, 0.0f);
		mParticleSystem = new BatchedSpriteParticleSystem(mEmitter, 5.0f, 5.0f, MAX_PARTICLES, ResourceManager.getInstance().mParticleFire, ResourceManager.getInstance().getVertexBufferObjectManager());
        mParticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<UncoloredSprite>(
                GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		// Both axes are in -50..50, so particles spread in every direction within a square of
		// speeds.
		mParticleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-INITIAL_VELOCITY, INITIAL_VELOCITY, -INITIAL_VELOCITY, INITIAL_VELOCITY));
		mParticleSystem.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0.0f, 360.0f));
		mParticleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(3.5f));
		// Over 0.2 s green rises from 0 to 0.65 while red stays at 1 and blue at 0, shifting red
		// toward orange.
		mParticleSystem.addParticleModifier(new ColorParticleModifier<UncoloredSprite>(0, 0.2f, 1.0f, 1.0f, 0.0f, 0.65f, 0, 0));
		// Within 0.1 s x scale goes from 0.4 to 0.55 and y scale from 0.04 to 0.55, so a flat
		// sliver grows into a square.
		mParticleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0.0f, 0.1f, 0.4f, 0.55f, 0.04f, 0.55f));
		// Alpha reaches 0 at 0.3 s, so particles are invisible long before their 3.5 s expiry.
		mParticleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(0.0f, 0.3f, 1.0f, 0.0f));
	}

	@Override
	protected float getSpawnTime() {
		return SPAWN_TIME;
	}

	@Override
	protected void recyclePool() {
		ExplosionParticlesPool.recycle(this);
	}

	@Override
	protected boolean canBeDisabled() {
		return false;
	}
}
