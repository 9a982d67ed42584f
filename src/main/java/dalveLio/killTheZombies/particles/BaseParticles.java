/*
 * Runs short bursts of pooled particle effects. A subclass builds its particle system once, and
 * addToScene attaches it, places the emitter and registers this instance as an update handler.
 * onUpdate then counts elapsed seconds until getSpawnTime() passes and hands the instance back to
 * its pool. The pool's recycle hook calls recycle(), which stops spawning and unregisters the
 * handler; particles already emitted stay attached and live out their own lifetimes.
 * mParticlesActive is fixed at construction, and when it is false each addToScene variant only
 * returns the instance to its pool.
 */
package dalveLio.killTheZombies.particles;

import dalveLio.killTheZombies.UserData;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.scene.Scene;

public abstract class BaseParticles implements IUpdateHandler {

	protected boolean  mRunning = true;
	protected Scene    mScene   = null;
	protected HUD      mHud     = null;
	protected Entity   mLayer   = null;
	
	protected BaseParticleEmitter         mEmitter;
	protected BatchedSpriteParticleSystem mParticleSystem;
	
	protected float mTime = 0.0f;
	/**
	 * Decided once per instance by checkIfShowParticles. When false, mEmitter and mParticleSystem
	 * are never built, so the methods that touch them check this first.
	 */
	protected boolean mParticlesActive;
	
	/**
	 * Set after onUpdate has returned the instance to its pool, so a later recycle of the same use
	 * skips recycle(). addToScene clears it on reuse.
	 */
	protected boolean mIsRecycled = false;

	
	/**
	 * With particles off, the instance is handed to its pool at once. createParticleSystem() never
	 * runs, so mEmitter and mParticleSystem stay null.
	 */
	public BaseParticles() {
		if (checkIfShowParticles()) {
			createParticleSystem();
		} else {
			recyclePool();
		}
	}
	
	public BaseParticles(float pX, float pY, Scene pScene) {
		if (checkIfShowParticles()) {
			createParticleSystem();
			addToScene(pX, pY, pScene);
		} else {
			recyclePool();
		}
	}

	public BaseParticles(float pX, float pY, Scene pScene, Entity pLayer) {
		if (checkIfShowParticles()) {
			createParticleSystem();
			mLayer = pLayer;
			addToScene(pX, pY, pScene);
		} else {
			recyclePool();
		}
	}


	public void addToScene(float pX, float pY, Scene pScene) {
		if (mParticlesActive) {
			mIsRecycled = false;
			mScene      = pScene;
			mRunning    = true;

			// A pooled instance keeps its system attached after recycling, so it is attached only
			// on first use and stays under that first parent afterwards.
			if (mParticleSystem.getParent() == null) {
				if(mLayer != null) {
					mLayer.attachChild(mParticleSystem);
				} else {
					pScene.attachChild(mParticleSystem);
				}
			}
			mEmitter.setCenter(pX, pY);
			mParticleSystem.setParticlesSpawnEnabled(true);
			pScene.registerUpdateHandler(this);
		} else {
			recyclePool();
		}
	}

	public void addToScene(float pX, float pY, HUD pHud) {
		if (mParticlesActive) {
			mIsRecycled = false;
			mHud        = pHud;
			mRunning    = true;
	
			if (mParticleSystem.getParent() == null) {
				if(mLayer != null) {
					mLayer.attachChild(mParticleSystem);
				} else {
					// The HUD must already have a child to host the system.
					pHud.getFirstChild().attachChild(mParticleSystem);
				}
			}
			mEmitter.setCenter(pX, pY);
			mParticleSystem.setParticlesSpawnEnabled(true);
			pHud.registerUpdateHandler(this);
		} else {
			recyclePool();
		}
	}

	/**
	 * The layer stays on the instance for later uses, but it has no effect when the system already
	 * has a parent.
	 */
	public void addToScene(float pX, float pY, Scene pScene, Entity pLayer) {
		if (mParticlesActive) {
			mIsRecycled = false;
			mLayer      = pLayer;
			addToScene(pX, pY, pScene);
		} else {
			recyclePool();
		}
	}
	
	
	@Override
	public void reset() 
	{		
	}
	

	public void recycle() {
		if (mParticlesActive) {
			mRunning = false;
			mTime    = 0;
	
			mParticleSystem.setParticlesSpawnEnabled(false);
			
			// Only one registration is undone, and a non-null scene is tried before the HUD.
			if (mScene != null) {
				mScene.unregisterUpdateHandler(this);
			} else if (mHud != null) {
				mHud.unregisterUpdateHandler(this);
			}
		}
	}

	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mRunning) {
			mTime += pSecondsElapsed;
			// Example: with 0.04 s frames and a spawn time of 0.1 s, mTime reads 0.04, then 0.08,
			// then 0.12, so spawning ends on the third frame.
			if (mTime > getSpawnTime()) {
				// recyclePool() must run before mIsRecycled becomes true. The pool hook calls
				// recycle() only while the flag is false, and that call is what disables spawning
				// and unregisters this handler.
				recyclePool();
				mRunning    = false;
				mIsRecycled = true;
			}
		}
	}
	
	private boolean checkIfShowParticles() {
		// Example: with the background setting off, a subclass whose canBeDisabled() returns false
		// still shows particles.
		mParticlesActive = UserData.getInstance().isBackgroundEnabled() || !canBeDisabled();
		return mParticlesActive;
	}

	protected boolean canBeDisabled() {
		return true;
	}
	
	protected abstract void createParticleSystem();
	protected abstract float getSpawnTime();
	protected abstract void recyclePool();
}
