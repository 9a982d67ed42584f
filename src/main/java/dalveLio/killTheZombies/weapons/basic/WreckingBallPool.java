package dalveLio.killTheZombies.weapons.basic;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

public class WreckingBallPool {

	/**
	 * The pool object
	 */
	public static final GenericPool<WreckingBall> POOL = new GenericPool<WreckingBall>() {

		@Override
		protected WreckingBall onAllocatePoolItem() {
			return new WreckingBall();
		}
		
		@Override
		protected void onHandleRecycleItem(WreckingBall pItem) {
			// This runs whenever a ball is returned, resetting it before it is obtained again.
			pItem.recycle();
		}
	};

	/**
	 * Get a WreckingBall entity from the pool
	 * @return wreckingBall
	 */
	public static WreckingBall obtain() {
		WreckingBall wreckingBall = POOL.obtainPoolItem();
		return wreckingBall;
	}
	
	/**
	 * Gets a WreckingBall entity from the pool and adds it to the scene
	 * @param physicsWorld The physicsWorld.
	 * @param scene The scene to attach the WreckingBall to.
	 * @return wreckingBall
	 */
	public static WreckingBall obtain(PhysicsWorld physicsWorld, Scene scene) {
		WreckingBall wreckingBall = POOL.obtainPoolItem();
		// The ball is added to the world and scene here. obtain() leaves this to the caller.
		wreckingBall.addToScene(physicsWorld, scene);
		return wreckingBall;
	}
	
	public static void recycle(WreckingBall wreckingBall) {
		POOL.recyclePoolItem(wreckingBall);
	}	
	
	public static void refreshPool() {
		// This clears the free balls from the pool. Balls handed out are not affected.
		POOL.dumpPoolItems();
	}
}
