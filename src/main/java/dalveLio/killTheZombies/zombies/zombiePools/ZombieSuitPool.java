/*
 * Keeps one static pool of ZombieSuit objects so spawning reuses instances. obtain takes an item
 * and calls setupZombie with the position and weapon id. recycle returns it, and
 * getUnrecycledCount reports how many are out.
 */
package dalveLio.killTheZombies.zombies.zombiePools;

import dalveLio.killTheZombies.zombies.ZombieSuit;

import org.andengine.util.adt.pool.GenericPool;

public class ZombieSuitPool {
	private static GenericPool<ZombieSuit> POOL = new GenericPool<ZombieSuit>() {
		@Override
		protected ZombieSuit onAllocatePoolItem() {
			return new ZombieSuit();
		}

		@Override
		protected void onHandleRecycleItem(ZombieSuit pItem) {
			// The mIsRecycled check keeps recycle() from running again on a zombie that is already
			// marked recycled.
			if (!pItem.mIsRecycled)
				pItem.recycle();
		}
	};

	public static ZombieSuit obtain(float x, float y, int weaponId) {
		ZombieSuit zombie = POOL.obtainPoolItem();
		zombie.setupZombie(x, y, weaponId);
		return zombie;
	}

	public static void recycle(ZombieSuit pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static int getUnrecycledCount(){
		return POOL.getUnrecycledItemCount();
	}

	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
