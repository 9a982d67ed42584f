/*
 * Defines level one as three waves of popups and zombies, appended to the inherited mWaves list in
 * play order. Wave 1 sets zoom 1.0 and shows two tutorial popups and an info popup before a single
 * zombie with a literal message. Waves 2 and 3 each open with a popup followed by three zombies,
 * at tighter times in wave 3. Finishing the level unlocks weapons 8 and 1.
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

public class Level_01 extends BaseLevel {

	// ===========================================================
	// Constants
	// ===========================================================

	public static final int LEVEL_NUMBER = 1;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public Level_01(Entity pParent, Scene pScene, PhysicsWorld pPhysicsWorld, GameCamera pCamera, int pGameType) {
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
		// Only wave 1 sets a zoom; waves 2 and 3 leave it unset.
		wave.setZoomLevel(1.0f);
		wave.addWaveItem(new WaveItemPopupTutorial(2f, R.string.level1_1_title, R.string.level1_1_desc, ResourceManager.getInstance().mTutorialZombieNormal));
		wave.addWaveItem(new WaveItemPopupTutorial(4f, R.string.level1_2_title, R.string.level1_2_desc, ResourceManager.getInstance().mTutorialFinger));
		wave.addWaveItem(new WaveItemPopup(3f, R.string.level1_info_1));
		// This six-argument form passes 0, 2 and -1 plus a literal string, where the other files
		// pass a string resource id.
		wave.addWaveItem(new WaveItemZombie(0, 5f, 0, 2, -1, "GREAT! THAT'S ALL IT TAKES!"));
		mWaves.add(wave);

		// WAVE 2
		wave = new Wave();
		wave.addWaveItem(new WaveItemPopupTutorial(1f, R.string.level1_3_title, R.string.level1_3_desc, ResourceManager.getInstance().mTutorialStar));
		// The second argument is a float time; 2, 2.5 and 3 space these zombies half a unit apart.
		wave.addWaveItem(new WaveItemZombie(0, 2f));
		wave.addWaveItem(new WaveItemZombie(0, 2.5f));
		wave.addWaveItem(new WaveItemZombie(0, 3f));
		mWaves.add(wave);
		
		// WAVE 3
		wave = new Wave();
		wave.addWaveItem(new WaveItemPopup(0f, R.string.level1_info_2));
		// Wave 3 fits the same three zombies into 1 to 1.5, closer together than in wave 2.
		wave.addWaveItem(new WaveItemZombie(0, 1f));
		wave.addWaveItem(new WaveItemZombie(0, 1.3f));
		wave.addWaveItem(new WaveItemZombie(0, 1.5f));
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
		// The result for weapon 8 is discarded; only weapon 1's result is returned.
		WeaponCatalogue.getInstance().unlockWeapon(8, false);
		return WeaponCatalogue.getInstance().unlockWeapon(1, false);
	}


}
