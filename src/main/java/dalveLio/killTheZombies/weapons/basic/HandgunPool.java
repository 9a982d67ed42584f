package dalveLio.killTheZombies.weapons.basic;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

/**
 * The pool is static and shared. A new Handgun is created only when the pool has no recycled one.
 */
public class HandgunPool {

	/**
	 * The pool object
	 */
	private static final GenericPool<Handgun> POOL = new GenericPool<Handgun>() {

		@Override
		protected Handgun onAllocatePoolItem() {
			return new Handgun();
		}
		
		@Override
		protected void onHandleRecycleItem(Handgun pItem) {
			// This runs when a Handgun is returned, resetting it before anyone obtains it again.
			pItem.recycle();
		}
	};

	/**
	 * Get a Handgun entity from the pool
	 * @return handgun
	 */
	public static Handgun obtain() {
		return POOL.obtainPoolItem();
	}
	
	/**
	 * Gets a Handgun entity from the pool and adds it to the scene
	 * @param physicsWorld The physicsWorld.
	 * @param scene The scene to attach the Handgun to.
	 * @return handgun
	 */
	public static Handgun obtain(PhysicsWorld physicsWorld, Scene scene) {
		Handgun handgun = POOL.obtainPoolItem();
		// The no-argument obtain() skips this step and leaves adding to the scene to the caller.
		handgun.addToScene(physicsWorld, scene);
		return handgun;
	}
	
	public static void recycle(Handgun handgun) {
		POOL.recyclePoolItem(handgun);
	}
	
	public static void refreshPool() {
		// This clears the free Handguns from the pool. Handguns still in use stay as they are.
		POOL.dumpPoolItems();
	}
}
