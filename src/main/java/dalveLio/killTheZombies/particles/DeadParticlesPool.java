/*
 * Pool of puff effects. obtain reuses or allocates an instance and starts it at a point in a
 * scene, and recycle hands an instance back.
 */
package dalveLio.killTheZombies.particles;

import org.andengine.entity.scene.Scene;
import org.andengine.util.adt.pool.GenericPool;

public class DeadParticlesPool {

	private final static GenericPool<DeadParticles> POOL = new GenericPool<DeadParticles>()
	{
		@Override
		protected DeadParticles onAllocatePoolItem() {
			return new DeadParticles();
		}

		@Override
		protected void onHandleRecycleItem(final DeadParticles pItem) {
			// Runs recycle() when onUpdate returns the item, because the flag is set only
			// afterwards. A later recycle of the same use is skipped.
			if(!pItem.mIsRecycled)
				pItem.recycle();
		}
	};
	
	public static DeadParticles obtain(float pX, float pY, Scene pScene) {
		final DeadParticles lParticle = POOL.obtainPoolItem();
		lParticle.addToScene(pX, pY, pScene);
		return lParticle;
	}
	
	public static void recycle(DeadParticles pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	
    public static void refreshPool(){
    	POOL.dumpPoolItems();
    }
}
