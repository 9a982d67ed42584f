/*
 * Keeps one static pool of ZombieBaby objects so spawning reuses instances. obtain takes an item
 * and calls setupZombie with the position and weapon id. recycle returns it, and
 * getUnrecycledCount reports how many are out.
 */
package dalveLio.killTheZombies.zombies.zombiePools;

import dalveLio.killTheZombies.zombies.ZombieBaby;

import org.andengine.util.adt.pool.GenericPool;

public class ZombieBabyPool {
	private static GenericPool<ZombieBaby> POOL = new GenericPool<ZombieBaby>() {
		@Override
		protected ZombieBaby onAllocatePoolItem() {
			return new ZombieBaby();
		}

		@Override
		protected void onHandleRecycleItem(ZombieBaby pItem) {
			// The mIsRecycled check keeps recycle() from running again on a zombie that is already
			// marked recycled.
			if (!pItem.mIsRecycled)
				pItem.recycle();
		}
	};

	public static ZombieBaby obtain(float x, float y, int weaponId) {
		ZombieBaby zombie = POOL.obtainPoolItem();
		zombie.setupZombie(x, y, weaponId);
		return zombie;
	}

	public static void recycle(ZombieBaby pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	public static int getUnrecycledCount(){
		return POOL.getUnrecycledItemCount();
	}

	public static void refreshPool() {
		POOL.dumpPoolItems();
	}

}
