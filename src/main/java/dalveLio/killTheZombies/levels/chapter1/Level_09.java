/*
 * Defines level nine as a BaseLevel subclass with the same layout as its neighbours:
 * buildLevelWaves fills the inherited mWaves list with six Wave objects, getLevelNumber reports 9,
 * unlockNewWeapons defers to the WeaponCatalogue singleton, and the start and end hooks have empty
 * bodies. Unlike level eight, the first wave sets a zoom level and an initial camera position
 * instead of a camera position. Several zombie entries use a six-argument form whose last value is
 * either a string resource or -1, and popups are often added out of step with the surrounding
 * entries' second arguments.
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

public class Level_09 extends BaseLevel{
	
	/**
	 * Value handed back by getLevelNumber; public and static so it can be read without an
	 * instance.
	 */
	public static final int LEVEL_NUMBER = 9;
	
	/**
	 * Forwards every argument to BaseLevel untouched; waves are only created later, in
	 * buildLevelWaves.
	 */
	public Level_09( Entity mParticulesLayer, Scene mGameScene, PhysicsWorld mPhysicsWorld, GameCamera mCamera, int difficulty ) {
		super( mParticulesLayer, mGameScene, mPhysicsWorld, mCamera, difficulty );
	}

	/**
	 * Same building pattern as level eight: one fresh Wave per block, appended to mWaves, so the
	 * block order below is the list order and moving a block renumbers every wave after it.
	 */
	@Override
	public void buildLevelWaves() {
		
		Wave wave = new Wave();
		// This first wave is the only one in the level that calls setZoomLevel and
		// setInitialCameraPosition; every later wave calls setCameraPosition instead.
		wave.setZoomLevel( 1f );
		wave.setInitialCameraPosition( 0 );
		// All entries use the two-argument form with first argument 0, 4 or 5 and a second
		// argument rising by one from 2f to 26f; the popup at 5f is added after the 5f zombie
		// entry.
		wave.addWaveItem( new WaveItemZombie( 0, 2f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 3f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 4f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 5f ) );
		wave.addWaveItem( new WaveItemPopup( 5f, R.string.level9_info_1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 6f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 7f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 8f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 9f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 10f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 11f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 12f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 13f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 14f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 15f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 16f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 17f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 18f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 19f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 20f ) );
		wave.addWaveItem( new WaveItemZombie( 4, 21f ) );
		wave.addWaveItem( new WaveItemZombie( 4, 22f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 23f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 24f ) );
		wave.addWaveItem( new WaveItemZombie( 4, 25f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 26f ) );
		mWaves.add( wave );
		
		wave = new Wave();
		// Camera index 2. Two tutorial popups at 4f and 6f, each with a texture from
		// ResourceManager, sit between zombie entries, and the info popup at 5f is added after
		// entries up to 13f, so the list is not sorted by that value.
		wave.setCameraPosition( 2 );
		wave.addWaveItem( new WaveItemPopupTutorial( 4f, R.string.level9_1_title, R.string.level9_1_desc, ResourceManager.getInstance().mItemStopTimeTextureRegion ) );
		wave.addWaveItem( new WaveItemZombie( 2, 3f, 1 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemPopupTutorial( 6f, R.string.level9_2_title, R.string.level9_2_desc, ResourceManager.getInstance().mZombieBigHeadTextureRegion ) );
		// Third argument is 1 for every entry in this wave, while the five-argument entries vary
		// their last value among 2, 7 and 100.
		wave.addWaveItem( new WaveItemZombie( 0, 5f, 1 , 2, 2 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 6f, 1 , 2, 7 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 7f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 8f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 9f, 1  ) );
		wave.addWaveItem( new WaveItemZombie( 5, 10f, 1 , 3, 100 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 11f, 1 ,3 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 12f, 1  ) );
		wave.addWaveItem( new WaveItemZombie( 1, 13f, 1 ,2 ,100 ) );
		wave.addWaveItem( new WaveItemPopup( 5f, R.string.level9_info_2 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 14f, 1 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 2, 15f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 16f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 17f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 18f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 19f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 20f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 21f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 22f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 23f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 24f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 25f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 26f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 27f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 28f, 1 ) );
		mWaves.add( wave );
		
		wave = new Wave();
		// Camera index 1. The six-argument entries here end in -1 except one that carries the
		// first weapon string resource, and second arguments include fractions such as 1.3f and
		// 12.7f.
		wave.setCameraPosition( 1 );
		wave.addWaveItem( new WaveItemZombie( 1, 1f , 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 1.3f, 0, 3, 100, -1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 2f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 3.7f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 5.5f, 1, 2, 2, -1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 6f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 2, 6f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 7f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 9.7f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 10f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 10f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 11f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 12f, 1, 2, 100, R.string.level9_weapon1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 12.7f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 13.5f, 1 , 1, 100, -1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 15f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 15.5f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 16f, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 16.8f, 0 ) );
		mWaves.add( wave );
		
		wave = new Wave();
		// Camera index 0. The first entry has second argument 0f, and one five-argument entry
		// passes 0 as its last value where the other five-argument entries in this wave pass 100.
		wave.setCameraPosition( 0 );
		wave.addWaveItem( new WaveItemZombie( 0, 0f, 0 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 2f, 0, 3, 0 ) );
		wave.addWaveItem( new WaveItemZombie( 2, 3f, 0 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 4f ) );
		wave.addWaveItem( new WaveItemZombie( 3, 4f ) );
		wave.addWaveItem( new WaveItemZombie( 1, 4f ) );
		wave.addWaveItem( new WaveItemZombie( 5, 5f ) );
		// Added after entries at 5f although its own value is 4f, another case where list order
		// and value order differ.
		wave.addWaveItem( new WaveItemZombie( 0, 4f ) );
		wave.addWaveItem( new WaveItemZombie( 1, 5f, 0 , 3, 100 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 6.5f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 5.5f, 0 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 8.5f ) );
		wave.addWaveItem( new WaveItemZombie( 1, 9.5f, 0 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 15f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 15f ) );
		wave.addWaveItem( new WaveItemZombie( 0, 15f ) );
		mWaves.add( wave );
		
		wave = new Wave();
		// Camera index 2. Entries at 0.7f and 3.7f come before a popup at 4f and then entries back
		// at 1f; one six-argument entry carries the second weapon string resource, and the others
		// end in -1.
		wave.setCameraPosition( 2 );
		wave.addWaveItem( new WaveItemZombie( 3, 0.7f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 3.7f, 1 ) );
		wave.addWaveItem( new WaveItemPopup( 4f, R.string.level9_info_3 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 1f , 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 1.3f, 1, 3, 4, R.string.level9_weapon2 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 2f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 2, 6f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 8f, 1 , 3, 100, -1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 5f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 5f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 6f, 1 , 2, 100, -1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 9f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 10f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 10f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 15f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 10f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 15f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 15f, 1 , 1, 100, -1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 16f, 1 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 16f, 1 ) );
		mWaves.add( wave );
		
		wave = new Wave();
		// Last wave, camera index 1; the popup at 9f follows the 9f zombie entry, and the final
		// entry at 16f holds the largest second argument in this wave.
		wave.setCameraPosition( 1 );
		wave.addWaveItem( new WaveItemZombie( 4, 1f , 0 ) );
		wave.addWaveItem( new WaveItemZombie( 3, 2f , 1 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 3f , 0 ) );
		wave.addWaveItem( new WaveItemZombie( 5, 4f , 1 ,1 ,100 ) );
		wave.addWaveItem( new WaveItemZombie( 2, 5f , 0 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 6f , 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 6f , 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 6f , 1 ) );
		wave.addWaveItem( new WaveItemZombie( 0, 7f , 0 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 8f , 1 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 9f , 0 ) );
		wave.addWaveItem( new WaveItemPopup( 9f, R.string.level9_info_4 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 10f , 1 , 3, 100 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 11f , 0 ) );
		wave.addWaveItem( new WaveItemZombie( 1, 11f , 0 ) );
		wave.addWaveItem( new WaveItemZombie( 4, 16f , 0 ) );
		mWaves.add( wave );
	}

	/**
	 * Empty body: nothing level-specific runs at start.
	 */
	@Override
	public void onStartLevel() {
	}

	/**
	 * Empty body: nothing level-specific runs at end.
	 */
	@Override
	public void onEndLevel() {
	}

	/**
	 * Returns the constant, so callers get 9 without knowing the concrete class.
	 */
	@Override
	public int getLevelNumber() {
		return LEVEL_NUMBER;
	}
	
	/**
	 * Passes 9 and true to the catalogue singleton and returns its boolean unchanged, so the
	 * caller sees exactly what unlockWeapon reports.
	 */
	@Override
	public boolean unlockNewWeapons(){
		return ( WeaponCatalogue.getInstance().unlockWeapon( 9 , true ) );
	}
}
