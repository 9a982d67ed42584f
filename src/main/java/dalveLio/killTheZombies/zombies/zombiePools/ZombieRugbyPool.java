/*
 * Keeps one static pool of ZombieRugby objects so spawning reuses instances. obtain takes an item
 * and calls setupZombie with the position and weapon id. recycle returns it, and
 * getUnrecycledCount reports how many are out.
 */
package dalveLio.killTheZombies.zombies.zombiePools;

import dalveLio.killTheZombies.zombies.ZombieRugby;

import org.andengine.util.adt.pool.GenericPool;

public class ZombieRugbyPool {
	private static GenericPool<ZombieRugby> POOL = new GenericPool<ZombieRugby>() {
		@Override
		protected ZombieRugby onAllocatePoolItem() {
			return new ZombieRugby();
		}

		@Override
		protected void onHandleRecycleItem(ZombieRugby pItem) {
			// The mIsRecycled check keeps recycle() from running again on a zombie that is already
			// marked recycled.
			if (!pItem.mIsRecycled)
				pItem.recycle();
		}
	};

	public static ZombieRugby obtain(float x, float y, int weaponId) {
		ZombieRugby zombie = POOL.obtainPoolItem();
		zombie.setupZombie(x, y, weaponId);
		return zombie;
	}

	public static void recycle(ZombieRugby pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static int getUnrecycledCount(){
		return POOL.getUnrecycledItemCount();
	}

	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
