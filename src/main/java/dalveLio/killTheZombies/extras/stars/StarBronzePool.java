/*
 * Keeps a static AndEngine GenericPool of bronze stars. obtain reuses or creates one and shows it
 * at the point, recycle returns it, the pool's handler hides it through Star.recycle, and
 * refreshPool clears the idle ones.
 */
package dalveLio.killTheZombies.extras.stars;

import org.andengine.util.adt.pool.GenericPool;

public class StarBronzePool {
	private static final GenericPool<StarBronze> POOL = new GenericPool<StarBronze>() {
		@Override
		protected StarBronze onAllocatePoolItem() {
			return new StarBronze();
		}
		
		@Override
		protected void onHandleRecycleItem(StarBronze pItem) {
			pItem.recycle();
		}
	};
	
	public static StarBronze obtain(float pX, float pY) {
		StarBronze star = POOL.obtainPoolItem();
		// A reused star is shown and animated again here.
		star.addToScene(pX, pY);
		return star;
	}
	
	public static void recycle(StarBronze star) {
		POOL.recyclePoolItem(star);
	}
	public static void refreshPool(){
		POOL.dumpPoolItems();
	}
}
