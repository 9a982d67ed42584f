/*
 * Defines level 3 by filling the inherited mWaves list with four Wave objects, appended in order
 * wave1 to wave4. buildLevelWaves sets each wave's camera, adds tutorial or popup items and then
 * WaveItemZombie entries in several constructor forms, with the texture regions for the tutorial
 * items read from the ResourceManager singleton. The reward step differs from levels 2 and 4: it
 * goes through an upgrade call whose int result is turned into the boolean that unlockNewWeapons
 * returns. The start and end hooks are empty.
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

public class level3 extends BaseLevel{
	
	/**
	 * Returned unchanged by getLevelNumber.
	 */
	public static final int LEVEL_NUMBER = 3;
	
	/**
	 * Forwards all arguments to BaseLevel without change.
	 */
	public level3(Entity pLevelScene, Scene pScene, PhysicsWorld pWorld, GameCamera pCamera, int pGameType) {
		super(pLevelScene, pScene, pWorld, pCamera, pGameType);
	}

	@Override
	
	public void buildLevelWaves() {
		Wave wave1 = new Wave();
		// Only wave1 calls setInitialCameraPosition; waves 2 to 4 call setCameraPosition(1)
		// instead.
		wave1.setInitialCameraPosition(2);
		// Tutorial items come before the popup in this wave, and each one is given a texture
		// region from the ResourceManager singleton.
		wave1.addWaveItem(new WaveItemPopupTutorial(0, "僵尸琳达", "就算已是亡灵, 僵尸琳达还是不会放弃半杯咖啡! 她很瘦弱,但是速度极快! 千万别让他靠近你的货车!", ResourceManager.getInstance().mZombieFastHeadTextureRegion));
		wave1.addWaveItem(new WaveItemPopup(0.5f, "准备好!"));
		wave1.addWaveItem(new WaveItemZombie(0, 0.7f, 1));
		wave1.addWaveItem(new WaveItemZombie(0, 1.0f, 1));
		wave1.addWaveItem(new WaveItemZombie(0, 1.7f, 1));
		wave1.addWaveItem(new WaveItemZombie(0, 2.2f, 1));
		// From here the first argument switches between 0 and 1, and in wave2 and wave3 the third
		// argument also varies between 0 and 1.
		wave1.addWaveItem(new WaveItemZombie(1, 4.0f, 1));
		wave1.addWaveItem(new WaveItemZombie(1, 4.8f, 1));
		mWaves.add(wave1);
		
		Wave wave2 = new Wave();
		wave2.setCameraPosition(1);
		wave2.addWaveItem(new WaveItemPopupTutorial(0, "手枪", "手枪是威力很强的武器. 它可以爆僵尸的头,毁僵尸的身, 但是打不死子不语夏达的!", ResourceManager.getInstance().mItemHandgunTextureRegion));
		wave2.addWaveItem(new WaveItemPopup(0.2f, "他们到处都是!"));
		wave2.addWaveItem(new WaveItemZombie(0, 0.2f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 0.8f, 0));
		// The six-argument form here carries the ints 3 and 2 and a message string.
		wave2.addWaveItem(new WaveItemZombie(0, 1.3f, 0, 3, 2, "把那个武器抢过来!"));
		wave2.addWaveItem(new WaveItemZombie(1, 2.5f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 3f, 0));
		wave2.addWaveItem(new WaveItemZombie(0, 4f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 8f, 1));
		// Items are not added in ascending order of their second argument: 3.5f is added after 8f
		// here.
		wave2.addWaveItem(new WaveItemZombie(0, 3.5f, 0));
		wave2.addWaveItem(new WaveItemZombie(0, 4.5f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 9f, 0));
		wave2.addWaveItem(new WaveItemZombie(0, 10f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 11f, 0));
		wave2.addWaveItem(new WaveItemZombie(0, 12f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 13f, 0));
		wave2.addWaveItem(new WaveItemZombie(0, 14f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 15f, 1));
		mWaves.add(wave2);
		
		
		Wave wave3 = new Wave();
		wave3.setCameraPosition(1);
		wave3.addWaveItem(new WaveItemPopup(0f, "继续"));
		// The six-argument form is given null as its message, where level 2 passes text.
		wave3.addWaveItem(new WaveItemZombie(0, 0.2f, 0, 3, 100, null));
		wave3.addWaveItem(new WaveItemZombie(0, 0.4f, 1));
		wave3.addWaveItem(new WaveItemZombie(1, 1.5f, 1));
		wave3.addWaveItem(new WaveItemZombie(1, 3.5f, 0));
		wave3.addWaveItem(new WaveItemZombie(1, 9.5f, 0));
		wave3.addWaveItem(new WaveItemZombie(0, 4f, 1));
		wave3.addWaveItem(new WaveItemZombie(0, 5f, 0));
		wave3.addWaveItem(new WaveItemZombie(0, 6f, 0, 3, 100, null));
		wave3.addWaveItem(new WaveItemZombie(0, 7f, 1));
		wave3.addWaveItem(new WaveItemZombie(0, 8f, 1));
		wave3.addWaveItem(new WaveItemZombie(0, 9f, 0));
		wave3.addWaveItem(new WaveItemZombie(1, 15f, 1));
		wave3.addWaveItem(new WaveItemZombie(1, 17f, 0));
		wave3.addWaveItem(new WaveItemZombie(1, 20f, 1));
		mWaves.add(wave3);
		
		Wave wave4 = new Wave();
		wave4.setCameraPosition(1);
		wave4.addWaveItem(new WaveItemPopup(0f, "最后一个, 了结她!"));
		// wave4 holds one popup and a single zombie item in the two-argument form.
		wave4.addWaveItem(new WaveItemZombie(1, 2.5f));
		mWaves.add(wave4);
	}

	@Override
	public int getLevelNumber() {
		return LEVEL_NUMBER;
	}

	@Override
	public void onEndLevel() {
		
	}

	@Override
	public void onStartLevel() {
		
	}

	/**
	 * Level 3's reward uses upgradeWeaponWithoutCost with BaseWeapon.WEAPON_SLOTS and 2, rather
	 * than the unlockWeapon call made by levels 2 and 4.
	 */
	@Override
	public boolean unlockNewWeapons() {
		// upgradeWeaponWithoutCost returns an int, and only WEAPON_UPGRADED_OK counts as passing.
		// Any other result makes this method return false.
		return WeaponCatalogue.getInstance().upgradeWeaponWithoutCost(BaseWeapon.WEAPON_SLOTS, 2) == WeaponCatalogue.WEAPON_UPGRADED_OK;
	}
}
