/*
 * Keeps one static pool of ZombieFast objects so spawning reuses instances. obtain takes an item
 * and calls setupZombie with the position and weapon id. recycle returns it, and
 * getUnrecycledCount reports how many are out.
 */
package dalveLio.killTheZombies.zombies.zombiePools;

import dalveLio.killTheZombies.zombies.ZombieFast;

import org.andengine.util.adt.pool.GenericPool;

public class ZombieFastPool {
	private static GenericPool<ZombieFast> POOL = new GenericPool<ZombieFast>() {
		@Override
		protected ZombieFast onAllocatePoolItem() {
			return new ZombieFast();
		}

		@Override
		protected void onHandleRecycleItem(ZombieFast pItem) {
			// The mIsRecycled check keeps recycle() from running again on a zombie that is already
			// marked recycled.
			if (!pItem.mIsRecycled)
				pItem.recycle();
		}
	};

	public static ZombieFast obtain(float x, float y, int weaponId) {
		ZombieFast zombie = POOL.obtainPoolItem();
		zombie.setupZombie(x, y, weaponId);
		return zombie;
	}

	public static void recycle(ZombieFast pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static int getUnrecycledCount(){
		return POOL.getUnrecycledItemCount();
	}

	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
