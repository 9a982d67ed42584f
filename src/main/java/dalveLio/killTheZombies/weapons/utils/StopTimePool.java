/*
 * Keeps a static pool of StopTime objects: obtain reuses a stored one or builds a new one, and
 * recycle resets it before storing it for the next caller.
 */
package dalveLio.killTheZombies.weapons.utils;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

public class StopTimePool {
	private final static GenericPool<StopTime> POOL = new GenericPool<StopTime>() {
        @Override
        protected StopTime onAllocatePoolItem() {
                return new StopTime();
        }

        @Override
        protected void onHandleRecycleItem(final StopTime entity) {
                entity.recycle();
        }
	};
	
	public static StopTime obtain() {
        return POOL.obtainPoolItem();
	}
	       
	/**
	 * Takes an item and places it in the given physics world and scene before returning it, so it
	 * arrives ready to use.
	 */
	public static StopTime obtain(PhysicsWorld physicsWorld, Scene scene) {
		final StopTime stopTime = POOL.obtainPoolItem();
		stopTime.addToScene(physicsWorld, scene);
        return stopTime;
	}
	
	public static void recycle(StopTime item) {
		POOL.recyclePoolItem(item);
	}
	
	public static void refreshPool(){
		POOL.dumpPoolItems();
	}
}
