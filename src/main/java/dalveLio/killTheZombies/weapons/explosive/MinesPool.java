/*
 * Pools Mines objects statically so mines are reused; each one taken with obtain should be handed
 * back with recycle, which resets it before it is stored.
 */
package dalveLio.killTheZombies.weapons.explosive;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

public class MinesPool {
	private final static GenericPool<Mines> POOL = new GenericPool<Mines>() {
        @Override
        protected Mines onAllocatePoolItem() {
                return new Mines();
        }

        @Override
        protected void onHandleRecycleItem(final Mines entity) {
                entity.recycle();
        }
	};
	
	public static Mines obtain() {
        return POOL.obtainPoolItem();
	}
	       
	/**
	 * Unlike the grenade and frost bomb pools, this takes no position: the mine is added using
	 * only the physics world and the scene.
	 */
	public static Mines obtain(PhysicsWorld physicsWorld, Scene scene) {
		final Mines shot = POOL.obtainPoolItem();
		shot.addToScene(physicsWorld, scene);
        return shot;
	}
	
	public static void recycle(Mines mine) {
		POOL.recyclePoolItem(mine);
	}
	
	public static void refreshPool(){
		POOL.dumpPoolItems();
	}
}
