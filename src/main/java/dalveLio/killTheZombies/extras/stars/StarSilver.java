/*
 * A silver star that gives Star the silver texture and, from both recycle hooks Star calls on a
 * tap or when its animation ends, returns itself to the silver pool.
 */
package dalveLio.killTheZombies.extras.stars;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.IEntity;

public class StarSilver extends Star {
	public StarSilver() {
			super(ResourceManager.getInstance().mStarSilverTextureRegion);
	}
	public StarSilver(float pX, float pY) {
		super(pX, pY, ResourceManager.getInstance().mStarSilverTextureRegion);
	}

	@Override
	protected void onRecycle() {
		StarSilverPool.recycle(this);
	}
	
	@Override
	protected void onRecycle(IEntity pItem) {
		StarSilverPool.recycle((StarSilver)pItem);
	}

}
