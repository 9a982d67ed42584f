/*
 * Popup wave entry with text only, reported by getType as the pause popup kind instead of the
 * plain popup kind.
 */
package dalveLio.killTheZombies.levels.waveItem;

public class WaveItemPopupPause extends WaveItemPopup {
	
	public WaveItemPopupPause(float spawnTime, String txt)
	{
		super(spawnTime, txt);
	}
	
	@Override
	public int getType() {
		return WaveItem.WAVEITEM_POPUP_PAUSE;
	}
}
