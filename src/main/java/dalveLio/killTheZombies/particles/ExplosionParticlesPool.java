/*
 * Pool of fire bursts. obtain reuses or allocates an instance and starts it either in the scene or
 * under a given layer, and recycle hands an instance back.
 */
package dalveLio.killTheZombies.particles;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.util.adt.pool.GenericPool;

public class ExplosionParticlesPool {

	private final static GenericPool<ExplosionParticles> POOL = new GenericPool<ExplosionParticles>()
	{
		@Override
		protected ExplosionParticles onAllocatePoolItem() {
			return new ExplosionParticles();
		}

		@Override
		protected void onHandleRecycleItem(final ExplosionParticles pItem) {
			// Runs recycle() when onUpdate returns the item, because the flag is set only
			// afterwards. A later recycle of the same use is skipped.
			if(!pItem.mIsRecycled)
				pItem.recycle();
		}
	};
	
	public static ExplosionParticles obtain(float pX, float pY, Scene pScene) {
		final ExplosionParticles lParticle = POOL.obtainPoolItem();
		lParticle.addToScene(pX, pY, pScene);
		return lParticle;
	}
	public static ExplosionParticles obtain(float pX, float pY, Scene pScene, Entity pLayer) {
		final ExplosionParticles lParticle = POOL.obtainPoolItem();
		// The layer is stored on the instance and kept for its later uses. It decides the parent
		// only when the system is not attached yet.
		lParticle.addToScene(pX, pY, pScene, pLayer);
		return lParticle;
	}
	
	public static void recycle(ExplosionParticles pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	
    public static void refreshPool(){
    	POOL.dumpPoolItems();
    }
}
