// Stand-in for AndEngine's RunnablePoolItem: a Runnable that subclasses fill in (nothing pools it here).
package org.andengine.util.adt.pool;

public abstract class RunnablePoolItem implements Runnable {
	public RunnablePoolItem() {
	}
}
