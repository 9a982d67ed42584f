/*
 * Defines level five of chapter one as a BaseLevel subclass made almost entirely of data.
 * buildLevelWaves fills the inherited mWaves list with four Wave objects, each holding popups,
 * tutorial popups and zombie items. unlockNewWeapons hands the grenade id to the WeaponCatalogue
 * singleton. The constructor passes its arguments straight to BaseLevel, the start and end hooks
 * do nothing, and getLevelNumber reports the LEVEL_NUMBER constant.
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

/**
 * Level 5 of chapter one. It builds four waves in buildLevelWaves and asks WeaponCatalogue to
 * unlock the grenade through unlockNewWeapons.
 */
public class level5 extends BaseLevel {
	/* CONSTRUTORAS ==============================================================================*/
	public level5(Entity pLayer, Scene pScene, PhysicsWorld pPhysicsWorld, GameCamera pCamera, int pGameType) {
		// All five arguments go to BaseLevel unchanged, and this class adds no fields of its own,
		// so all level state lives in the base class.
		super(pLayer, pScene, pPhysicsWorld, pCamera, pGameType);
	}

	/**
	 * getLevelNumber returns this value, and being public static it can also be read without an
	 * instance.
	 */
	public static final int LEVEL_NUMBER = 5;
	
	
	/* PUBLICAS ==============================================================================*/
	
	@Override
	public void onStartLevel() {
		
	}

	/**
	 * Both lifecycle hooks are empty overrides, so starting or ending this level adds nothing to
	 * what BaseLevel does.
	 */
	@Override
	public void onEndLevel() {
		
	}

	/**
	 * One local Wave variable is reused, so each wave must be appended to mWaves before the
	 * variable is pointed at a new Wave, or the filled wave would be lost. Nothing here clears
	 * mWaves, so a second call would append another four waves after the first set.
	 */
	@Override
	public void buildLevelWaves() {
		Wave lWave = new Wave();
		// Only the first wave calls setInitialCameraPosition; the other three use
		// setCameraPosition instead.
		lWave.setInitialCameraPosition(2);
		// The tutorial popup takes the rugby zombie head texture region from the ResourceManager
		// singleton at the moment the waves are built.
		lWave.addWaveItem(new WaveItemPopupTutorial(0, "僵尸杰克" , "曾经的职业橄榄球员, 现在的僵尸杰克,他无比嗜血! 他充满威胁,更糟糕的是他还穿着橄榄球装! 干掉他!", 
							ResourceManager.getInstance().mZombieRugbyHeadTextureRegion)
							);
		lWave.addWaveItem(new WaveItemPopup(0.5f, "准备好!"));
		lWave.addWaveItem(new WaveItemZombie(3, .7f, 1 ));
		lWave.addWaveItem(new WaveItemZombie(0, 3.7f, 1 ));
		lWave.addWaveItem(new WaveItemZombie(0, 4.3f, 1 ));
		lWave.addWaveItem(new WaveItemZombie(0, 6.3f, 1 ));
		// This is the six-argument WaveItemZombie form with null as the last argument, while other
		// calls pass a message string in that slot.
		lWave.addWaveItem(new WaveItemZombie(0, 6.3f, 1, 1, 1, null ));
		lWave.addWaveItem(new WaveItemZombie(1, 9f, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 9f, 1 ));
		lWave.addWaveItem(new WaveItemZombie(1, 10f, 1 ));
		lWave.addWaveItem(new WaveItemZombie(1, 12f, 1 ));
		// Items are appended in source order, and this one's second argument (9f) is lower than
		// the 12f just before it, so the list is not sorted by that value.
		lWave.addWaveItem(new WaveItemZombie(0, 9f, 1 ));
		lWave.addWaveItem(new WaveItemZombie(0, 9.2f, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 12f, 1 ));
		lWave.addWaveItem(new WaveItemZombie(1, 15f, 1 , 2, 2, null ));
		lWave.addWaveItem(new WaveItemZombie(0, 16f, 1));
		mWaves.add(lWave);
		
		/* WAVE 2 ********************************************************************************** */
		lWave = new Wave();
		// This passes 2, the same value the first wave gave to setInitialCameraPosition.
		lWave.setCameraPosition(2);
		lWave.addWaveItem(new WaveItemZombie(3, .7f, 1 ));
		lWave.addWaveItem(new WaveItemZombie(3, 3.7f, 1 ));
		
		lWave.addWaveItem(new WaveItemPopup(4f, "嗯哈!"));

		// A second tutorial popup sits in the middle of this wave and uses the rock item texture
		// region.
		lWave.addWaveItem(new WaveItemPopupTutorial(0, "岩石" , 
				"书本对这些僵尸就像鹅毛. 让我们来点更重的!",
				ResourceManager.getInstance().mItemRockTextureRegion));
		lWave.addWaveItem(new WaveItemZombie(1, 1, 1));
		lWave.addWaveItem(new WaveItemZombie(0, 1.3f, 1, 3, 4, "把武器抢过来!" ));
		lWave.addWaveItem(new WaveItemZombie(1, 2, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 6, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 8, 1,3, 100, null ));
		lWave.addWaveItem(new WaveItemZombie(0, 5, 1));
		lWave.addWaveItem(new WaveItemZombie(0, 5, 1));
		lWave.addWaveItem(new WaveItemZombie(0, 6, 1,2, 100, null ));
		lWave.addWaveItem(new WaveItemZombie(1, 9f, 1));
		lWave.addWaveItem(new WaveItemZombie(0, 10f, 1));
		lWave.addWaveItem(new WaveItemZombie(0, 10f, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 15f, 1));
		lWave.addWaveItem(new WaveItemZombie(0, 10f, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 15f, 1));
		lWave.addWaveItem(new WaveItemZombie(0, 15f, 1,1, 100, null ));
		mWaves.add(lWave);
		
		/* WAVE 3 ********************************************************************************** */
		lWave = new Wave();
		// Waves three and four switch the camera value from 2 to 1.
		lWave.setCameraPosition(1);
		lWave.addWaveItem(new WaveItemZombie(1, 1, 1));
		// The third argument is 0 here, while the first two waves pass 1 throughout; waves three
		// and four mix 0 and 1.
		lWave.addWaveItem(new WaveItemZombie(0, 1.3f, 0,3, 100, null ));
		lWave.addWaveItem(new WaveItemZombie(1, 2, 1));
		lWave.addWaveItem(new WaveItemZombie(3, 3.7f, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 5.5f, 1,2, 100, null ));
		lWave.addWaveItem(new WaveItemZombie(1, 6f, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 6f, 1));
		lWave.addWaveItem(new WaveItemZombie(0, 7f, 0));
		lWave.addWaveItem(new WaveItemZombie(3, 9.7f ,0));
		lWave.addWaveItem(new WaveItemZombie(1, 10, 0));
		lWave.addWaveItem(new WaveItemZombie(1, 10, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 11, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 12, 1,2, 100, "注意这个!" ));
		lWave.addWaveItem(new WaveItemZombie(3, 12.7f ,0));
		lWave.addWaveItem(new WaveItemZombie(0, 13.5f,1,1, 100, null ));
		lWave.addWaveItem(new WaveItemZombie(0, 15, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 15.5f,1));
		lWave.addWaveItem(new WaveItemZombie(1, 16.8f, 0));
		mWaves.add(lWave);
		
		/* WAVE 4 ********************************************************************************** */
		lWave = new Wave();
		lWave.setCameraPosition(1);
		lWave.addWaveItem(new WaveItemZombie(3, 1, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 2, 1));
		lWave.addWaveItem(new WaveItemZombie(3, 3.7f, 0));
		lWave.addWaveItem(new WaveItemZombie(1, 5.5f, 1,2, 100, null ));
		lWave.addWaveItem(new WaveItemZombie(1, 5, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 5.5f, 1));
		lWave.addWaveItem(new WaveItemZombie(0, 6, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 6, 0,2, 100, null ));
		lWave.addWaveItem(new WaveItemZombie(0, 7 ,0));
		lWave.addWaveItem(new WaveItemZombie(1, 7 ,1));
		lWave.addWaveItem(new WaveItemZombie(3, 9.7f,0,2, 100, null ));
		lWave.addWaveItem(new WaveItemZombie(1, 10, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 11, 0));
		lWave.addWaveItem(new WaveItemZombie(3, 12.7f, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 13.5f ,1,1, 100, null ));
		lWave.addWaveItem(new WaveItemZombie(3, 14f, 0));
		lWave.addWaveItem(new WaveItemZombie(1, 16, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 16, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 16.8f ,0,2, 100, null ));
		// After this add, mWaves holds the four waves in the order they were built.
		mWaves.add(lWave);
	}
	
	@Override
	public int getLevelNumber() {
		// The shared constant is returned, not a per-instance field, so every level5 reports the
		// same number.
		return LEVEL_NUMBER;
	}	
	
	@Override
	public boolean unlockNewWeapons() {
		// The result of unlockWeapon is returned unchanged. level6 makes the same call for the frost
		// bomb with true.
		return 	WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.GRENADE_ID, false);
	}

}
