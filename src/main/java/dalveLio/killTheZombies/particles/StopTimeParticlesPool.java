/*
 * Keeps one shared GenericPool of StopTimeParticles so each effect reuses an idle instance. obtain
 * takes an instance, which may be freshly built with the no-argument constructor, and places it at
 * the given point in the scene through the inherited addToScene. Instances come back through
 * recycle.
 */
package dalveLio.killTheZombies.particles;

import org.andengine.entity.scene.Scene;
import org.andengine.util.adt.pool.GenericPool;

public class StopTimeParticlesPool {
	// ===========================================================
	// Fields
	// ===========================================================

	private static final GenericPool<StopTimeParticles> POOL = new GenericPool<StopTimeParticles>() {
		@Override
		protected StopTimeParticles onAllocatePoolItem() {
			// Reached only when the pool has no idle instance left.
			return new StopTimeParticles();
		}

		@Override
		protected void onHandleRecycleItem(final StopTimeParticles pItem) {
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

	public static StopTimeParticles obtain(float x, float y,  Scene scene) {
		StopTimeParticles particles = POOL.obtainPoolItem();
		// Placement and attachment are supplied per use, because pooled instances carry no
		// position of their own.
		particles.addToScene(x, y, scene);

		return particles;
	}

	public static void recycle(StopTimeParticles pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
