package dalveLio.killTheZombies.weapons.basic;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

/**
 * One static pool serves all callers. Rocks are allocated only when no recycled instance is
 * available.
 */
public class RocksPool {

	/**
	 * The pool object
	 */
	private static final GenericPool<Rocks> POOL = new GenericPool<Rocks>() {

		@Override
		protected Rocks onAllocatePoolItem() {
			return new Rocks();
		}
		
		@Override
		protected void onHandleRecycleItem(Rocks pItem) {
			// This is invoked on every recycle, so Rocks are reset before reuse.
			pItem.recycle();
		}
	};

	/**
	 * Get a Rocks entity from the pool
	 * @return rocks
	 */
	public static Rocks obtain() {
		return POOL.obtainPoolItem();
	}
	
	/**
	 * Gets a Rocks entity from the pool and adds it to the scene
	 * @param physicsWorld The physicsWorld.
	 * @param scene The scene to attach the Rocks to.
	 * @return rocks
	 */
	public static Rocks obtain(PhysicsWorld physicsWorld, Scene scene) {
		Rocks rocks = POOL.obtainPoolItem();
		// Unlike obtain(), this also adds the Rocks to the physics world and scene.
		rocks.addToScene(physicsWorld, scene);
		return rocks;
	}
	
	public static void recycle(Rocks rocks) {
		POOL.recyclePoolItem(rocks);
	}	
	
	public static void refreshPool() {
		// This drops the pool's free Rocks. Instances currently in use are untouched.
		POOL.dumpPoolItems();
	}
}
