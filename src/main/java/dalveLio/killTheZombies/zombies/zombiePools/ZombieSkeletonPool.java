/*
 * Pools skeleton zombies on AndEngine's GenericPool. obtain either reuses or allocates a zombie,
 * then sets it up. When an item is recycled, the handler calls the zombie's own recycle only if
 * mIsRecycled is false, so it skips a zombie already marked recycled.
 */
package dalveLio.killTheZombies.zombies.zombiePools;

import dalveLio.killTheZombies.zombies.ZombieSkeleton;

import org.andengine.util.adt.pool.GenericPool;

public class ZombieSkeletonPool extends GenericPool<ZombieSkeleton>{
	
	/**
	 * Every obtain reapplies position and weapon, whether the zombie is newly allocated or reused.
	 */
	public ZombieSkeleton obtain(final float pX, final float pY, int weaponId){
		ZombieSkeleton zombie = obtainPoolItem();
		zombie.setupZombie(pX, pY, weaponId);
		return zombie;
	}
	
	public void recycle(ZombieSkeleton pItem){
		recyclePoolItem(pItem);
	}
	
	public int getUnrecycledCount(){
		return getUnrecycledItemCount();
	}

	@Override
	protected ZombieSkeleton onAllocatePoolItem() {
		return new ZombieSkeleton();
	}

	@Override
	protected void onHandleRecycleItem(ZombieSkeleton pItem) {
		if(!pItem.mIsRecycled)
		pItem.recycle();
	}

}
