/*
 * Describes level 9 of chapter 1 as six scripted waves for the BaseLevel framework. Construction
 * hands every scene, physics, camera and game-type reference straight to BaseLevel, and the class
 * keeps no fields of its own apart from its level-number constant. buildLevelWaves does the real
 * work: it creates each Wave, sets its camera, fills it with zombie, popup and tutorial-popup
 * items, and appends it to the inherited mWaves list. The remaining overrides are small: the start
 * and end hooks are empty, getLevelNumber returns the constant, and unlockNewWeapons hands its
 * result straight back from the WeaponCatalogue singleton.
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

public class level9 extends BaseLevel
{
	/**
	 * Public and static, so other code can read this level's number without an instance.
	 * getLevelNumber returns exactly this value.
	 */
	public static final int LEVEL_NUMBER = 9;

	/**
	 * The constructor stores nothing itself. All state lives in BaseLevel, including the mWaves
	 * list that buildLevelWaves fills.
	 */
	public level9(final Entity pUIScene, final Scene pMainScene, final PhysicsWorld pPhysicsWorld, final GameCamera pCamera, final int gameType )
	{
		super(pUIScene, pMainScene, pPhysicsWorld, pCamera, gameType);
	}

	/**
	 * This body is empty and does not call super, so any onStartLevel body in BaseLevel does not
	 * run for this level.
	 */
	@Override
	public void onStartLevel()
	{
		
	}
	
	/**
	 * This body is empty and does not call super, so any onEndLevel body in BaseLevel is skipped
	 * for this level.
	 */
	@Override
	public void onEndLevel()
	{
		
	}

	/**
	 * Waves are appended to mWaves in the order they are built, so lWave1 sits at index 0 and
	 * lWave6 at index 5. Reordering the blocks below reorders the level.
	 */
	@Override
	public void buildLevelWaves()
	{		
		// First wave: set the initial camera position
		Wave lWave1 = new Wave();
		// Only the first wave sets a zoom level and uses setInitialCameraPosition. Later waves
		// call setCameraPosition and never touch zoom.
		lWave1.setZoomLevel(1.0f);
		lWave1.setInitialCameraPosition(0);
		// Uses the two-argument form of WaveItemZombie. Through the next group the first argument
		// alternates between 0 and 5 while the float rises by 1.0 per item.
		lWave1.addWaveItem( new WaveItemZombie( 0, 2.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 3.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 4.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 5.0f ));
		// The popup shares the float value 5.0 with the zombie item just above it.
		lWave1.addWaveItem( new WaveItemPopup( 5.0f, "我居然还活着!" ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 6.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 7.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 8.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 9.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 10.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 11.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 12.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 13.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 14.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 15.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 16.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 17.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 18.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 19.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 20.0f ));
		
		// From here the first argument shifts mostly to 4 and 5, until the last few items return
		// to alternating 0 and 5.
		lWave1.addWaveItem( new WaveItemZombie( 4, 21.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 4, 22.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 23.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 24.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 4, 25.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 26.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 27.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 28.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 5, 29.0f ));
		lWave1.addWaveItem( new WaveItemZombie( 0, 30.0f ));
		
		mWaves.add( lWave1 );

		Wave lWave2 = new Wave();
		// Unlike lWave1, this wave sets only a camera position, here 2.
		lWave2.setCameraPosition(2);
		// The texture region is read from the ResourceManager singleton while the wave is being
		// built, so the item gets whatever that field holds at that moment.
		lWave2.addWaveItem( new WaveItemPopupTutorial( 4.0f, "时间停止", 
				"需要一点时间来应对僵尸? 试试时间停止武器吧!",
				ResourceManager.getInstance().mItemStopTimeTextureRegion ));
		lWave2.addWaveItem( new WaveItemZombie( 0, 2.0f, 1 ));
		// Five-argument form of WaveItemZombie. Most calls in this level pass 100 as the last
		// value, and a few pass 2, 4, 7 or 0.
		lWave2.addWaveItem( new WaveItemZombie( 2, 3.0f, 1, 1, 100 ));
		lWave2.addWaveItem( new WaveItemPopupTutorial( 6.0f, "僵尸洛克", 
				"跟僵尸洛克问好, 他是个恶霸! 别用手碰它 - 是时候用大型枪支了!",
				ResourceManager.getInstance().mZombieBigHeadTextureRegion ));
		lWave2.addWaveItem( new WaveItemZombie( 0, 5.0f, 1, 2, 2 ));
		lWave2.addWaveItem( new WaveItemZombie( 5, 6.0f, 1, 2, 7 ));
		lWave2.addWaveItem( new WaveItemZombie( 3, 7.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 1, 8.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 0, 9.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 5, 10.0f, 1, 3, 100 ));
		lWave2.addWaveItem( new WaveItemZombie( 1, 11.0f, 1, 3, 100 ));
		lWave2.addWaveItem( new WaveItemZombie( 1, 12.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 1, 13.0f, 1, 2, 100));
		// The popup is added among items whose floats are 13 to 14, but its own float is 5.0.
		// Insertion order here does not follow the float values.
		lWave2.addWaveItem( new WaveItemPopup( 5.0f, "妈的!" ) );
		lWave2.addWaveItem( new WaveItemZombie( 5, 14.0f, 1, 1, 100 ));
		lWave2.addWaveItem( new WaveItemZombie( 2, 15.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 5, 16.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 0, 17.0f, 1 ));
		
		lWave2.addWaveItem( new WaveItemZombie( 4, 18.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 5, 19.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 5, 20.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 4, 21.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 4, 22.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 1, 23.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 1, 24.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 4, 25.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 3, 26.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 3, 27.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 0, 28.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 5, 29.0f, 1 ));
		lWave2.addWaveItem( new WaveItemZombie( 0, 30.0f, 1 ));
		
		mWaves.add( lWave2 );
		
		Wave lWave3 = new Wave();
		lWave3.setCameraPosition(1);
		lWave3.addWaveItem( new WaveItemZombie( 1, 1.0f, 1 ));
		// Six-argument form. The final String is null here, while a text is passed in that slot at
		// the call further down.
		lWave3.addWaveItem( new WaveItemZombie( 0, 1.3f, 0, 3, 100, null ));
		lWave3.addWaveItem( new WaveItemZombie( 1, 2.0f, 1 ));
		lWave3.addWaveItem( new WaveItemZombie( 3, 3.7f, 0 ));
		lWave3.addWaveItem( new WaveItemZombie( 0, 5.5f, 1, 2, 2, null ));
		
		lWave3.addWaveItem( new WaveItemZombie( 1, 6.0f, 0 ));
		lWave3.addWaveItem( new WaveItemZombie( 2, 6.0f, 1 ));
		lWave3.addWaveItem( new WaveItemZombie( 0, 7.0f, 0 ));
		lWave3.addWaveItem( new WaveItemZombie( 3, 9.7f, 0 ));
		// The same arguments are added again just below, so this wave holds two separate items
		// with identical values.
		lWave3.addWaveItem( new WaveItemZombie( 1, 10.0f, 0 ));
		
		lWave3.addWaveItem( new WaveItemZombie( 1, 10.0f, 0 ));
		lWave3.addWaveItem( new WaveItemZombie( 0, 11.0f, 0 ));
		// One of the few six-argument calls that passes text instead of null in the last slot.
		lWave3.addWaveItem( new WaveItemZombie( 4, 12.0f, 1, 2, 100, "挂了!!" ));
		lWave3.addWaveItem( new WaveItemZombie( 3, 12.7f, 0 ));
		lWave3.addWaveItem( new WaveItemZombie( 0, 13.5f, 1, 1, 100, null ));	
		
		lWave3.addWaveItem( new WaveItemZombie( 5, 15.0f, 0 ));
		lWave3.addWaveItem( new WaveItemZombie( 0, 15.5f, 1 ));
		lWave3.addWaveItem( new WaveItemZombie( 4, 16.0f, 0 ));
		lWave3.addWaveItem( new WaveItemZombie( 1, 16.8f, 0 ));
				
		
		mWaves.add( lWave3 );
		
		Wave lWave4 = new Wave();
		lWave4.setCameraPosition(0);
		// A float of 0.0 is the lowest value used in this level.
		lWave4.addWaveItem( new WaveItemZombie( 0, 0.0f, 0, 1, 100 ));
		// The last argument here is 0, where most of the neighbouring five-argument calls pass
		// 100.
		lWave4.addWaveItem( new WaveItemZombie( 4, 2.0f, 0, 3, 0 ));
		lWave4.addWaveItem( new WaveItemZombie( 2, 3.0f, 0, 1, 100 ));		
		lWave4.addWaveItem( new WaveItemZombie( 1, 4.0f ));
		lWave4.addWaveItem( new WaveItemZombie( 3, 4.0f ));
		lWave4.addWaveItem( new WaveItemZombie( 1, 4.0f ));
		lWave4.addWaveItem( new WaveItemZombie( 5, 5.0f ));
		// Inserted after an item with float 5.0 although its own float is 4.0. Any ordering by
		// that value would have to come from Wave, not from this list.
		lWave4.addWaveItem( new WaveItemZombie( 0, 4.0f ));
		lWave4.addWaveItem( new WaveItemZombie( 1, 5.0f, 0, 3, 100 ));
		lWave4.addWaveItem( new WaveItemZombie( 1, 6.5f ));
		lWave4.addWaveItem( new WaveItemZombie( 0, 5.5f, 0, 1, 100 ));
		lWave4.addWaveItem( new WaveItemZombie( 4, 8.5f ));
		lWave4.addWaveItem( new WaveItemZombie( 1, 9.5f, 0, 1, 100 ));		
		// The same call appears three times, so three distinct items with equal values are added.
		lWave4.addWaveItem( new WaveItemZombie( 0, 15.0f ));
		lWave4.addWaveItem( new WaveItemZombie( 0, 15.0f ));
		lWave4.addWaveItem( new WaveItemZombie( 0, 15.0f ));
		
		mWaves.add( lWave4 );
		
		Wave lWave5 = new Wave();
		lWave5.setCameraPosition(2);
		lWave5.addWaveItem( new WaveItemZombie( 3, 0.7f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 3, 3.7f, 1 ));
		lWave5.addWaveItem( new WaveItemPopup( 4.0f, "哦啊!") );		
		// Float 1.0 follows items at 3.7 and 4.0, so again items are not added in ascending float
		// order.
		lWave5.addWaveItem( new WaveItemZombie( 1, 1.0f, 1 ));
		// A six-argument call whose final slot carries popup text.
		lWave5.addWaveItem( new WaveItemZombie( 0, 1.3f, 1, 3, 4, "把武器抢过来!" ));
		lWave5.addWaveItem( new WaveItemZombie( 1, 2.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 2, 6.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 1, 8.0f, 1, 3, 100, null ));
		lWave5.addWaveItem( new WaveItemZombie( 0, 5.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 0, 5.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 0, 6.0f, 1, 2, 100, null ));		
		lWave5.addWaveItem( new WaveItemZombie( 1, 9.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 5, 10.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 0, 10.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 1, 15.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 4, 10.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 1, 15.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 0, 15.0f, 1, 1, 100, null ));
		lWave5.addWaveItem( new WaveItemZombie( 3, 16.0f, 1 ));
		lWave5.addWaveItem( new WaveItemZombie( 3, 16.0f, 1 ));
		
		mWaves.add( lWave5 );
				
		Wave lWave6 = new Wave();
		// The last wave returns the camera to position 1, the same value lWave3 uses.
		lWave6.setCameraPosition(1);
		lWave6.addWaveItem( new WaveItemZombie( 4, 1.0f, 0 ));
		lWave6.addWaveItem( new WaveItemZombie( 3, 2.0f, 1 ));
		lWave6.addWaveItem( new WaveItemZombie( 4, 3.0f, 0 ));
		lWave6.addWaveItem( new WaveItemZombie( 5, 4.0f, 1, 1, 100 ));
		lWave6.addWaveItem( new WaveItemZombie( 2, 5.0f, 0 ));
		lWave6.addWaveItem( new WaveItemZombie( 4, 6.0f, 1 ));
		lWave6.addWaveItem( new WaveItemZombie( 1, 6.0f, 1 ));
		lWave6.addWaveItem( new WaveItemZombie( 1, 6.0f, 1 ));
		lWave6.addWaveItem( new WaveItemZombie( 0, 7.0f, 0 ));
		lWave6.addWaveItem( new WaveItemZombie( 4, 8.0f, 1 ));
		lWave6.addWaveItem( new WaveItemZombie( 1, 9.0f, 0 ));		
		// The popup shares the float 9.0 with the zombie item added just before it.
		lWave6.addWaveItem( new WaveItemPopup( 9.0f, "这回该完结了吧?!") );
		lWave6.addWaveItem( new WaveItemZombie( 4, 10.0f, 1, 3, 100 ));
		lWave6.addWaveItem( new WaveItemZombie( 1, 11.0f, 0 ));
		lWave6.addWaveItem( new WaveItemZombie( 1, 11.0f, 0 ));
		lWave6.addWaveItem( new WaveItemZombie( 4, 16.0f, 0 ));
		
		mWaves.add( lWave6 );
	}
	
	@Override
	public int getLevelNumber()
	{
		return LEVEL_NUMBER;
	}
	
	@Override
	public boolean unlockNewWeapons()
	{
		// Unlocks the big box. The result is whatever the catalogue returns for this call.
		return WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.BIG_BOX_ID, true);
	}
}
