package dalveLio.killTheZombies.extras.stars;

import org.andengine.util.adt.pool.GenericPool;

/**
 * Keeps a static pool of gold stars. obtain reuses or creates one and starts it at the point;
 * recycle returns it, and the pool's recycle handler hides it through Star.recycle. refreshPool
 * clears the idle ones.
 */
public class StarGoldPool {
	private static final GenericPool<StarGold> POOL = new GenericPool<StarGold>() {
		@Override
		protected StarGold onAllocatePoolItem() {
			return new StarGold();
		}
		
		@Override
		protected void onHandleRecycleItem(StarGold pItem) {
			pItem.recycle();
		}
	};
	
	public static StarGold obtain(float pX, float pY) {
		StarGold star = POOL.obtainPoolItem();
		star.addToScene(pX, pY);
		return star;
	}
	
	public static void recycle(StarGold star) {
		POOL.recyclePoolItem(star);
	}
	public static void refreshPool(){
		POOL.dumpPoolItems();
	}
}
