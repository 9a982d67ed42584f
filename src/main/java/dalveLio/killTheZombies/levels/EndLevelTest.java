/*
 * Defines a test level with a single wave that holds no zombies and only one pause popup. After
 * the popup is shown the wave counts as fully spawned. The level then ends once no zombies are on
 * screen.
 */
package dalveLio.killTheZombies.levels;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopupPause;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class EndLevelTest extends BaseLevel
{
	public static final int LEVEL_NUMBER = 0;

	public EndLevelTest(Entity pZombieLayer, Scene pScene, PhysicsWorld physicsWorld, GameCamera camera, int nGameType)
	{
		super(pZombieLayer, pScene, physicsWorld, camera, nGameType);
	}

	@Override
	public void buildLevelWaves()
	{
		Wave pWave = new Wave();

		// Zoom level to apply for this wave
		pWave.setZoomLevel(1.0f);

		// Camera position to be set at the start of the current wave
		pWave.setCameraPosition(0);

		// The popup is handed out on the first update where the wave time passes 1.0 seconds,
		// because the check is strictly greater than.
		pWave.addWaveItem(new WaveItemPopupPause(1.0f, "WELCOME TO SANDBOX MODE! IN THE SANDBOX, YOU ARE ABLE TO SELECT SPECIFIC ZOMBIES TO SPAWN. CHOOSE YOUR WEAPONS CAREFULLY IN ORDER TO ATTEMPT GRUESOME COMBOS!"));

		mWaves.add(pWave);

	}

	@Override
	public int getLevelNumber()
	{
		return LEVEL_NUMBER;
	}

	@Override
	public void onStartLevel()
	{
	}

	@Override
	public void onEndLevel()
	{

	}

	@Override
	public boolean unlockNewWeapons()
	{
		// When level 0 is the highest unlocked level, the end popup always reports a weapon
		// unlock.
		return true;
		
	}
}
