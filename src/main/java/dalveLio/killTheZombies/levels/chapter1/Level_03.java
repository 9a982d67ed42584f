/*
 * Builds level three as four waves appended to mWaves in order. Zombies take a first argument of 0
 * or 1 and a third argument of 0 or 1. Wave 1 sets an initial camera position of 2, and waves 2 to
 * 4 set camera position 1. In waves 2 and 3 the items are not added in time order. Completing the
 * level upgrades weapon 8 and reports success when that call returns 0.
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

public class Level_03 extends BaseLevel {

	// ===========================================================
	// Constants
	// ===========================================================
	
	public static final int LEVEL_NUMBER = 3;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Level_03(Entity pParent, Scene pScene, PhysicsWorld pPhysicsWorld, GameCamera pCamera, int pGameType) {
		super(pParent, pScene, pPhysicsWorld, pCamera, pGameType);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public int getLevelNumber() {
		return LEVEL_NUMBER;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void buildLevelWaves() {

		// WAVE 1
		Wave wave = new Wave();
		// Wave 1 calls setInitialCameraPosition, unlike the setCameraPosition calls in the later
		// waves.
		wave.setInitialCameraPosition(2);
		wave.addWaveItem(new WaveItemPopupTutorial(0f, R.string.level3_1_title, R.string.level3_1_desc, ResourceManager.getInstance().mZombieFastHeadTextureRegion));
		wave.addWaveItem(new WaveItemPopup(0.5f, R.string.level3_info_1));
		wave.addWaveItem(new WaveItemZombie(0, 0.7f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 1f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 1.7f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 2.2f, 1));
		// These are the first items with a first argument of 1, at 4 and 4.8, after four items
		// that pass 0.
		wave.addWaveItem(new WaveItemZombie(1, 4f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 4.8f, 1));
		mWaves.add(wave);

		// WAVE 2
		wave = new Wave();
		wave.setCameraPosition(1);
		wave.addWaveItem(new WaveItemPopupTutorial(0f, R.string.level3_2_title, R.string.level3_2_desc, ResourceManager.getInstance().mItemHandgunTextureRegion));
		wave.addWaveItem(new WaveItemPopup(0.2f, R.string.level3_info_2));
		wave.addWaveItem(new WaveItemZombie(0, 0.2f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 0.8f, 0));
		// The six-argument form here passes 3, 2 and a string resource.
		wave.addWaveItem(new WaveItemZombie(0, 1.3f, 0, 3, 2, R.string.level3_weapon1));
		wave.addWaveItem(new WaveItemZombie(1, 2.5f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 3f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 4f, 1));
		// Added out of time order: 8 comes before 3.5 and 4.5 in the list.
		wave.addWaveItem(new WaveItemZombie(1, 8f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 3.5f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 4.5f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 9f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 10f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 11f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 12f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 13f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 14f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 15f, 1));
		mWaves.add(wave);

		// WAVE 3
		wave = new Wave();
		wave.setCameraPosition(1);
		wave.addWaveItem(new WaveItemPopup(0f, R.string.level3_info_3));
		// The six-argument form here passes -1 instead of a string resource; the same item repeats
		// at time 6.
		wave.addWaveItem(new WaveItemZombie(0, 0.2f, 0, 3, 100, -1));
		wave.addWaveItem(new WaveItemZombie(0, 0.4f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 1.5f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 3.5f, 0));
		// Time 9.5 comes before 4 in the list, another out-of-order entry.
		wave.addWaveItem(new WaveItemZombie(1, 9.5f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 4f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 5f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 6f, 0, 3, 100, -1));
		wave.addWaveItem(new WaveItemZombie(0, 7f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 8f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 9f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 15f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 17f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 20f, 1));
		mWaves.add(wave);
		
		// WAVE 4
		wave = new Wave();
		wave.setCameraPosition(1);
		wave.addWaveItem(new WaveItemPopup(0f, R.string.level3_info_4));
		// Wave 4 holds a single zombie with a first argument of 1 at time 2.5, using the
		// two-argument form.
		wave.addWaveItem(new WaveItemZombie(1, 2.5f));
		mWaves.add(wave);		
	}

	@Override
	public void onStartLevel() {
		
	}

	@Override
	public void onEndLevel() {
		
	}

	@Override
	public boolean unlockNewWeapons() {
		// Returns true only when upgradeWeaponWithoutCost returns 0 for weapon 8 with argument 2;
		// any other result gives false.
		return (0==WeaponCatalogue.getInstance().upgradeWeaponWithoutCost(8, 2));
	}


}
