/*
 * Defines level 13 as a BaseLevel subclass whose constructor hands every engine object to the
 * superclass. buildLevelWaves fills the inherited mWaves with five Wave objects, each built in its
 * own scoped block by setting a camera position, adding tutorial popups, text popups and
 * WaveItemZombie entries, then appending the wave. unlockNewWeapons asks the WeaponCatalogue
 * singleton to unlock two weapons. The remaining overrides report the level number and leave the
 * start and end hooks empty.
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

public class Level_13 extends BaseLevel {
	/**
	 * Returned by getLevelNumber; being a public static constant, other code can refer to level 13
	 * without an instance.
	 */
	public static final int LEVEL_NUMBER = 13;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Level_13(final Entity pLevelEntity, final Scene pScene, final PhysicsWorld pPhysicsWorld,
			final GameCamera pCamera, final int pGameType) {
		super(pLevelEntity, pScene, pPhysicsWorld, pCamera, pGameType);
	}

	@Override
	public void buildLevelWaves() {
		/* First wave: tutorial zombie invisible head. */
		{
			// Only this first wave calls setInitialCameraPosition; every later wave uses
			// setCameraPosition instead.
			final Wave w = new Wave();
			w.setInitialCameraPosition(0);
			// The tutorial popup is added before any zombie item and shows the invisible-head
			// zombie texture taken from the ResourceManager singleton.
			w.addWaveItem(new WaveItemPopupTutorial(1, R.string.level13_1_title, R.string.level13_1_desc,
					ResourceManager.getInstance().mZombieInvisibleHeadTextureRegion));

			w.addWaveItem(new WaveItemZombie(7, 1, 0));
			w.addWaveItem(new WaveItemZombie(7, 1.5f, 0));
			// The first item built with the five-argument constructor; its extra values are 2 and
			// 100.
			w.addWaveItem(new WaveItemZombie(7, 2.5f, 0, 2, 100));
			w.addWaveItem(new WaveItemZombie(7, 1.5f, 0));
			w.addWaveItem(new WaveItemZombie(7, 2, 0));
			w.addWaveItem(new WaveItemZombie(7, 2, 0));
			w.addWaveItem(new WaveItemZombie(7, 2, 0));

			// Each block ends by appending its wave, so the block order here is the order of
			// entries in mWaves.
			this.mWaves.add(w);
		}

		/*
		 * Second wave: normal zombies, including invisible ones.
		 */
		{
			final Wave w = new Wave();
			w.setCameraPosition(2);
			w.addWaveItem(new WaveItemZombie(3, 3, 1));
			w.addWaveItem(new WaveItemZombie(6, 5, 1));
			w.addWaveItem(new WaveItemZombie(6, 6, 1));
			w.addWaveItem(new WaveItemZombie(4, 8, 1, 4, 100));
			w.addWaveItem(new WaveItemZombie(1, 8, 1));
			w.addWaveItem(new WaveItemZombie(7, 8, 1));
			w.addWaveItem(new WaveItemZombie(1, 10, 1));
			w.addWaveItem(new WaveItemZombie(0, 10, 1));
			w.addWaveItem(new WaveItemZombie(4, 10, 1, 3, 100));
			w.addWaveItem(new WaveItemZombie(0, 11, 1));

			w.addWaveItem(new WaveItemZombie(7, 12, 1));
			w.addWaveItem(new WaveItemZombie(0, 15, 1));
			w.addWaveItem(new WaveItemZombie(0, 15, 1));
			w.addWaveItem(new WaveItemZombie(1, 16, 1));
			w.addWaveItem(new WaveItemZombie(7, 15, 1));
			w.addWaveItem(new WaveItemZombie(7, 15, 1));

			this.mWaves.add(w);
		}

		/* Second wave inside: big one. */
		{
			// This wave and the next share the same opening four zombies and popup time; the next
			// one swaps the popup text, adds an item carrying a string and drops the last three
			// zombies.
			final Wave w = new Wave();
			w.setCameraPosition(2);
			w.addWaveItem(new WaveItemZombie(2, 1, 1));
			w.addWaveItem(new WaveItemZombie(7, 1, 1));
			w.addWaveItem(new WaveItemZombie(7, 1, 1));
			w.addWaveItem(new WaveItemZombie(7, 1, 1, 1, 100));

			/* Invisible zombie info */
			w.addWaveItem(new WaveItemPopup(3, R.string.level13_info_1));

			w.addWaveItem(new WaveItemZombie(2, 4, 1));
			w.addWaveItem(new WaveItemZombie(6, 6, 1));
			w.addWaveItem(new WaveItemZombie(6, 6, 1));
			w.addWaveItem(new WaveItemZombie(4, 6, 1));
			w.addWaveItem(new WaveItemZombie(4, 6, 1));
			w.addWaveItem(new WaveItemZombie(1, 6.5f, 1));
			w.addWaveItem(new WaveItemZombie(1, 6.5f, 1));
			w.addWaveItem(new WaveItemZombie(5, 8, 1));
			// Two five-argument items at 8.6f and 8.9f, each with extra values 2 and 100.
			w.addWaveItem(new WaveItemZombie(5, 8.6f, 1, 2, 100));
			w.addWaveItem(new WaveItemZombie(5, 8.9f, 1, 2, 100));
			w.addWaveItem(new WaveItemZombie(7, 11, 1));
			w.addWaveItem(new WaveItemZombie(7, 11, 1));
			w.addWaveItem(new WaveItemZombie(6, 13, 1));
			w.addWaveItem(new WaveItemZombie(1, 14, 1));
			w.addWaveItem(new WaveItemZombie(1, 14, 1));
			w.addWaveItem(new WaveItemZombie(7, 14, 1));

			this.mWaves.add(w);
		}
		
		/*
		 * Second wave inside 2: big one with a weapon reward.
		 */
		{
			final Wave w = new Wave();
			w.setCameraPosition(2);
			w.addWaveItem(new WaveItemZombie(2, 1, 1));
			w.addWaveItem(new WaveItemZombie(7, 1, 1));
			w.addWaveItem(new WaveItemZombie(7, 1, 1));
			w.addWaveItem(new WaveItemZombie(7, 1, 1, 1, 100));

			/* Invisible zombie info */
			w.addWaveItem(new WaveItemPopup(3, R.string.level13_info_2));

			w.addWaveItem(new WaveItemZombie(2, 4, 1));
			w.addWaveItem(new WaveItemZombie(6, 6, 1));
			w.addWaveItem(new WaveItemZombie(6, 6, 1));
			
			// weapon reward message
			w.addWaveItem(new WaveItemZombie(4, 6, 1, 2, 100, R.string.level13_weapon1));
			
			// With the string-carrying item added above, this wave still holds two items with
			// arguments (4, 6, 1) like the previous wave, one of them now also taking
			// level13_weapon1.
			w.addWaveItem(new WaveItemZombie(4, 6, 1));
			w.addWaveItem(new WaveItemZombie(1, 6.5f, 1));
			w.addWaveItem(new WaveItemZombie(1, 6.5f, 1));
			w.addWaveItem(new WaveItemZombie(5, 8, 1));
			w.addWaveItem(new WaveItemZombie(5, 8.6f, 1, 2, 100));
			w.addWaveItem(new WaveItemZombie(5, 8.9f, 1, 2, 100));
			w.addWaveItem(new WaveItemZombie(7, 11, 1));
			w.addWaveItem(new WaveItemZombie(7, 11, 1));
			w.addWaveItem(new WaveItemZombie(6, 13, 1));

			this.mWaves.add(w);
		}

		/*
		 * Last wave: mixed zombies on both sides.
		 */
		{
			final Wave w = new Wave();
			// Only this last wave uses camera position 1; its six items give 0 as the third
			// argument for the first three and 1 for the last three.
			w.setCameraPosition(1);
			w.addWaveItem(new WaveItemZombie(5, 1.1f, 0));
			w.addWaveItem(new WaveItemZombie(1, 1.2f, 0));
			w.addWaveItem(new WaveItemZombie(7, 1.3f, 0));
			w.addWaveItem(new WaveItemZombie(7, 1.4f, 1));
			w.addWaveItem(new WaveItemZombie(1, 1.5f, 1));
			w.addWaveItem(new WaveItemZombie(5, 1.6f, 1));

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
		// Starts false but is overwritten unconditionally below.
		boolean res = false;
		// the first unlock always runs; only the second one decides the result
		WeaponCatalogue.getInstance().unlockWeapon(12, true);
		// The boolean passed is false here and true above; whatever unlockWeapon returns for 11
		// becomes the method result.
		res = WeaponCatalogue.getInstance().unlockWeapon(11, false);

		return res;
	}

}
