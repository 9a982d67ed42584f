/*
 * Builds the six waves of level 7 and unlocks the mines. buildLevelWaves fills the inherited
 * mWaves list in play order, one Wave at a time. Each Wave gets a camera position and a timeline
 * of tutorial popups, text popups and zombie items. The first wave uses setInitialCameraPosition
 * and the later five use setCameraPosition. unlockNewWeapons returns the weapon catalogue's
 * result, and the start and end hooks do nothing.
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

public class level7 extends BaseLevel{
	/**
	 * Returned by getLevelNumber.
	 */
	public static final int LEVEL_NUMBER = 7;
	
	/**
	 * Passes all five arguments to BaseLevel unchanged; the level keeps no state of its own.
	 */
	public level7(Entity gameEntity, Scene gameMainScene, PhysicsWorld physicsWorld, GameCamera gameCamera, int gameType){
		super(gameEntity, gameMainScene, physicsWorld, gameCamera, gameType);		
	}
	
	@Override
	public void buildLevelWaves() {		
		// One local is reused: each new Wave replaces the reference only after the previous one
		// has been added to mWaves, so the list ends up with six distinct waves in order.
		Wave wave;
		
		//Wave 1
		wave = new Wave();
		// Only the first wave calls setInitialCameraPosition; waves 2 to 6 call setCameraPosition
		// instead.
		wave.setInitialCameraPosition(1);
		
		// The tutorial popup takes a float, two strings and a texture region from the
		// ResourceManager singleton; this one uses 0f, the lowest float in the wave.
		wave.addWaveItem(new WaveItemPopupTutorial(0f, "商店", "您可以在商店升级武器, " 
				+ "和购买新的武器.", ResourceManager.getInstance().mTutorialStar));
		// Zombie items come in a three-argument and a five-argument form. Here the float second
		// argument climbs in steps of 2f, and each step holds a pair that differs in the third
		// argument, 0 then 1.
		wave.addWaveItem(new WaveItemZombie(3, 3f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(3, 3f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 5f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 5f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 7f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 7f, 1));
	
		mWaves.add(wave);
		
		//Wave 2
		wave = new Wave();
		wave.setCameraPosition(1);
		// The first six items repeat wave 1's zombie items argument for argument; wave 2 then adds
		// a second run of pairs at 9f, 11f and 13f.
		wave.addWaveItem(new WaveItemZombie(3, 3f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(3, 3f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 5f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 5f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 7f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 7f, 1));
		
		wave.addWaveItem(new WaveItemZombie(1, 9f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(3, 9f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(0, 11f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 11f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 13f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 13f, 1));
		
		mWaves.add(wave);
		
		//Wave 3
		wave = new Wave();
		wave.setCameraPosition(1);
		wave.addWaveItem(new WaveItemPopupTutorial(0f, "木乃伊", "别让木乃伊靠近你的货车, 他会自爆,一瞬间摧毁你的堡垒 ", 
				ResourceManager.getInstance().mZombieMummyHeadTextureRegion));
		wave.addWaveItem(new WaveItemZombie(4, 1f, 0));
		wave.addWaveItem(new WaveItemZombie(3, 2f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 3f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 4f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 6f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 7f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 8f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 9f, 0));
		// A plain popup takes only a float and a string; it shares 9f with the zombie item above
		// it.
		wave.addWaveItem(new WaveItemPopup(9f, "真疯狂!!"));
		wave.addWaveItem(new WaveItemZombie(4, 10f, 1, 3, 100));
		
		mWaves.add(wave);	
		
		//Wave 4
		wave = new Wave();
		wave.setCameraPosition(1);
		wave.addWaveItem(new WaveItemZombie(3, 3f, 0));
		wave.addWaveItem(new WaveItemZombie(3, 3f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 5f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 5f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 7f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 7f, 1));
		
		wave.addWaveItem(new WaveItemZombie(1, 9f, 0, 2, 100));
		wave.addWaveItem(new WaveItemZombie(3, 9f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 11f, 0, 1, 100));
		wave.addWaveItem(new WaveItemZombie(4, 11f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 13f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 13f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 15f, 1, 3, 100));
		wave.addWaveItem(new WaveItemZombie(1, 16f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 18f, 1));
		
		mWaves.add(wave);
		
		//Wave 5
		wave = new Wave();
		// With camera position 2, every zombie item in this wave passes 1 as its third argument.
		wave.setCameraPosition(2);
		wave.addWaveItem(new WaveItemZombie(3, 3f, 1));
		wave.addWaveItem(new WaveItemZombie(3, 5f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 6f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 8f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 9f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 10f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(1, 10f, 1));
		
		wave.addWaveItem(new WaveItemZombie(0, 14f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 15f, 1, 3, 100));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 1));
		wave.addWaveItem(new WaveItemZombie(0, 20f, 1));
		
		mWaves.add(wave);
		
		//Wave 6
		wave = new Wave();
		// Wave 6 matches wave 5 in first and float arguments, but with camera position 0 every
		// third argument is 0. The extra arguments also move: the first 10f item loses them, and
		// the 8f item gains 4, 100.
		wave.setCameraPosition(0);
		wave.addWaveItem(new WaveItemZombie(3, 3f, 0));
		wave.addWaveItem(new WaveItemZombie(3, 5f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 6f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 8f, 0, 4, 100));
		wave.addWaveItem(new WaveItemZombie(1, 9f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 10f, 0));
		wave.addWaveItem(new WaveItemZombie(1, 10f, 0));
		
		wave.addWaveItem(new WaveItemZombie(0, 14f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 15f, 0, 3, 100));
		wave.addWaveItem(new WaveItemZombie(0, 18f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 20f, 0));
		
		mWaves.add(wave);
		
	}

	/**
	 * Empty override: the level does nothing of its own when it starts, and the same holds for
	 * onEndLevel below.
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

	@Override
	public boolean unlockNewWeapons() {
		// Returns the catalogue's result for the mines unchanged, with false as the second
		// argument.
		return WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.MINE_ID, false);
	}

}
