/*
 * Recycles WeaponSlots objects through one static pool, building a new one only when none is
 * stored and resetting each through its own recycle method as it comes back.
 */
package dalveLio.killTheZombies.weapons.utils;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

public class WeaponSlotsPool {
	private final static GenericPool<WeaponSlots> POOL = new GenericPool<WeaponSlots>() {
        @Override
        protected WeaponSlots onAllocatePoolItem() {
                return new WeaponSlots();
        }

        @Override
        protected void onHandleRecycleItem(final WeaponSlots entity) {
                entity.recycle();
        }
	};
	
	/**
	 * Returns a stored object or a newly built one; nothing here adds it to a scene.
	 */
	public static WeaponSlots obtain() {
        return POOL.obtainPoolItem();
	}
	       
	public static WeaponSlots obtain(PhysicsWorld physicsWorld, Scene scene) {
		return POOL.obtainPoolItem();
	}
	
	public static void recycle(WeaponSlots item) {
		POOL.recyclePoolItem(item);
	}
	
	public static void refreshPool(){
		POOL.dumpPoolItems();
	}
}
