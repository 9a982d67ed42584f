/*
 * Keeps one shared GenericPool of SpewParticles so each attack reuses an idle instance instead of
 * building a new particle system. Instances are made with the no-argument constructor, so scene,
 * sprite and speed are supplied on each obtain through addToScene, and instances come back through
 * recycle, usually from SpewParticles.recyclePool.
 */
package dalveLio.killTheZombies.particles;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

public class SpewParticlesPool {
	// ===========================================================
	// Fields
	// ===========================================================

	private static final GenericPool<SpewParticles> POOL = new GenericPool<SpewParticles>() {
		@Override
		protected SpewParticles onAllocatePoolItem() {
			// Reached only when the pool has no idle instance left.
			return new SpewParticles();
		}

		@Override
		protected void onHandleRecycleItem(final SpewParticles pItem) {
			// Only recycle items that have not been recycled yet.
			if (!pItem.mIsRecycled) {
				// Guards against double recycling, since recyclePool can hand back an instance
				// that was never started.
				pItem.recycle();
			}
		}
	};

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public static SpewParticles obtain(float attackX, Sprite sprite, Scene scene) {
		SpewParticles particles = POOL.obtainPoolItem();
		// The instance is returned even when addToScene has already sent it back to the pool
		// because particles were inactive.
		particles.addToScene(attackX, sprite, scene);

		return particles;
	}

	public static void recycle(SpewParticles pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
