/*
 * Keeps one static pool of ZombieNormal objects so spawning reuses instances. obtain takes an item
 * and calls setupZombie with the position and weapon id. recycle returns it, and
 * getUnrecycledCount reports how many are out.
 */
package dalveLio.killTheZombies.zombies.zombiePools;

import dalveLio.killTheZombies.zombies.ZombieNormal;

import org.andengine.util.adt.pool.GenericPool;

public class ZombieNormalPool {
	private static GenericPool<ZombieNormal> POOL = new GenericPool<ZombieNormal>() {
		@Override
		protected ZombieNormal onAllocatePoolItem() {
			return new ZombieNormal();
		}

		@Override
		protected void onHandleRecycleItem(ZombieNormal pItem) {
			// The mIsRecycled check keeps recycle() from running again on a zombie that is already
			// marked recycled.
			if (!pItem.mIsRecycled)
				pItem.recycle();
		}
	};

	public static ZombieNormal obtain(float x, float y, int weaponId) {
		ZombieNormal zombie = POOL.obtainPoolItem();
		zombie.setupZombie(x, y, weaponId);
		return zombie;
	}

	public static void recycle(ZombieNormal pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static int getUnrecycledCount(){
		return POOL.getUnrecycledItemCount();
	}

	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
