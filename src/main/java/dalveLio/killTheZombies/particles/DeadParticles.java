/*
 * Short puff with additive blending that follows the background setting, since canBeDisabled keeps
 * its default. A 10 by 10 emitter releases about five particles a second for 0.2 s, so usually one
 * appears. It drifts sideways and up and fades out over one second.
 */
package dalveLio.killTheZombies.particles;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;

import android.opengl.GLES20;

public class DeadParticles extends BaseParticles {

	private static final float SPAWN_TIME = 0.2f;
	private static final int MAX_PARTICLES = 5;

	
	public DeadParticles() {
		super();
	}

	public DeadParticles(Scene pScene, float pX, float pY) {
		super(pX, pY, pScene);
	}

	
	@Override
	public void createParticleSystem() {
		mEmitter = new RectangleParticleEmitter(0, 0, 10, 10);
		mParticleSystem = new BatchedSpriteParticleSystem(mEmitter, 5.0f, 5.0f, MAX_PARTICLES, ResourceManager.getInstance().mParticleDead, ResourceManager.getInstance().getVertexBufferObjectManager());
		// GL_SRC_ALPHA with GL_ONE adds each particle's colour to what lies behind it, so overlaps
		// brighten.
		mParticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<UncoloredSprite>(
		        GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		// X speed is in -30..30 and y speed in -25..-15, upward; the acceleration of (15, -15)
		// then pushes right and further up.
		mParticleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-30, 30, -15, -25));
		mParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(15, -15));
		mParticleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(1.0f));
		// Over the first second scale grows from 1.5 to 2.0 while alpha falls from 1 to 0,
		// matching the 1 s lifetime.
		mParticleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 1.0f, 1.5f, 2.0f));
		mParticleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(0, 1.0f, 1.0f, 0));
	}

	@Override
	protected float getSpawnTime() {
		return SPAWN_TIME;
	}

	@Override
	protected void recyclePool() {
		DeadParticlesPool.recycle(this);
	}
	
}
