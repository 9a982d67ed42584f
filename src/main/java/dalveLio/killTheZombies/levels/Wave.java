/*
 * Holds one wave's items in two queues, one for zombies and one for popups, along with the camera
 * zoom and positions for that wave. The level calls the two spawn getters every frame with the
 * time elapsed in the wave. Each call removes at most one item, and only from the head of its
 * queue. Items must therefore be added in order of spawn time.
 */
package dalveLio.killTheZombies.levels;

import dalveLio.killTheZombies.levels.waveItem.WaveItem;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopup;
import dalveLio.killTheZombies.levels.waveItem.WaveItemZombie;

import java.util.Vector;

public class Wave
{

	Vector<WaveItem> mWaveItemsZombies;
	Vector<WaveItem> mWaveItemsPopups;

	int mZombiesKilled = 0;
	int mZombiesTotal = 0;

	// Zoom factor of the camera for the current wave
	float mZoomLevel = 1.0f;

	// Keeps the position where the camera should be located for the current
	// wave of zombies
	int mCameraPosition = 0;
	int mInitialCameraPosition = 0;

	public Wave()
	{
		mWaveItemsZombies = new Vector<WaveItem>(10, 5);
		mWaveItemsPopups = new Vector<WaveItem>(5, 1);

	}

	public void setZoomLevel(float factor)
	{
		mZoomLevel = factor;
	}

	public float getZoomLevel()
	{
		return mZoomLevel;
	}

	public void setCameraPosition(int nEnumPos)
	{
		mCameraPosition = nEnumPos;
	}

	public int getCameraPosition()
	{
		return mCameraPosition;
	}

	public void setInitialCameraPosition(int pos)
	{
		mInitialCameraPosition = pos;
	}

	public int getInitialCameraPosition()
	{
		return mInitialCameraPosition;
	}

	/** Computes the number of zombies of a particular type */
	public int computeZombiesCount(int zombieType)
	{
		int nCount = 0;
		for (int nIdx = 0; nIdx < mWaveItemsZombies.size(); nIdx++)
		{
			// The cast holds because addWaveItem only puts items whose isZombie is true into this
			// queue.
			if (((WaveItemZombie) mWaveItemsZombies.get(nIdx)).getZombieType() == zombieType)
				nCount++;
		}

		return nCount;
	}

	public WaveItemZombie getZombieToSpawn(float fCurrentTime)
	{
		// Only the head item is checked. For example, with items added at times 2.0 then 1.0, a
		// call at time 1.5 returns null.
		if (mWaveItemsZombies.size() > 0 && (mWaveItemsZombies.get(0).getSpawnTime() < fCurrentTime))
		{
			return (WaveItemZombie) mWaveItemsZombies.remove(0);
		} else
		{
			return null;
		}
	}

	public WaveItemPopup getPopupToShow(float fCurrentTime)
	{
		if (mWaveItemsPopups.size() > 0 && (mWaveItemsPopups.get(0).getSpawnTime() < fCurrentTime))
		{
			return (WaveItemPopup) mWaveItemsPopups.remove(0);
		} else
		{
			return null;
		}
	}

	public boolean isWaveCompletelySpawned()
	{
		// A wave that was given no items counts as complete at once.
		if (mWaveItemsZombies.size() == 0 && mWaveItemsPopups.size() == 0)
			return true;
		else
			return false;
	}

	public void addWaveItem(WaveItem pWaveItem)
	{
		if (pWaveItem.isZombie())
		{
			mWaveItemsZombies.add(pWaveItem);
			mZombiesTotal++;
		} else
		{
			mWaveItemsPopups.add(pWaveItem);
		}
	}

	public void zombieKilled()
	{
		mZombiesKilled++;
	}

}
