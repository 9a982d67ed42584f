package dalveLio.killTheZombies.zombies.zombiePools;

import dalveLio.killTheZombies.zombies.ZombieInvisible;

import org.andengine.util.adt.pool.GenericPool;

public class ZombieInvisiblePool extends GenericPool<ZombieInvisible>{
	
	/**
	 * setupZombie runs on every obtain, so a reused zombie from the pool gets a fresh position and
	 * weapon.
	 */
	public ZombieInvisible obtain(final float pX, final float pY, int weaponId){
		ZombieInvisible zombie = obtainPoolItem();
		zombie.setupZombie(pX, pY, weaponId);
		return zombie;
	}
	
	public void recycle(ZombieInvisible pItem){
		recyclePoolItem(pItem);
	}
	
	public int getUnrecycledCount(){
		return getUnrecycledItemCount();
	}

	@Override
	protected ZombieInvisible onAllocatePoolItem() {
		return new ZombieInvisible();
	}

	@Override
	protected void onHandleRecycleItem(ZombieInvisible pItem) {
		// Skips items already marked recycled, so recycle never runs twice on the same zombie.
		if(!pItem.mIsRecycled)
		pItem.recycle();
	}
}
