/*
 * Reuses Grenade objects through one static pool: obtain hands out a stored grenade, building a
 * new one only when the pool is empty, and recycle resets it and returns it to the pool.
 */
package dalveLio.killTheZombies.weapons.explosive;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

public class GrenadesPool {
	private final static GenericPool<Grenade> POOL = new GenericPool<Grenade>() {
        @Override
        protected Grenade onAllocatePoolItem() {
                return new Grenade();
        }

        @Override
        protected void onHandleRecycleItem(final Grenade entity) {
                entity.recycle();
        }
	};
	
	public static Grenade obtain() {
        return POOL.obtainPoolItem();
	}
	       
	public static Grenade obtain(float x, float y, PhysicsWorld physicsWorld, Scene scene) {
		final Grenade grenade = POOL.obtainPoolItem();
		grenade.addToScene(x, y, physicsWorld, scene);
        return grenade;
	}
	
	public static void recycle(Grenade grenade) {
		POOL.recyclePoolItem(grenade);
	}
	
	public static void refreshPool(){
		POOL.dumpPoolItems();
	}
}
