/*
 * Defines level 15 by filling the inherited mWaves list with five Wave objects, each with a camera
 * position and a list of popup and zombie items. The constructor only passes its game entity,
 * scene, physics world, camera and first terrain index on to BaseLevel. The waves are added to
 * mWaves in the order they are built here. The start and end hooks are empty, and unlockNewWeapons
 * returns false.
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

public class Level_15 extends BaseLevel {

	/**
	 * getLevelNumber returns this constant, so the level number is kept in one place.
	 */
	public static final int LEVEL_NUMBER = 15;

	public Level_15(Entity pGame, Scene pScene, PhysicsWorld pPhysicsWorld,
			GameCamera pGameCamera, int pFirstTerrainIndex) {
		super(pGame, pScene, pPhysicsWorld, pGameCamera, pFirstTerrainIndex);
	}
	
	@Override
	public int getLevelNumber() {
		return LEVEL_NUMBER;
	}
	
	@Override
	public void buildLevelWaves() {
		// Each wave is added to mWaves right after it is created and filled afterwards through the
		// same reference, so the list order matches the build order.
		Wave wave = new Wave();
		
		mWaves.add(wave);
		// Only this first wave calls setInitialCameraPosition. Every later wave calls
		// setCameraPosition.
		wave.setInitialCameraPosition(0);
		// The tutorial popup gets a title string, a description string and the mItemLightning
		// texture from the ResourceManager singleton, so the resources must be loaded before
		// buildLevelWaves runs.
		wave.addWaveItem(new WaveItemPopupTutorial(1, R.string.level15_1_title, R.string.level15_1_desc, ResourceManager.getInstance().mItemLightning));
		
		wave.addWaveItem(new WaveItemPopup(3.0f, R.string.level15_info_1));
		
		wave.addWaveItem(new WaveItemZombie(0, 3.0f, 0, 1, 11));
		// This item uses the six-argument form, with -1 as its fifth argument and a string
		// resource as its sixth. It is the only zombie item in the level that carries its own
		// text.
		wave.addWaveItem(new WaveItemZombie(2, 4.0f, 0, 1, -1, R.string.level15_info_2));
		wave.addWaveItem(new WaveItemZombie(8, 8.0f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 9.0f, 0));
		
		// The local variable is reused for the second wave. Lists already added to mWaves keep
		// their items because only the reference changes.
		wave = new Wave();
		mWaves.add(wave);
		wave.setCameraPosition(0);
		
		// The second wave has two rounds built the same way: one (3, …, 0, 1, 11) item, five
		// type-8 items and five type-4 items, first at 6.0f and then at 15.0f/17.0f.
		wave.addWaveItem(new WaveItemZombie(3, 3.0f, 0, 1, 11));
		wave.addWaveItem(new WaveItemZombie(8, 6.0f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 6.0f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 6.0f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 6.0f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 6.0f, 0));
		
		wave.addWaveItem(new WaveItemZombie(4, 6.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 6.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 6.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 6.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 6.0f, 0));
		
		wave.addWaveItem(new WaveItemZombie(3, 15.0f, 0, 1, 11));
		wave.addWaveItem(new WaveItemZombie(8, 17.0f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 17.0f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 17.0f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 17.0f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 17.0f, 0));
		
		wave.addWaveItem(new WaveItemZombie(4, 17.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 17.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 17.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 17.0f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 17.0f, 0));
		
		wave = new Wave();
		mWaves.add(wave);
		wave.setCameraPosition(0);
		// The third wave has two similar runs of zombie items. A popup is placed at 8.5f, between
		// the 8.f and 9.f items of the first run.
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 0, 1, 100));
		wave.addWaveItem(new WaveItemZombie(6, 6.f, 0));
		wave.addWaveItem(new WaveItemZombie(6, 6.f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 6.f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 6.f, 0));
		wave.addWaveItem(new WaveItemZombie(5, 8.f, 0));
		wave.addWaveItem(new WaveItemPopup(8.5f, R.string.level15_info_3));
		// This item, and the matching one later in the wave, is the only one in the first three
		// waves with 1 as its third argument instead of 0.
		wave.addWaveItem(new WaveItemZombie(0, 9.f, 1));
		wave.addWaveItem(new WaveItemZombie(7, 11.f, 0));
		wave.addWaveItem(new WaveItemZombie(7, 11.f, 0));
		wave.addWaveItem(new WaveItemZombie(7, 14.f, 0));
		
		wave.addWaveItem(new WaveItemZombie(8, 16.f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 17.f, 0));
		wave.addWaveItem(new WaveItemZombie(8, 18.f, 0, 1, 100));
		wave.addWaveItem(new WaveItemZombie(6, 19.f, 0));
		wave.addWaveItem(new WaveItemZombie(6, 19.f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 20.f, 0));
		wave.addWaveItem(new WaveItemZombie(4, 20.f, 0));
		wave.addWaveItem(new WaveItemZombie(5, 20.f, 0));
		wave.addWaveItem(new WaveItemZombie(0, 9.f, 1));
		wave.addWaveItem(new WaveItemZombie(7, 21.f, 0));
		wave.addWaveItem(new WaveItemZombie(7, 22.f, 0));
		wave.addWaveItem(new WaveItemZombie(7, 23.f, 0));
		
		wave = new Wave();
		mWaves.add(wave);
		// The last two waves pass 2 to setCameraPosition instead of 0. Almost all their zombie
		// items use 1 as the third argument.
		wave.setCameraPosition(2);
		
		wave.addWaveItem(new WaveItemPopup(1.0f, R.string.level15_info_4));
		
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 1));
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 1));
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 1));
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 1));
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 1));
		
		wave.addWaveItem(new WaveItemZombie(2, 1.f, 1));
		wave.addWaveItem(new WaveItemZombie(7, 1.f, 1));
		wave.addWaveItem(new WaveItemZombie(7, 1.f, 1));
		wave.addWaveItem(new WaveItemZombie(7, 1.f, 1, 1, 100));
		
		wave.addWaveItem(new WaveItemZombie(2, 4.f, 1));
		wave.addWaveItem(new WaveItemZombie(6, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(6, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 6.5f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 6.5f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 8.f, 1));
		// These two items use 2 as their fourth argument, where the other five-argument items in
		// the level use 1.
		wave.addWaveItem(new WaveItemZombie(5, 8.6f, 1, 2, 100));
		wave.addWaveItem(new WaveItemZombie(5, 8.9f, 1, 2, 100));
		
		wave.addWaveItem(new WaveItemZombie(7, 11.f, 1));
		wave.addWaveItem(new WaveItemZombie(7, 11.f, 1));
		wave.addWaveItem(new WaveItemZombie(6, 13.f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 14.f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 14.f, 1));
		
		// The fifth wave repeats the fourth wave's later groups, with times spread from 1.f to 6.f
		// at the start. It also adds a popup at 6.5f and one item with third argument 0 at 7.5f.
		wave = new Wave();
		mWaves.add(wave);
		wave.setCameraPosition(2);
		
		wave.addWaveItem(new WaveItemZombie(8, 1.f, 1));
		wave.addWaveItem(new WaveItemZombie(8, 2.f, 1));
		wave.addWaveItem(new WaveItemZombie(8, 3.f, 1));
		wave.addWaveItem(new WaveItemZombie(8, 4.f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(8, 5.f, 1));
		wave.addWaveItem(new WaveItemZombie(8, 6.f, 1));
		
		wave.addWaveItem(new WaveItemZombie(7, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(7, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(7, 6.f, 1, 1, 100));
		wave.addWaveItem(new WaveItemZombie(6, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(6, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(4, 6.f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 6.5f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 6.5f, 1));
		
		wave.addWaveItem(new WaveItemPopup(6.5f, R.string.level15_info_5));
		wave.addWaveItem(new WaveItemZombie(7, 7.5f, 0));
		
		wave.addWaveItem(new WaveItemZombie(5, 8.f, 1));
		wave.addWaveItem(new WaveItemZombie(5, 8.6f, 1, 2, 100));
		wave.addWaveItem(new WaveItemZombie(5, 8.9f, 1, 2, 100));
		
		wave.addWaveItem(new WaveItemZombie(7, 11.f, 1));
		wave.addWaveItem(new WaveItemZombie(7, 11.f, 1));
		wave.addWaveItem(new WaveItemZombie(6, 13.f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 14.f, 1));
		wave.addWaveItem(new WaveItemZombie(1, 14.f, 1));
	}
	
	/**
	 * Both lifecycle hooks are left empty, so this level adds no work at start or end.
	 */
	@Override
	public void onEndLevel() {
		
	}
	@Override
	public void onStartLevel() {
		
	}
	
	@Override
	public boolean unlockNewWeapons() {
		return false;
	}
}
