/*
 * Defines level 14 in the same shape as level 13: the constructor forwards to BaseLevel,
 * buildLevelWaves appends five Wave objects to the inherited mWaves, and getLevelNumber returns
 * the class constant. Waves mix a skeleton tutorial popup, text popups and WaveItemZombie entries,
 * several of which take a string resource as a sixth argument. Unlike level 13, unlockNewWeapons
 * makes no WeaponCatalogue call and always returns false.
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

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Level_14 extends BaseLevel {
	/**
	 * Returned by getLevelNumber.
	 */
	public static final int LEVEL_NUMBER = 14;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Level_14(final Entity pLevelEntity, final Scene pScene, final PhysicsWorld pPhysicsWorld,
			final GameCamera pCamera, final int pGameType) {
		super(pLevelEntity, pScene, pPhysicsWorld, pCamera, pGameType);
	}

	@Override
	public void buildLevelWaves() {
		/* First wave: tutorial zombie skeleton. */
		{
			final Wave w = new Wave();
			// Only the first wave sets the initial camera position; later waves call
			// setCameraPosition with 0, 2, 1 and 0 in turn.
			w.setInitialCameraPosition(0);
			// The tutorial popup shows the skeleton-head texture from the ResourceManager
			// singleton.
			w.addWaveItem(new WaveItemPopupTutorial(1, R.string.level14_1_title, R.string.level14_1_desc,
			        ResourceManager.getInstance().mZombieSkeletonHeadTextureRegion));

			w.addWaveItem(new WaveItemZombie(8, 3, 0));
			w.addWaveItem(new WaveItemZombie(8, 4, 0));
			// The closing item of the tutorial wave carries the level14_info_1 string and passes
			// -1 where most five-argument items in these levels pass 100.
			w.addWaveItem(new WaveItemZombie(8, 5, 0, 1, -1, R.string.level14_info_1));

			this.mWaves.add(w);
		}

		/*
		 * Second wave: normal zombies including skeletons.
		 */
		{
			final Wave w = new Wave();
			w.setCameraPosition(0);
			w.addWaveItem(new WaveItemZombie(3, 3, 0));
			w.addWaveItem(new WaveItemZombie(8, 6, 0));
			w.addWaveItem(new WaveItemZombie(0, 10, 0));
			w.addWaveItem(new WaveItemZombie(4, 10, 0));
			w.addWaveItem(new WaveItemZombie(8, 11, 0));
			w.addWaveItem(new WaveItemZombie(0, 15, 0));
			w.addWaveItem(new WaveItemZombie(0, 15, 0));
			w.addWaveItem(new WaveItemZombie(1, 16, 0));
			// This item comes at 22, later than any other in the wave, and passes 3 and 5 as its
			// extra values along with the level14_info_2 string.
			w.addWaveItem(new WaveItemZombie(8, 22, 0, 3, 5, R.string.level14_info_2));

			this.mWaves.add(w);
		}

		/* Second wave inside: big one. */
		{
			final Wave w = new Wave();
			w.setCameraPosition(2);
			w.addWaveItem(new WaveItemZombie(8, 1, 1));
			w.addWaveItem(new WaveItemZombie(8, 1, 1));
			w.addWaveItem(new WaveItemZombie(8, 1, 1, 1, 100));

			w.addWaveItem(new WaveItemZombie(6, 6, 1));
			w.addWaveItem(new WaveItemZombie(6, 6, 1));
			w.addWaveItem(new WaveItemZombie(4, 6, 1));
			w.addWaveItem(new WaveItemZombie(4, 6, 1));
			w.addWaveItem(new WaveItemZombie(5, 8, 1));
			w.addWaveItem(new WaveItemZombie(7, 11, 1));
			w.addWaveItem(new WaveItemZombie(7, 11, 1));
			w.addWaveItem(new WaveItemZombie(6, 13, 1));
			w.addWaveItem(new WaveItemZombie(1, 14, 1));
			w.addWaveItem(new WaveItemZombie(1, 14, 1));
			w.addWaveItem(new WaveItemZombie(7, 14, 1));

			this.mWaves.add(w);
		}

		/*
		 * Second wave inside 2: big skeleton wave on both sides.
		 */
		{
			final Wave w = new Wave();
			// Camera position 1 here; the third argument of the zombie items alternates 1 and 0
			// item by item through the whole wave.
			w.setCameraPosition(1);
			w.addWaveItem(new WaveItemPopup(1, R.string.level14_info_3));
			w.addWaveItem(new WaveItemZombie(8, 1, 1));
			w.addWaveItem(new WaveItemZombie(8, 1, 0));
			w.addWaveItem(new WaveItemZombie(8, 1, 1));

			w.addWaveItem(new WaveItemZombie(8, 1, 0, 1, 100));

			w.addWaveItem(new WaveItemZombie(8, 1, 1));
			w.addWaveItem(new WaveItemZombie(8, 1, 0));
			w.addWaveItem(new WaveItemZombie(8, 1, 1));
			w.addWaveItem(new WaveItemZombie(8, 1, 0, 2, 100, R.string.level13_weapon1));

			w.addWaveItem(new WaveItemZombie(8, 2, 1));
			w.addWaveItem(new WaveItemZombie(8, 2, 0));
			w.addWaveItem(new WaveItemZombie(8, 2, 1));
			w.addWaveItem(new WaveItemZombie(8, 2, 0));
			w.addWaveItem(new WaveItemZombie(8, 2, 1, 2, 100));
			w.addWaveItem(new WaveItemZombie(8, 2, 0, 2, 100));
			w.addWaveItem(new WaveItemZombie(8, 2, 1));
			w.addWaveItem(new WaveItemZombie(8, 2, 0));
			w.addWaveItem(new WaveItemZombie(8, 2, 1));

			// This popup is added last, after all seventeen zombie items in the wave.
			w.addWaveItem(new WaveItemPopup(6, R.string.level14_info_4));

			this.mWaves.add(w);
		}

		/*
		 * Last wave: one skeleton.
		 */
		{
			final Wave w = new Wave();
			w.setCameraPosition(0);
			// The last wave holds just a popup and one zombie, both using 0.5f.
			w.addWaveItem(new WaveItemPopup(0.5f, R.string.level14_info_5));
			w.addWaveItem(new WaveItemZombie(8, 0.5f, 0));

			this.mWaves.add(w);
		}
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public int getLevelNumber() {
		return LEVEL_NUMBER;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public void onEndLevel() {
	}

	@Override
	public void onStartLevel() {
	}

	@Override
	public boolean unlockNewWeapons() {
		// Never reassigned, so the level unlocks nothing here and always reports false.
		boolean res = false;

		return res;
	}

}
