/*
 * Frost effect that shows whatever the background setting. A wide, flat emitter releases bluish
 * particles for 1.2 s; they rise, slow down, swell and whiten before fading out.
 */
package dalveLio.killTheZombies.particles;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;

import android.opengl.GLES20;

public class FreezeParticles extends BaseParticles {

	private static final float SPAWN_TIME = 1.2f;
	private static final int MAX_PARTICLES = 20;

	
	public FreezeParticles() {
		super();
	}

	public FreezeParticles(Scene pScene, float pX, float pY) {
		super(pX, pY, pScene);
	}

	
	@Override
	public void createParticleSystem() {
		// The emitter is 150 wide and 5 tall, so particles start along a horizontal strip.
		mEmitter = new RectangleParticleEmitter(0, 0, 150, 5);
		// At 20 per second, 1.2 s would give about 24 spawns. With a 2 s lifetime none expire
		// before spawning stops, so the cap of 20 live particles limits the burst.
		mParticleSystem = new BatchedSpriteParticleSystem(mEmitter, 20.0f, 20.0f, MAX_PARTICLES, ResourceManager.getInstance().mParticleDead, ResourceManager.getInstance().getVertexBufferObjectManager());
        mParticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<UncoloredSprite>(
                GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		// X speed is between -15 and 15 and y speed between -100 and -50, upward; the acceleration
		// of (5, 70) then slows the rise.
		mParticleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(15, -15, -50, -100));
		mParticleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(0.7f, 0.7f, 1.0f));
		mParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(5, 70));
		mParticleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(2.0f));
		// Scale grows from 1.5 to 4.0 in the first half second. From 1.0 s to 1.5 s red and green
		// go from 0.7 to 1.0, turning blue to white. From 1.0 s alpha falls from 0.5 to 0 at 2.0
		// s, when particles expire.
		mParticleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 0.5f, 1.5f, 4.0f));
		mParticleSystem.addParticleModifier(new ColorParticleModifier<UncoloredSprite>(1.0f, 1.5f, 0.7f, 1.0f, 0.7f, 1.0f, 1.0f, 1.0f));
		mParticleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(1.0f, 2.0f, 0.5f, 0));
	}

	@Override
	protected float getSpawnTime() {
		return SPAWN_TIME;
	}

	@Override
	protected void recyclePool() {
		FreezeParticlesPool.recycle(this);
	}

	@Override
	protected boolean canBeDisabled() {
		return false;
	}
}
