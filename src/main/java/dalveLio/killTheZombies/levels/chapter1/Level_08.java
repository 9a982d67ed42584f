/*
 * Defines level eight as a BaseLevel subclass whose content is a fixed script. buildLevelWaves
 * fills the inherited mWaves list with seven Wave objects, each holding zombie entries and text
 * popups, and all but the first set a camera position. The constructor only hands the layer,
 * scene, physics world, camera and difficulty to BaseLevel. getLevelNumber reports the constant 8,
 * and unlockNewWeapons delegates to the shared WeaponCatalogue singleton. onStartLevel and
 * onEndLevel have empty bodies, so this level runs no code of its own at start or end.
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

public class Level_08 extends BaseLevel{
	
	/**
	 * Value handed back by getLevelNumber; being public and static, other code can read it without
	 * building a level.
	 */
	public static final int LEVEL_NUMBER = 8;
	
	/**
	 * Every argument goes straight to BaseLevel unchanged; no waves exist yet after construction,
	 * they are only created when buildLevelWaves runs.
	 */
	public Level_08( Entity mParticulesLayer, Scene mGameScene, PhysicsWorld mPhysicsWorld, GameCamera mCamera, int difficulty ) {
		super( mParticulesLayer, mGameScene, mPhysicsWorld, mCamera, difficulty );
	}

	/**
	 * Appends waves to mWaves one block at a time, so list position equals the order of the blocks
	 * below, and moving or inserting a block shifts the index of every later wave. The local
	 * variable is reassigned to a fresh Wave before each block and the old one is already in the
	 * list, so no two list entries share an object.
	 */
	@Override
	public void buildLevelWaves() {
		
		// First wave: one zombie entry in the six-argument form carrying a string resource, then
		// an info popup and a tutorial popup showing a texture fetched from the ResourceManager
		// singleton; it is the only wave in this level that sets no camera position.
		Wave wave = new Wave();
		wave.addWaveItem( new WaveItemZombie( 5, 2f, 0, 2, 7,  R.string.level8_weapon1 ) );
		wave.addWaveItem( new WaveItemPopup( 2.5f, R.string.level8_info_1 ) );
		wave.addWaveItem( new WaveItemPopupTutorial( 4.5f, R.string.level8_1_title, R.string.level8_1_desc, ResourceManager.getInstance().mZombieSuitHeadTextureRegion  ) );
		mWaves.add( wave );
		
		wave = new Wave();
		// Camera index 0 here; the following wave uses 2 and every wave after that uses 1.
		wave.setCameraPosition( 0 );
		// Nearly every entry uses the two-argument constructor; the single five-argument entry
		// passes 0 and 2 and then 0, while the second argument climbs in steps of one from 9f to
		// 24f.
		wave.addWaveItem( new WaveItemZombie( 5, 2f ) );
		wave.addWaveItem( new WaveItemZombie( 3, 5f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 8f ) );
		wave.addWaveItem( new WaveItemZombie( 1, 9f, 0, 2, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 10f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 11f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 12f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 13f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 14f ) );
		wave.addWaveItem( new WaveItemZombie( 3, 15f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 16f ) );
		wave.addWaveItem( new WaveItemZombie( 1, 17f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 18f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 19f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 20f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 21f ) );
		wave.addWaveItem( new WaveItemZombie( 3, 22f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 23f ) );
		wave.addWaveItem( new WaveItemZombie( 1, 24f ) );
		mWaves.add( wave );
		
		wave = new Wave();
		// Camera index 2, and every zombie entry in this wave passes 1 as its third argument. The
		// tutorial popup with the mine texture is added first even though its 4f is larger than
		// the first zombie's 2f, so list order here does not follow the second argument.
		wave.setCameraPosition( 2 );
		wave.addWaveItem( new WaveItemPopupTutorial( 4f, R.string.level8_2_title, R.string.level8_2_desc, ResourceManager.getInstance().mMineTextureRegion ) );
		wave.addWaveItem( new WaveItemZombie( 0, 2f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 7f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 8f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 9f, 1, 2, 7 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 10f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 11f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 12f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 13f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 14f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 15f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 16f, 1, 1, 7 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 17f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 18f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 19f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 20f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 21f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 22f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 23f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 24f, 1 ) );
		mWaves.add( wave );
		
		wave = new Wave();
		// Camera index 1, kept by this and all remaining waves of the level; the third argument
		// now mixes 0 and 1, and one five-argument entry passes 100 as its last value.
		wave.setCameraPosition( 1 );
		wave.addWaveItem( new WaveItemZombie( 4, 2f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 7f, 0, 2, 100 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 10f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 11f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 12f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 14f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 16f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 17f, 1, 2, 7 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 19f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 21f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 22f, 1 ) );
		mWaves.add( wave );
		
		wave = new Wave();
		wave.setCameraPosition( 1 );
		// Several entries share a second argument, for example three at 10f and eight spread over
		// 17f and 18f, and the list interleaves them as 17f, 17f, 18f, 18f, 17f, 17f, so value
		// order and insertion order differ.
		wave.addWaveItem( new WaveItemZombie( 1, 3f, 0 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 3f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 4f, 0 , 2 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 10f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 10f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 10f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 13f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 15f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 17f, 1 , 1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 17f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 18f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 18f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 17f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 17f, 0 , 3 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 18f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 18f, 0 ) );
		mWaves.add( wave );
		
		wave = new Wave();
		wave.setCameraPosition( 1 );
		// A popup with second argument 0f opens the wave, and a second popup at 10f sits between
		// the 10f and 13f zombie entries.
		wave.addWaveItem( new WaveItemPopup( 0f, R.string.level8_info_2) );
		wave.addWaveItem( new WaveItemZombie( 5, 2f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 3f, 0 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 3f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 4f, 0 , 2 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 10f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 10f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 10f, 0 ) );
		wave.addWaveItem( new WaveItemPopup( 10f, R.string.level8_info_3) );
		wave.addWaveItem( new WaveItemZombie( 1, 13f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 15f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 17f, 1 , 1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 17f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 18f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 18f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 17f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 17f, 0 , 3 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 18f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 18f, 0 ) );
		mWaves.add( wave );
		
		wave = new Wave();
		wave.setCameraPosition( 1 );
		// The seventeen zombie entries repeat the previous wave's entries exactly, argument for
		// argument; only the popups differ, with a single popup appended last at 15f although
		// earlier entries reach 18f.
		wave.addWaveItem( new WaveItemZombie( 5, 2f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 3f, 0 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 3f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 4f, 0 , 2 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 10f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 10f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 10f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 13f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 15f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 17f, 1 , 1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 17f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 18f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 18f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 17f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 17f, 0 , 3 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 18f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 18f, 0 ) );
		wave.addWaveItem( new WaveItemPopup( 15f, R.string.level8_info_4) );
		mWaves.add( wave );
	}

	/**
	 * Empty body: no level-specific work happens when the level starts.
	 */
	@Override
	public void onStartLevel() {
	}

	/**
	 * Empty body: no level-specific work happens when the level ends.
	 */
	@Override
	public void onEndLevel() {
	}

	/**
	 * Returns the constant, so callers get 8 without knowing which subclass they hold.
	 */
	@Override
	public int getLevelNumber() {
		return LEVEL_NUMBER;
	}
	
	/**
	 * Passes 3 and true to the catalogue singleton and returns its boolean unchanged, so the
	 * caller sees exactly what unlockWeapon reports.
	 */
	@Override
	public boolean unlockNewWeapons(){
		return ( WeaponCatalogue.getInstance().unlockWeapon( 3 , true ) );
	}
}
