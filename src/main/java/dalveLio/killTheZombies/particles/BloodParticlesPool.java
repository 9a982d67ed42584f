/*
 * Pool of blood effects. obtain reuses or allocates an instance and starts it at a target sprite's
 * position, and recycle hands an instance back.
 */
package dalveLio.killTheZombies.particles;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

public class BloodParticlesPool {

	private final static GenericPool<BloodParticles> POOL = new GenericPool<BloodParticles>()
	{
		@Override
		protected BloodParticles onAllocatePoolItem() {
			return new BloodParticles();
		}

		@Override
		protected void onHandleRecycleItem(final BloodParticles pItem) {
			// The flag is still false when onUpdate returns the item, so recycle() runs then. It
			// is true only for a later recycle of the same use, which is skipped.
			if(!pItem.mIsRecycled)
				pItem.recycle();
		}
	};
	
	public static BloodParticles obtain(float pX, final float pY, Sprite pTarget, Scene pScene) {
		final BloodParticles lParticle = POOL.obtainPoolItem();
		lParticle.addToScene(pX, pY, pTarget, pScene);
		return lParticle;
	}
	
	public static void recycle(BloodParticles pItem) {
		POOL.recyclePoolItem(pItem);
	}
	
    public static void refreshPool(){
    	POOL.dumpPoolItems();
    }
}
