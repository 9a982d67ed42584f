// Stand-in for AndEngine's GenericPool: reuses recycled items before allocating new ones, counts the
// items handed out and not yet recycled, and (which the game needs) can drop its idle items.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();
	private int mUnrecycledItemCount;

	public GenericPool() {
	}

	protected abstract T onAllocatePoolItem();

	/** Called with every item that is handed out by obtainPoolItem. */
	protected void onHandleObtainItem(final T pItem) {
	}

	/** Called with every item given back to recyclePoolItem, before it is kept for reuse. */
	protected void onHandleRecycleItem(final T pItem) {
	}

	public synchronized T obtainPoolItem() {
		final T item;
		if (this.mAvailableItems.isEmpty()) {
			item = this.onAllocatePoolItem();
		} else {
			item = this.mAvailableItems.remove(this.mAvailableItems.size() - 1);
		}
		this.onHandleObtainItem(item);
		this.mUnrecycledItemCount++;
		return item;
	}

	public synchronized void recyclePoolItem(final T pItem) {
		if (pItem == null) {
			throw new IllegalArgumentException("Cannot recycle null item!");
		}
		this.onHandleRecycleItem(pItem);
		this.mAvailableItems.add(pItem);
		this.mUnrecycledItemCount--;
	}

	/** Items handed out and not yet recycled. */
	public synchronized int getUnrecycledItemCount() {
		return this.mUnrecycledItemCount;
	}

	/** Drops the idle items kept for reuse, so later obtains allocate new ones. */
	public synchronized void dumpPoolItems() {
		this.mAvailableItems.clear();
	}
}
