package dalveLio.killTheZombies.weapons.basic;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

/**
 * A single static pool is shared by all callers. Books are allocated only when none are free.
 */
public class BooksPool {

	/**
	 * The pool object
	 */
	private static final GenericPool<Books> POOL = new GenericPool<Books>() {

		@Override
		protected Books onAllocatePoolItem() {
			return new Books();
		}
		
		@Override
		protected void onHandleRecycleItem(Books pItem) {
			// This is called on each recycle, so Books are reset before being handed out again.
			pItem.recycle();
		}
	};

	/**
	 * Get a Books entity from the pool
	 * @return books
	 */
	public static Books obtain() {
		return POOL.obtainPoolItem();
	}
	
	/**
	 * Gets a Books entity from the pool and adds it to the scene
	 * @param physicsWorld The physicsWorld.
	 * @param scene The scene to attach the Books to.
	 * @return books
	 */
	public static Books obtain(PhysicsWorld physicsWorld, Scene scene) {
		Books books = POOL.obtainPoolItem();
		// Unlike obtain(), this also places the Books into the world and scene.
		books.addToScene(physicsWorld, scene);
		return books;
	}
	
	public static void recycle(Books books) {
		POOL.recyclePoolItem(books);
	}	
	
	public static void refreshPool() {
		// This discards the pool's free Books. Those in use are not affected.
		POOL.dumpPoolItems();
	}
}
