/*
 * Keeps one static pool of ZombieMummy objects so spawning reuses instances. obtain takes an item
 * and calls setupZombie with the position and weapon id. recycle returns it, and
 * getUnrecycledCount reports how many are out.
 */
package dalveLio.killTheZombies.zombies.zombiePools;

import dalveLio.killTheZombies.zombies.ZombieMummy;

import org.andengine.util.adt.pool.GenericPool;

public class ZombieMummyPool {
	private static GenericPool<ZombieMummy> POOL = new GenericPool<ZombieMummy>() {
		@Override
		protected ZombieMummy onAllocatePoolItem() {
			return new ZombieMummy();
		}

		@Override
		protected void onHandleRecycleItem(ZombieMummy pItem) {
			// The mIsRecycled check keeps recycle() from running again on a zombie that is already
			// marked recycled.
			if (!pItem.mIsRecycled)
				pItem.recycle();
		}
	};

	public static ZombieMummy obtain(float x, float y, int weaponId) {
		ZombieMummy zombie = POOL.obtainPoolItem();
		zombie.setupZombie(x, y, weaponId);
		return zombie;
	}

	public static void recycle(ZombieMummy pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static int getUnrecycledCount(){
		return POOL.getUnrecycledItemCount();
	}

	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
