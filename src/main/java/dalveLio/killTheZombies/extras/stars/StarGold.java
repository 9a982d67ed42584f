/*
 * A gold star that gives Star the gold texture and, from both recycle hooks Star calls on a tap or
 * at the end of its animation, returns itself to the gold pool.
 */
package dalveLio.killTheZombies.extras.stars;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.IEntity;

public class StarGold extends Star {
	public StarGold() {
		super(ResourceManager.getInstance().mStarGoldTextureRegion);
	}
	public StarGold(float pX, float pY) {
		super(pX, pY, ResourceManager.getInstance().mStarGoldTextureRegion);
	}
	@Override
	protected void onRecycle() {
		StarGoldPool.recycle(this);
	}
	
	@Override
	protected void onRecycle(IEntity pItem) {
		StarGoldPool.recycle((StarGold)pItem);
	}

}
