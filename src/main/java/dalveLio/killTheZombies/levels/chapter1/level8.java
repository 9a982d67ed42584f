/*
 * Builds the seven waves of level 8 and unlocks the time stop. buildLevelWaves adds each Wave to
 * the inherited mWaves list in play order, giving each a camera position and a list of zombie
 * items, text popups and tutorial popups. The first wave uses setInitialCameraPosition and the
 * rest use setCameraPosition. Tutorial popups take their icons from the ResourceManager singleton,
 * one of them the mine texture for the weapon that level 7 unlocks. unlockNewWeapons returns the
 * weapon catalogue's result for the time stop, and the start and end hooks are empty.
 */
package dalveLio.killTheZombies.levels.chapter1;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.levels.BaseLevel;
import dalveLio.killTheZombies.levels.Wave;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopup;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopupTutorial;
import dalveLio.killTheZombies.levels.waveItem.WaveItemZombie;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class level8 extends BaseLevel{
	/**
	 * Returned by getLevelNumber; level 7 uses its own constant, 7, the same way.
	 */
	public static final int LEVEL_NUMBER = 8;
	
	public level8(Entity gameEntity, Scene gameMainScene, PhysicsWorld physicsWorld, GameCamera gameCamera, int gameType){
		super(gameEntity, gameMainScene, physicsWorld, gameCamera, gameType);		
	}
	
	@Override
	public void buildLevelWaves() {		
		// The single local is reassigned per wave only after mWaves.add, leaving seven distinct
		// Wave objects in the list.
		Wave wave;
		
		//Wave 1
		wave = new Wave();
		wave.setInitialCameraPosition(1);
		
		// The six-argument zombie form adds a string after the five numbers. This item, at 2f, is
		// added before the popups at 2.5f and 4.5f that follow it.
		wave.addWaveItem(new WaveItemZombie(5, 2f, 0, 2, 7, "吆, 一份礼物!"));
		wave.addWaveItem(new WaveItemPopup(2.5f, "他看起来很眼熟..."));
		wave.addWaveItem(new WaveItemPopupTutorial(4.5f, "僵尸诺亚", "看起来像我们曾遇到的商业僵尸. 看起来不难对付,不过他的钱包可难对付!", 
				ResourceManager.getInstance().mZombieSuitHeadTextureRegion));
		
		mWaves.add(wave);
		
		//Wave 2
		wave = new Wave();
		wave.setCameraPosition(0);
		// Two-argument items omit the third argument entirely. Of wave 2's items, only the 9f one
		// passes it, as 0, and that item ends with 0 where other five-argument items in this level
		// use 100 or 7.
		wave.addWaveItem(new WaveItemZombie(5, 2f));
		wave.addWaveItem(new WaveItemZombie(3, 5f));
		wave.addWaveItem(new WaveItemZombie(5, 8f));
		wave.addWaveItem(new WaveItemZombie(1, 9f, 0, 2, 0));
		wave.addWaveItem(new WaveItemZombie(1, 10f));
		wave.addWaveItem(new WaveItemZombie(5, 11f));
		wave.addWaveItem(new WaveItemZombie(0, 12f));
		wave.addWaveItem(new WaveItemZombie(5, 13f));
		
		wave.addWaveItem(new WaveItemZombie(5, 14f));
		wave.addWaveItem(new WaveItemZombie(3, 15f));
		wave.addWaveItem(new WaveItemZombie(5, 16f));
		wave.addWaveItem(new WaveItemZombie(1, 17f));
		wave.addWaveItem(new WaveItemZombie(5, 18f));
		wave.addWaveItem(new WaveItemZombie(0, 19f));
		wave.addWaveItem(new WaveItemZombie(5, 20f));
		wave.addWaveItem(new WaveItemZombie(5, 21f));
		
		wave.addWaveItem(new WaveItemZombie(3, 22f));
		wave.addWaveItem(new WaveItemZombie(5, 23f));
		wave.addWaveItem(new WaveItemZombie(1, 24f));
		mWaves.add(wave);
		
		//Wave 3
		wave = new Wave();
		wave.setCameraPosition(2);
		// This tutorial is added first but carries 4f, later than the 2f item after it, so the add
		// order does not follow the float values.
		wave.addWaveItem(new WaveItemPopupTutorial(4f, "地雷", "地雷是防御性武器. 点击地雷然后布置到您货车周围. 看看当僵尸踩到会出现什么情况!", 
				ResourceManager.getInstance().mMineTextureRegion));
		// With camera position 2, every zombie item in this wave passes 1 as its third argument,
		// as level 7's camera-2 wave also does.
		wave.addWaveItem(new WaveItemZombie(0, 2f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 7f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 8f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 9f, 1, 2, 7));
		wave.addWaveItem(new WaveItemZombie(1, 10f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 11f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 12f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 13f, 1));
		
		wave.addWaveItem(new WaveItemZombie(5, 14f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 15f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 16f, 1, 1, 7));
		wave.addWaveItem(new WaveItemZombie(4, 17f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 18f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 19f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 20f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 21f, 1));
		
		wave.addWaveItem(new WaveItemZombie(3, 22f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 23f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 24f, 1));
		mWaves.add(wave);	
		
		//Wave 4
		wave = new Wave();
		wave.setCameraPosition(1);
		wave.addWaveItem(new WaveItemZombie(4, 2f, 0));
		wave.addWaveItem(new WaveItemZombie(5, 7f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(4, 10f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 11f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 12f, 0));
		wave.addWaveItem(new WaveItemZombie(3, 14f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 16f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 17f, 1, 2, 7));
		wave.addWaveItem(new WaveItemZombie(3, 19f, 0));
		wave.addWaveItem(new WaveItemZombie(3, 21f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 22f, 1));
		
		mWaves.add(wave);
		
		//Wave 5
		wave = new Wave();
		wave.setCameraPosition(1);
		wave.addWaveItem(new WaveItemZombie(1, 3f, 0, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 3f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 4f, 0, 2, 100));
		
		wave.addWaveItem(new WaveItemZombie(4, 10f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 10f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 10f, 0));
		
		wave.addWaveItem(new WaveItemZombie(3, 13f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 15f, 1));
		// Items at 17f and 18f appear in two groups, first with third argument 1 and then 0. The
		// list is therefore not sorted by float: 18f items come before later 17f ones.
		wave.addWaveItem(new WaveItemZombie(0, 17f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(0, 17f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 1));
		
		wave.addWaveItem(new WaveItemZombie(0, 17f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 17f, 0, 3, 100));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 0));

		mWaves.add(wave);	
		
		//Wave 6
		wave = new Wave();
		wave.setCameraPosition(1);
		// Popups at 0f and 10f sit among the opening items. Wave 7 repeats this wave's zombie
		// items exactly but drops both popups.
		wave.addWaveItem(new WaveItemPopup(0f, "我不害怕"));
		wave.addWaveItem(new WaveItemZombie(5, 2f, 0));
		wave.addWaveItem(new WaveItemZombie(5, 3f, 0, 1, 100));
		wave.addWaveItem(new WaveItemZombie(3, 3f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 4f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(0, 10f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 10f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 10f, 0));
		wave.addWaveItem(new WaveItemPopup(10f, "也许有一点.."));
		wave.addWaveItem(new WaveItemZombie(1, 13f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 15f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 17f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 17f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 18f, 1));
		
		wave.addWaveItem(new WaveItemZombie(5, 17f, 0));
		wave.addWaveItem(new WaveItemZombie(5, 17f, 0, 3, 100));
		wave.addWaveItem(new WaveItemZombie(3, 18f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 0));

		mWaves.add(wave);	
		
		//Wave 7
		wave = new Wave();
		wave.setCameraPosition(1);
		wave.addWaveItem(new WaveItemZombie(5, 2f, 0));
		wave.addWaveItem(new WaveItemZombie(5, 3f, 0, 1, 100));
		wave.addWaveItem(new WaveItemZombie(3, 3f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 4f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(0, 10f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 10f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 10f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 13f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 15f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 17f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 17f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 18f, 1));
		
		wave.addWaveItem(new WaveItemZombie(5, 17f, 0));
		wave.addWaveItem(new WaveItemZombie(5, 17f, 0, 3, 100));
		wave.addWaveItem(new WaveItemZombie(3, 18f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 0));
		
		// The 15f popup is added last, after items up to 18f, so it is the final entry of the
		// final wave's list but not its latest float.
		wave.addWaveItem(new WaveItemPopup(15f, "这些应该是最后一波了!"));
		mWaves.add(wave);	
	}

	/**
	 * Empty hooks: the level does nothing of its own when it starts or ends.
	 */
	@Override
	public void onStartLevel() {

	}

	@Override
	public void onEndLevel() {

	}

	@Override
	public int getLevelNumber() {
		return LEVEL_NUMBER;
	}

	/**
	 * Level 7 passes false for its mine unlock and this level passes true; both return the
	 * catalogue's result unchanged.
	 */
	@Override
	public boolean unlockNewWeapons() {
		// Unlocks the time stop, with true as the second argument.
		return WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.STOPTIME_ID, true);
	}

}
