/*
 * Pool of frost effects. obtain reuses or allocates an instance and starts it at a point in a
 * scene, and recycle hands an instance back.
 */
package dalveLio.killTheZombies.particles;

import org.andengine.entity.scene.Scene;
import org.andengine.util.adt.pool.GenericPool;

public class FreezeParticlesPool {

	private final static GenericPool<FreezeParticles> POOL = new GenericPool<FreezeParticles>()
	{
		@Override
		protected FreezeParticles onAllocatePoolItem() {
			return new FreezeParticles();
		}

		@Override
		protected void onHandleRecycleItem(final FreezeParticles pItem) {
			// Runs recycle() when onUpdate returns the item, because the flag is set only
			// afterwards. A later recycle of the same use is skipped.
			if(!pItem.mIsRecycled)
				pItem.recycle();
		}
	};
	
	public static FreezeParticles obtain(float pX, float pY, Scene pScene) {
		final FreezeParticles lParticle = POOL.obtainPoolItem();
		lParticle.addToScene(pX, pY, pScene);
		return lParticle;
	}

	
	public static void recycle(FreezeParticles pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	
    public static void refreshPool(){
    	POOL.dumpPoolItems();
    }
}
