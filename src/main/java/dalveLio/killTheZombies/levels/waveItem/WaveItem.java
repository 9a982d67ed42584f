package dalveLio.killTheZombies.levels.waveItem;

/**
 * Base for one timed entry in a wave. getType returns one of the WAVEITEM_ constants below.
 */
public abstract class WaveItem
{
	public final static int WAVEITEM_ZOMBIE = 1;
	public final static int WAVEITEM_POPUP = 2;
	public final static int WAVEITEM_POPUP_PAUSE = 3;
	public final static int WAVEITEM_POPUP_TUTORIAL = 4;
	protected double mSpawnTime;
	
	public WaveItem(double spawnTime){
		mSpawnTime = spawnTime;
		}
	public boolean isZombie(){
		return (getType() == WAVEITEM_ZOMBIE);
		}
	public double getSpawnTime(){
		return mSpawnTime;
		}
	abstract public int getType();
}
