/*
 * Defines level 4 by appending four Wave objects to the inherited mWaves list, in the order wave1,
 * wave2, wave3, wave4. buildLevelWaves configures each wave first, through a zoom level for wave1
 * and a camera position for the others, then adds a popup, optional tutorial and WaveItemZombie
 * entries. Those entries mix the two-argument, three-argument and six-argument constructor forms,
 * the last always with a null message here. getLevelNumber reports the constant, the start and end
 * hooks do nothing, and unlockNewWeapons returns the result of unlocking the rock weapon.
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

public class level4 extends BaseLevel{
	
	/**
	 * Returned unchanged by getLevelNumber.
	 */
	public static final int LEVEL_NUMBER = 4;
	
	/**
	 * Forwards all arguments to BaseLevel; the class holds nothing beyond what buildLevelWaves
	 * puts in mWaves.
	 */
	public level4(Entity pLevelScene, Scene pScene, PhysicsWorld pWorld, GameCamera pCamera, int pGameType) {
		super(pLevelScene, pScene, pWorld, pCamera, pGameType);
	}

	@Override
	
	public void buildLevelWaves() {
		Wave wave1 = new Wave();
		// wave1 is the only wave that calls setZoomLevel, and it sets no camera position.
		wave1.setZoomLevel(1f);
		wave1.addWaveItem(new WaveItemPopup(0, "准备好!"));
		// The tutorial item's first argument is 3, while the popup before it uses 0, and it shows
		// the empty item texture region from the ResourceManager singleton.
		wave1.addWaveItem(new WaveItemPopupTutorial(3, "武器卡槽", "您得到了第二个武器卡槽! 您获得越多的武器卡槽, 您就可以拥有越多的武器组合来消灭僵尸.", ResourceManager.getInstance().mItemEmptyTextureRegion));
		// Every entry in wave1, 28 in all, is a WaveItemZombie; most use the two-argument form.
		wave1.addWaveItem(new WaveItemZombie(0, 4.0f));
		wave1.addWaveItem(new WaveItemZombie(0, 4.3f));
		wave1.addWaveItem(new WaveItemZombie(0, 4.4f));
		wave1.addWaveItem(new WaveItemZombie(0, 4.6f));
		wave1.addWaveItem(new WaveItemZombie(0, 4.8f));
		// The same second argument can appear with different first arguments: 4.0f is used both
		// here and for the first 0 entry.
		wave1.addWaveItem(new WaveItemZombie(1, 4.0f));
		wave1.addWaveItem(new WaveItemZombie(1, 6.0f));
		wave1.addWaveItem(new WaveItemZombie(1, 7.0f));
		wave1.addWaveItem(new WaveItemZombie(1, 8.0f));
		wave1.addWaveItem(new WaveItemZombie(0, 6.0f));
		wave1.addWaveItem(new WaveItemZombie(0, 7.0f));
		wave1.addWaveItem(new WaveItemZombie(0, 13.0f));
		wave1.addWaveItem(new WaveItemZombie(1, 13.5f));
		wave1.addWaveItem(new WaveItemZombie(0, 14.0f));
		wave1.addWaveItem(new WaveItemZombie(0, 14.5f));
		wave1.addWaveItem(new WaveItemZombie(1, 15.0f));
		// The six-argument entries in this level all pass null as the message, with ints such as 3
		// and 100 or 2 and 100.
		wave1.addWaveItem(new WaveItemZombie(0, 15.5f, 0, 3, 100, null));
		wave1.addWaveItem(new WaveItemZombie(0, 18.5f));
		wave1.addWaveItem(new WaveItemZombie(0, 20.7f));
		wave1.addWaveItem(new WaveItemZombie(1, 23f));
		wave1.addWaveItem(new WaveItemZombie(0, 24f));
		wave1.addWaveItem(new WaveItemZombie(0, 25.5f));
		wave1.addWaveItem(new WaveItemZombie(0, 27f, 0, 3, 100, null));
		wave1.addWaveItem(new WaveItemZombie(1, 30f));
		wave1.addWaveItem(new WaveItemZombie(0, 33.5f));
		wave1.addWaveItem(new WaveItemZombie(0, 35.6f));
		wave1.addWaveItem(new WaveItemZombie(0, 38.7f));
		wave1.addWaveItem(new WaveItemZombie(1, 40f));		
		mWaves.add(wave1);
		
		Wave wave2 = new Wave();
		// wave2 is the only wave in this level with camera position 2.
		wave2.setCameraPosition(2);	
		wave2.addWaveItem(new WaveItemPopup(0, "注意右边!"));
		// Every zombie entry in wave2 passes 1 as its third argument, while the first argument
		// switches between 1 and 0 in runs.
		wave2.addWaveItem(new WaveItemZombie(1, 3f, 1, 2, 100, null));
		wave2.addWaveItem(new WaveItemZombie(1, 3.5f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 4.0f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 5f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 5.5f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 9.5f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 10f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 10.5f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 13.0f, 1, 2, 100, null));
		wave2.addWaveItem(new WaveItemZombie(0, 13.4f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 13.8f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 18.0f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 19f, 1, 1, 100, null));
		wave2.addWaveItem(new WaveItemZombie(0, 20f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 21f, 1));
		// Entries with different first arguments can share a second argument: 23f is used on this
		// line and the next.
		wave2.addWaveItem(new WaveItemZombie(1, 23f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 23f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 24f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 25f, 1, 2, 100, null));
		wave2.addWaveItem(new WaveItemZombie(0, 26f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 27f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 31f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 33f, 1));
		wave2.addWaveItem(new WaveItemZombie(1, 34f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 35f, 1, 3, 100, null));
		wave2.addWaveItem(new WaveItemZombie(0, 36f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 38f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 39f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 40f, 1));
		mWaves.add(wave2);
		
		Wave wave3 = new Wave();
		// wave3 and wave4 both use camera position 1.
		wave3.setCameraPosition(1);
		wave3.addWaveItem(new WaveItemPopup(0, "有埋伏!"));
		wave3.addWaveItem(new WaveItemZombie(0, 4.0f));
		wave3.addWaveItem(new WaveItemZombie(0, 4.3f, 0, 2, 100, null));
		wave3.addWaveItem(new WaveItemZombie(0, 4.4f));
		wave3.addWaveItem(new WaveItemZombie(0, 4.6f));
		wave3.addWaveItem(new WaveItemZombie(0, 4.8f));
		wave3.addWaveItem(new WaveItemZombie(1, 4.0f));
		wave3.addWaveItem(new WaveItemZombie(1, 5.0f));
		wave3.addWaveItem(new WaveItemZombie(1, 6.0f, 0, 2, 100, null));
		wave3.addWaveItem(new WaveItemZombie(0, 7f));
		wave3.addWaveItem(new WaveItemZombie(0, 8f));
		wave3.addWaveItem(new WaveItemZombie(1, 15f));
		wave3.addWaveItem(new WaveItemZombie(0, 18f));
		wave3.addWaveItem(new WaveItemZombie(1, 19f, 0, 2, 100, null));
		wave3.addWaveItem(new WaveItemZombie(1, 22f));
		wave3.addWaveItem(new WaveItemZombie(1, 25f));
		
		// The second block of wave3 passes a third argument of 1 and starts again at 3f, below the
		// 25f that ended the first block, which uses the two-argument form.
		wave3.addWaveItem(new WaveItemZombie(0, 3f, 1));
		wave3.addWaveItem(new WaveItemZombie(1, 3.5f, 1));
		wave3.addWaveItem(new WaveItemZombie(0, 4.0f, 1));
		wave3.addWaveItem(new WaveItemZombie(1, 4.5f, 1));
		wave3.addWaveItem(new WaveItemZombie(0, 5f, 1));
		wave3.addWaveItem(new WaveItemZombie(1, 5.5f, 1));
		wave3.addWaveItem(new WaveItemZombie(0, 9f, 1));
		wave3.addWaveItem(new WaveItemZombie(1, 9.5f, 1, 3, 100, null));
		wave3.addWaveItem(new WaveItemZombie(0, 10f, 1));
		wave3.addWaveItem(new WaveItemZombie(1, 10.5f, 1));
		mWaves.add(wave3);
		
		Wave wave4 = new Wave();
		wave4.setCameraPosition(1);
		wave4.addWaveItem(new WaveItemPopup(0, "最后一个僵尸.."));
		// wave4 holds one popup and one zombie entry whose second argument is the int literal 3.
		wave4.addWaveItem(new WaveItemZombie(0, 3));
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

	@Override
	public boolean unlockNewWeapons() {
		// Returns the unlockWeapon boolean directly, using the same call shape as level 2 but with
		// ROCK_ID and false.
		return WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.ROCK_ID, false);
	}
}
