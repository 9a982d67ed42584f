/*
 * Defines the sixth level as six waves, built in buildLevelWaves and appended in order to the
 * inherited mWaves list, plus the weapon unlock and level-number overrides. Each wave is a new
 * Wave that receives popup and zombie items in the listed order before it is added. The first five
 * waves pass only 0 as the third zombie value. The last wave sets camera position 2 and passes 1
 * there instead. The start and end hooks are left empty.
 */
package dalveLio.killTheZombies.levels.chapter1;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.R;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.levels.BaseLevel;
import dalveLio.killTheZombies.levels.Wave;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopup;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopupTutorial;
import dalveLio.killTheZombies.levels.waveItem.WaveItemZombie;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Level_06 extends BaseLevel
{
	/**
	 * Returned by getLevelNumber. Being public static, it can also be read without creating a
	 * level.
	 */
	public static final int LEVEL_NUMBER = 6;
	
	/**
	 * Keeps no state of its own: all five arguments go straight to BaseLevel, and no waves are
	 * built here.
	 */
	public Level_06(final Entity levelScene, final Scene topLayerScene, final PhysicsWorld physicsWorld, final GameCamera gameCamera, final int levelDiff)
	{
		super(levelScene, topLayerScene, physicsWorld, gameCamera, levelDiff);
	}

	@Override
	public void buildLevelWaves()
	{
		// One local is reused for every wave. Each block reassigns it to a new Wave before adding
		// items, so a wave already stored in mWaves is never changed by later calls.
		Wave wave;
		wave = new Wave();
		// The tutorial popup takes two string resources and the grenade texture region from the
		// ResourceManager singleton. It is followed by an info popup at 2.0f and a single zombie.
		wave.addWaveItem(new WaveItemPopupTutorial(0, R.string.level6_1_title, R.string.level6_1_desc, ResourceManager.getInstance().mGrenadeTextureRegion));
		wave.addWaveItem(new WaveItemPopup(2.0f, R.string.level6_info_1));
		// Six-argument form: besides five numbers it carries a string resource. Across this level
		// these are level6_weapon1 to level6_weapon4, one per wave that uses the form.
		wave.addWaveItem(new WaveItemZombie(5, 4.0f, 0, 2, 0, R.string.level6_weapon1));
		mWaves.add(wave);
		
		wave = new Wave();
		wave.addWaveItem(new WaveItemZombie(0, 1.0f));
		wave.addWaveItem(new WaveItemZombie(0, 2f));
		wave.addWaveItem(new WaveItemZombie(0, 2.5f));
		wave.addWaveItem(new WaveItemZombie(0, 3.0f));
		wave.addWaveItem(new WaveItemZombie(3, 3.5f));
		// The second values here run 4.2f then 4.0f, so the order items are added in differs from
		// the ascending order of that value.
		wave.addWaveItem(new WaveItemZombie(0, 4.2f));
		wave.addWaveItem(new WaveItemZombie(1, 4.0f));
		wave.addWaveItem(new WaveItemZombie(0, 2.0f, 0, 3, 0, R.string.level6_weapon2));
		mWaves.add(wave);
		
		// Third wave: sixteen zombie items spanning 1.0f to 6.0f. Its two five-argument items end
		// in 0 and 100.
		wave = new Wave();
		
		
		wave.addWaveItem(new WaveItemZombie(0, 1.0f));
		wave.addWaveItem(new WaveItemZombie(0, 1.0f));
		wave.addWaveItem(new WaveItemZombie(3, 1.0f));
		wave.addWaveItem(new WaveItemZombie(1, 2.0f));
		wave.addWaveItem(new WaveItemZombie(1, 2.0f));
		wave.addWaveItem(new WaveItemZombie(0, 3.0f));
		wave.addWaveItem(new WaveItemZombie(0, 3.0f));
		wave.addWaveItem(new WaveItemZombie(0, 3.0f, 0, 3, 0));
		wave.addWaveItem(new WaveItemZombie(3, 5f));
		wave.addWaveItem(new WaveItemZombie(1, 5f));
		wave.addWaveItem(new WaveItemZombie(1, 5f));
		wave.addWaveItem(new WaveItemZombie(0, 5f, 0, 3, 100));
		wave.addWaveItem(new WaveItemZombie(3, 6.0f));
		wave.addWaveItem(new WaveItemZombie(1, 6.0f));
		wave.addWaveItem(new WaveItemZombie(1, 6.0f));
		wave.addWaveItem(new WaveItemZombie(0, 6.0f));
		
		mWaves.add(wave);
		
		
		// Fourth wave mixes two-, three-, five- and six-argument forms. Every explicit third value
		// here is 0.
		wave = new Wave();
		wave.addWaveItem(new WaveItemZombie(0, 6.0f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 7.0f));
		wave.addWaveItem(new WaveItemZombie(3, 7.0f, 0, 3, 4));
		wave.addWaveItem(new WaveItemZombie(0, 9.0f));
		wave.addWaveItem(new WaveItemZombie(3, 9.0f, 0, 1, 0, R.string.level6_weapon3));
		wave.addWaveItem(new WaveItemZombie(0, 10.0f));
		wave.addWaveItem(new WaveItemZombie(0, 10.0f, 0));
		wave.addWaveItem(new WaveItemZombie(3, 11.0f));
		wave.addWaveItem(new WaveItemZombie(1, 11.0f));
		wave.addWaveItem(new WaveItemZombie(1, 11.0f));
		wave.addWaveItem(new WaveItemZombie(0, 12.0f, 0, 3, 100));
		mWaves.add(wave);
		
		// Fifth wave: thirteen items from 0.0f to 15f. As in the wave above, the second values are
		// not in ascending order (5.0f, 6.5f, 5.5f).
		wave = new Wave();
		wave.addWaveItem(new WaveItemZombie(0, 0.0f, 0));
		wave.addWaveItem(new WaveItemZombie(3, 2.0f, 0, 3, 4));
		wave.addWaveItem(new WaveItemZombie(1, 4.0f));
		wave.addWaveItem(new WaveItemZombie(3, 4.0f));
		wave.addWaveItem(new WaveItemZombie(1, 4.0f));
		wave.addWaveItem(new WaveItemZombie(1, 5.0f));
		wave.addWaveItem(new WaveItemZombie(0, 4.0f));
		wave.addWaveItem(new WaveItemZombie(1, 5.0f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 6.5f));
		wave.addWaveItem(new WaveItemZombie(0, 5.5f, 0, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 8.5f));
		wave.addWaveItem(new WaveItemZombie(1, 9.5f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 15f));
		
		mWaves.add(wave);
		
		wave = new Wave();
		// Called before any item is added. Every zombie below passes 1 as its third value, where
		// all earlier waves use 0.
		wave.setCameraPosition(2);
		// An info popup at 3.0f. It is listed first even though the two zombies after it use 0f
		// and 2f.
		wave.addWaveItem(new WaveItemPopup(3.0f, R.string.level6_info_2));
		
		// Carries the last of the level6_weapon strings, with 1 and 100 as its fourth and fifth
		// values.
		wave.addWaveItem(new WaveItemZombie(0, 0f, 1, 1, 100, R.string.level6_weapon4));
		wave.addWaveItem(new WaveItemZombie(0, 2f, 1));
		
		wave.addWaveItem(new WaveItemZombie(3, 3.5f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 4.0f, 1));
		
		wave.addWaveItem(new WaveItemZombie(1, 4.5f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 6.5f, 1, 1, 100));
		
		wave.addWaveItem(new WaveItemZombie(0, 6.5f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 7.5f, 1, 1, 0));
		
		wave.addWaveItem(new WaveItemZombie(0, 7.0f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 7.0f, 1));
		
		wave.addWaveItem(new WaveItemZombie(0, 8.0f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 8.0f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 8.0f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 8.5f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 8.5f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 8.5f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 8.5f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 9.0f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 9.0f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 9.0f, 1));
		
		mWaves.add(wave);
	}

	@Override
	public boolean unlockNewWeapons()
	{
		// Hands back the WeaponCatalogue singleton's result for unlockWeapon(6, true) unchanged.
		// The 6 matches LEVEL_NUMBER but is written as a literal.
		return WeaponCatalogue.getInstance().unlockWeapon(6, true);
	}

	/**
	 * Left empty, so starting this level runs no extra code here. The same holds for onEndLevel
	 * below.
	 */
	@Override
	public void onStartLevel() {}

	@Override
	public void onEndLevel() {}
	
	@Override
	public int getLevelNumber()
	{
		// Lets code that holds only a BaseLevel read the number 6.
		return LEVEL_NUMBER;
	}
}
