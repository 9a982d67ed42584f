package dalveLio.killTheZombies.weapons.basic;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

/**
 * One static pool serves every caller. New boxes are allocated only when no recycled one is free.
 */
public class BigBoxPool {

	/**
	 * The pool object
	 */
	private static final GenericPool<BigBox> POOL = new GenericPool<BigBox>() {

		@Override
		protected BigBox onAllocatePoolItem() {
			return new BigBox();
		}
		
		@Override
		protected void onHandleRecycleItem(BigBox pItem) {
			// This runs on every recycle, so each box is reset by its own recycle before reuse.
			pItem.recycle();
		}
	};

	/**
	 * Get a BigBox entity from the pool
	 * @return bigBox
	 */
	public static BigBox obtain() {
		return POOL.obtainPoolItem();
	}
	
	/**
	 * Gets a BigBox entity from the pool and adds it to the scene
	 * @param physicsWorld The physicsWorld.
	 * @param scene The scene to attach the BigBox to.
	 * @return bigBox
	 */
	public static BigBox obtain(PhysicsWorld physicsWorld, Scene scene) {
		// Unlike obtain(), this also adds the box to the physics world and scene.
		BigBox bigBox = POOL.obtainPoolItem();
		bigBox.addToScene(physicsWorld, scene);
		return bigBox;
	}
	
	public static void recycle(BigBox bigBox) {
		POOL.recyclePoolItem(bigBox);
	}	
	
	public static void refreshPool() {
		// This drops the free boxes held by the pool. Boxes already handed out are unaffected.
		POOL.dumpPoolItems();
	}
}
