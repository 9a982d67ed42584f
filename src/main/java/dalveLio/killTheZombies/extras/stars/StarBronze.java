/*
 * A bronze star that gives Star the bronze texture and, from both recycle hooks, returns itself to
 * the bronze pool.
 */
package dalveLio.killTheZombies.extras.stars;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.IEntity;

public class StarBronze extends Star {
	/**
	 * Used by the pool; the star stays unattached until addToScene.
	 */
	public StarBronze() {
		super(ResourceManager.getInstance().mStarBronzeTextureRegion);
	}
	public StarBronze(float pX, float pY) {
		super(pX, pY, ResourceManager.getInstance().mStarBronzeTextureRegion);
	}

	@Override
	protected void onRecycle() {
		StarBronzePool.recycle(this);
	}
	

	@Override
	protected void onRecycle(IEntity pItem) {
		StarBronzePool.recycle((StarBronze)pItem);
	}

}
