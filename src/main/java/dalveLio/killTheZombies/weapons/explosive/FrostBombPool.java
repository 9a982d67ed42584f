/*
 * Keeps one static pool of FrostBomb objects shared by all callers, so bombs are reused rather
 * than rebuilt. obtain takes a stored bomb, or builds one when none is free, and recycle resets a
 * bomb and stores it again.
 */
package dalveLio.killTheZombies.weapons.explosive;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

public class FrostBombPool {
	private final static GenericPool<FrostBomb> POOL = new GenericPool<FrostBomb>() {
        @Override
        protected FrostBomb onAllocatePoolItem() {
                return new FrostBomb();
        }

        @Override
        protected void onHandleRecycleItem(final FrostBomb entity) {
                entity.recycle();
        }
	};
	
	/**
	 * Gives a bomb that is not yet in any scene, so the caller must place it.
	 */
	public static FrostBomb obtain() {
        return POOL.obtainPoolItem();
	}
	       
	public static FrostBomb obtain(float x, float y, PhysicsWorld physicsWorld, Scene scene) {
		final FrostBomb frostBomb = POOL.obtainPoolItem();
		frostBomb.addToScene(x, y, physicsWorld, scene);
        return frostBomb;
	}
	
	public static void recycle(FrostBomb frostBomb) {
		POOL.recyclePoolItem(frostBomb);
	}
	
	public static void refreshPool(){
		POOL.dumpPoolItems();
	}
}
