/*
 * Keeps one shared GenericPool of TouchParticles and offers two ways to start a burst: on the
 * camera-fixed HUD or in the game scene. Both obtain methods take an instance, place it through
 * the matching inherited addToScene overload, and return it. Instances come back through recycle.
 */
package dalveLio.killTheZombies.particles;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.util.adt.pool.GenericPool;

public class TouchParticlesPool {
	// ===========================================================
	// Fields
	// ===========================================================

	private static final GenericPool<TouchParticles> POOL = new GenericPool<TouchParticles>() {
		@Override
		protected TouchParticles onAllocatePoolItem() {
			// Reached only when the pool has no idle instance left.
			return new TouchParticles();
		}

		@Override
		protected void onHandleRecycleItem(final TouchParticles pItem) {
			// Only recycle items that have not been recycled yet.
			if (!pItem.mIsRecycled) {
				// Guards against recycling the same instance twice.
				pItem.recycle();
			}
		}
	};

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public static TouchParticles obtain(float x, float y,  HUD hud) {
		// The HUD overload of addToScene places the burst on the camera-fixed layer.
		TouchParticles particles = POOL.obtainPoolItem();
		particles.addToScene(x, y, hud);

		return particles;
	}
	
	/**
	 * HUD is itself a Scene, so a HUD argument picks the more specific overload above and this one
	 * gets only other scenes.
	 */
	public static TouchParticles obtain(float x, float y,  Scene scene) {
		TouchParticles particles = POOL.obtainPoolItem();
		particles.addToScene(x, y, scene);

		return particles;
	}

	public static void recycle(TouchParticles pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
