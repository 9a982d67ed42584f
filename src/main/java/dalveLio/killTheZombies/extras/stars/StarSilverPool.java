package dalveLio.killTheZombies.extras.stars;

import org.andengine.util.adt.pool.GenericPool;

/**
 * Keeps a static AndEngine GenericPool of silver stars. obtain reuses or creates one and shows it
 * at the point; recycle returns it, and the pool's handler hides it through Star.recycle.
 * refreshPool clears the idle stars.
 */
public class StarSilverPool {
	private static final GenericPool<StarSilver> POOL = new GenericPool<StarSilver>() {
		@Override
		protected StarSilver onAllocatePoolItem() {
			return new StarSilver();
		}
		
		@Override
		protected void onHandleRecycleItem(StarSilver pItem) {
			pItem.recycle();
		}
	};
	
	public static StarSilver obtain(float pX, float pY) {
		StarSilver star = POOL.obtainPoolItem();
		star.addToScene(pX, pY);
		return star;
	}
	
	public static void recycle(StarSilver star) {
		POOL.recyclePoolItem(star);
	}
	public static void refreshPool(){
		POOL.dumpPoolItems();
	}
}
