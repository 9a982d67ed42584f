/*
 * Pool of smoke effects. obtain reuses or allocates an instance and starts it in the scene or
 * under a given layer, and recycle hands an instance back.
 */
package dalveLio.killTheZombies.particles;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.util.adt.pool.GenericPool;

public class SmokeParticlesPool {

	private final static GenericPool<SmokeParticles> POOL = new GenericPool<SmokeParticles>()
	{
		@Override
		protected SmokeParticles onAllocatePoolItem() {
			return new SmokeParticles();
		}

		@Override
		protected void onHandleRecycleItem(final SmokeParticles pItem) {
			// Runs recycle() when onUpdate returns the item, because the flag is set only
			// afterwards. A later recycle of the same use is skipped.
			if(!pItem.mIsRecycled)
				pItem.recycle();
		}
	};
	
	public static SmokeParticles obtain(float pX, float pY, Scene pScene) {
		final SmokeParticles lParticle = POOL.obtainPoolItem();
		lParticle.addToScene(pX, pY, pScene);
		return lParticle;
	}
	public static SmokeParticles obtain(float pX, float pY, Scene pScene, Entity pLayer) {
		final SmokeParticles lParticle = POOL.obtainPoolItem();
		// The layer stays on the instance for its later uses and decides the parent only when the
		// system is not attached yet.
		lParticle.addToScene(pX, pY, pScene, pLayer);
		return lParticle;
	}
	
	public static void recycle(SmokeParticles pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
	
    public static void refreshPool(){
    	POOL.dumpPoolItems();
    }
}
