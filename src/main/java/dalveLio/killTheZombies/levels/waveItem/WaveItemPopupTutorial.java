/*
 * Popup wave entry with a title, text and texture region, told apart from other popups only by
 * getType reporting the tutorial popup kind.
 */
package dalveLio.killTheZombies.levels.waveItem;

import org.andengine.opengl.texture.region.ITextureRegion;

public class WaveItemPopupTutorial extends WaveItemPopup {
	public WaveItemPopupTutorial(float spawnTime, String title, String txt, ITextureRegion textureRegion)
	{
		super(spawnTime, title, txt, textureRegion);
	}
	@Override
	public int getType() {
		return WaveItem.WAVEITEM_POPUP_TUTORIAL;
	}
}
