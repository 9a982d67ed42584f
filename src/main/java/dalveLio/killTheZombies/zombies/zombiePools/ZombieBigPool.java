/*
 * Keeps one static pool of ZombieBig objects so spawning reuses instances. obtain takes an item
 * and calls setupZombie with the position and weapon id. recycle returns it, and
 * getUnrecycledCount reports how many are out.
 */
package dalveLio.killTheZombies.zombies.zombiePools;

import dalveLio.killTheZombies.zombies.ZombieBig;

import org.andengine.util.adt.pool.GenericPool;

public class ZombieBigPool {
	private static GenericPool<ZombieBig> POOL = new GenericPool<ZombieBig>() {
		@Override
		protected ZombieBig onAllocatePoolItem() {
			return new ZombieBig();
		}

		@Override
		protected void onHandleRecycleItem(ZombieBig pItem) {
			// The mIsRecycled check keeps recycle() from running again on a zombie that is already
			// marked recycled.
			if (!pItem.mIsRecycled)
				pItem.recycle();
		}
	};

	public static ZombieBig obtain(float x, float y, int weaponId) {
		ZombieBig zombie = POOL.obtainPoolItem();
		zombie.setupZombie(x, y, weaponId);
		return zombie;
	}

	public static void recycle(ZombieBig pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static int getUnrecycledCount(){
		return POOL.getUnrecycledItemCount();
	}

	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
