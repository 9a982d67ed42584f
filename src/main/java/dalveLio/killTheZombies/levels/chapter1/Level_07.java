/*
 * Defines the seventh level as six waves, built in buildLevelWaves and appended in order to the
 * inherited mWaves list, plus its weapon unlock and level-number overrides. The first wave sets an
 * initial camera position. Each later wave calls setCameraPosition, and that value ties in with
 * the third zombie value. The waves set to positions 0 and 2 use only third value 0 or only 1. The
 * waves set to position 1 use both. Tutorial popups open the first and third waves.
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

public class Level_07 extends BaseLevel
{
	public static final int LEVEL_NUMBER = 7;
	
	/**
	 * Only forwards the scene, physics, camera and difficulty arguments to BaseLevel. Waves are
	 * built later, in buildLevelWaves.
	 */
	public Level_07(final Entity levelScene, final Scene topLayerScene, final PhysicsWorld physicsWorld, final GameCamera gameCamera, final int levelDiff)
	{
		super(levelScene, topLayerScene, physicsWorld, gameCamera, levelDiff);
	}
	
	@Override
	public void buildLevelWaves()
	{
		Wave wave;
		wave = new Wave();
		// This is the only call to setInitialCameraPosition. Every later wave in this method uses
		// setCameraPosition instead.
		wave.setInitialCameraPosition(1);
		// First tutorial popup. It uses the tutorial star texture region from the ResourceManager
		// singleton.
		wave.addWaveItem(new WaveItemPopupTutorial(0, R.string.level7_1_title, R.string.level7_1_desc, ResourceManager.getInstance().mTutorialStar));
		
		// Items come in pairs that share the first two values and differ in the third, 0 then 1.
		// For example, 3 at 3.0f appears once with 0 and once with 1.
		wave.addWaveItem(new WaveItemZombie(3, 3.0f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(3, 3.0f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 5.0f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 5.0f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 7.0f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 7.0f, 1));
		mWaves.add(wave);
		
		wave = new Wave();
		wave.setCameraPosition(1);
		// The first six items repeat the first wave exactly. Six more follow, from 9.0f to 13.0f.
		wave.addWaveItem(new WaveItemZombie(3, 3.0f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(3, 3.0f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 5.0f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 5.0f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 7.0f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 7.0f, 1));
		
		wave.addWaveItem(new WaveItemZombie(1, 9.0f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(3, 9.0f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(0, 11.0f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 11.0f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 13.0f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 13.0f, 1));
		mWaves.add(wave);
		
		wave = new Wave();
		wave.setCameraPosition(1);
		// Second tutorial popup, using the mummy head texture region. This wave is the first in
		// either level to pass 4 as the first zombie value.
		wave.addWaveItem(new WaveItemPopupTutorial(0, R.string.level7_2_title, R.string.level7_2_desc, ResourceManager.getInstance().mZombieMummyHeadTextureRegion));
		
		wave.addWaveItem(new WaveItemZombie(4, 1.0f, 0));//GUY
		wave.addWaveItem(new WaveItemZombie(3, 2.0f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 3.0f, 0));//GUY
		wave.addWaveItem(new WaveItemZombie(4, 4.0f, 1));//GUY
		wave.addWaveItem(new WaveItemZombie(4, 6.0f, 1));//GUY
		wave.addWaveItem(new WaveItemZombie(0, 7.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 8.0f, 1));//GUY
		wave.addWaveItem(new WaveItemZombie(1, 9.0f, 0));
		// This info popup shares 9.0f with the zombie item just before it and sits between zombie
		// items rather than at the start of the wave.
		wave.addWaveItem(new WaveItemPopup(9.0f, R.string.level7_info_1));
		wave.addWaveItem(new WaveItemZombie(4, 10.0f, 1, 3, 100));//GUY
		mWaves.add(wave);
		
		wave = new Wave();
		
		// Fourth wave: back to camera position 1, with fifteen items from 3.0f to 18.0f.
		wave.setCameraPosition(1);
		wave.addWaveItem(new WaveItemZombie(3, 3.0f, 0));
		wave.addWaveItem(new WaveItemZombie(3, 3.0f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 5.0f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 5.0f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 7.0f, 0));//GUY
		wave.addWaveItem(new WaveItemZombie(0, 7.0f, 1));
		
		wave.addWaveItem(new WaveItemZombie(1, 9.0f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(3, 9.0f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 11.0f, 0, 1, 100));
		wave.addWaveItem(new WaveItemZombie(4, 11.0f, 1));	//GUY
		wave.addWaveItem(new WaveItemZombie(3, 13.0f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 13.0f, 1));
		
		wave.addWaveItem(new WaveItemZombie(1, 15.0f, 1, 3, 100));		
		wave.addWaveItem(new WaveItemZombie(1, 16.0f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 18.0f, 1));//GUY
		
		mWaves.add(wave);
		
		wave = new Wave();
		// Fifth wave: camera position 2. All eleven items pass 1 as the third value.
		wave.setCameraPosition(2);
		
		wave.addWaveItem(new WaveItemZombie(3, 3.0f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 5.0f, 1));		
		wave.addWaveItem(new WaveItemZombie(4, 6.0f, 1));//GUY
		wave.addWaveItem(new WaveItemZombie(4, 8.0f, 1));//GUY
		wave.addWaveItem(new WaveItemZombie(1, 9.0f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 10.0f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 10.0f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 14.0f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 15.0f, 1, 3, 100));//GUY
		wave.addWaveItem(new WaveItemZombie(0, 18.0f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 20.0f, 1));
		
		mWaves.add(wave);
		
		wave = new Wave();
		// Mirrors the fifth wave with camera position 0 and third value 0. Two items differ: the
		// 8.0f item gains 4 and 100, and the first 10.0f item drops its 1 and 100.
		wave.setCameraPosition(0);
		
		wave.addWaveItem(new WaveItemZombie(3, 3.0f, 0));
		wave.addWaveItem(new WaveItemZombie(3, 5.0f, 0));		
		wave.addWaveItem(new WaveItemZombie(4, 6.0f, 0));//GUY
		wave.addWaveItem(new WaveItemZombie(4, 8.0f, 0, 4, 100));//GUY
		wave.addWaveItem(new WaveItemZombie(1, 9.0f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 10.0f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 10.0f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 14.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 15.0f, 0, 3, 100));//GUY
		wave.addWaveItem(new WaveItemZombie(0, 18.0f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 20.0f, 0));
		
		mWaves.add(wave);
		
		
		
	}

	@Override
	public boolean unlockNewWeapons()
	{
		// Passes false where Level_06 passes true. The catalogue's boolean result is returned as
		// is.
		return WeaponCatalogue.getInstance().unlockWeapon(7, false);
	}
	
	/**
	 * Left empty, like onEndLevel below, so neither the start nor the end of this level adds work
	 * here.
	 */
	@Override
	public void onStartLevel() {}
	
	@Override
	public void onEndLevel() {}
	
	@Override
	public int getLevelNumber()
	{
		// Returns the constant 7, the same number BaseLevel callers get from LEVEL_NUMBER.
		return LEVEL_NUMBER;
	}
}
