/*
 * Builds level two as five waves appended in order to mWaves. Wave 1 is a popup with two zombies,
 * and each later wave sets camera position 2 before its items. Zombies in waves 2 to 5 pass a
 * third argument of 1, and two zombies use the six-argument form that carries a string resource.
 * Every wave begins with a popup or tutorial popup at a time of at most 0.5. Completing the level
 * tries to unlock weapon 2.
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

public class Level_02 extends BaseLevel {

	// ===========================================================
	// Constants
	// ===========================================================

	public static final int LEVEL_NUMBER = 2;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Level_02(Entity pParent, Scene pScene, PhysicsWorld pPhysicsWorld, GameCamera pCamera, int pGameType) {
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
		wave.addWaveItem(new WaveItemPopup(0.5f, R.string.level2_info_1));
		wave.addWaveItem(new WaveItemZombie(0, 1f));
		wave.addWaveItem(new WaveItemZombie(0, 1.5f));
		mWaves.add(wave);

		// WAVE 2
		wave = new Wave();
		// From this wave on, every wave sets camera position 2; wave 1 sets none.
		wave.setCameraPosition(2);
		wave.addWaveItem(new WaveItemPopup(0.5f, R.string.level2_info_2));
		wave.addWaveItem(new WaveItemZombie(0, 1f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 2.5f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 3f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 4.5f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 5f, 1));
		// The jump from 5 to 12 leaves a long gap before the last zombie of this wave.
		wave.addWaveItem(new WaveItemZombie(0, 12f, 1));
		mWaves.add(wave);

		// WAVE 3
		wave = new Wave();
		wave.setCameraPosition(2);
		wave.addWaveItem(new WaveItemPopup(0.5f, R.string.level2_info_3));
		wave.addWaveItem(new WaveItemZombie(0, 1f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 2.5f, 1));
		// The six-argument form passes 1, 1 and a string resource; wave 4 reuses the same resource
		// with 3 and 100.
		wave.addWaveItem(new WaveItemZombie(0, 3f, 1, 1, 1, R.string.level2_weapon1));
		wave.addWaveItem(new WaveItemZombie(0, 4.5f, 1));
		mWaves.add(wave);

		// WAVE 4
		wave = new Wave();
		wave.setCameraPosition(2);
		// The tutorial popup comes at time 0, ahead of the first zombie at 1.
		wave.addWaveItem(new WaveItemPopupTutorial(0f, R.string.level2_1_title, R.string.level2_1_desc, ResourceManager.getInstance().mBookTextureRegion));
		wave.addWaveItem(new WaveItemZombie(0, 1f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 2f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 3f, 1, 3, 100, R.string.level2_weapon1));
		wave.addWaveItem(new WaveItemZombie(0, 4f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 5f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 6f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 7f, 1));
		mWaves.add(wave);

		// WAVE 5
		wave = new Wave();
		wave.setCameraPosition(2);
		wave.addWaveItem(new WaveItemPopup(0.4f, R.string.level2_info_4));
		// The final wave is one zombie after its closing popup at 0.4.
		wave.addWaveItem(new WaveItemZombie(0, 1f, 1));
		mWaves.add(wave);
	}

	@Override
	public void onStartLevel() {
		
	}

	@Override
	public void onEndLevel() {
		
	}

	/**
	 * Passes false as the second argument, the same as Level_01.
	 */
	@Override
	public boolean unlockNewWeapons() {
		// True only when weapon 2 was still locked.
		return WeaponCatalogue.getInstance().unlockWeapon(2, false);
	}


}
