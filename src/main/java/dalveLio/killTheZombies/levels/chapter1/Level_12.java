/*
 * Defines level 12 by filling mWaves with four Wave objects in build order, each filled through
 * addWaveItem calls in source order. The waves mix zombie items with info popups and one tutorial
 * popup, whose icon is the gravity item texture region from the ResourceManager singleton. The
 * last wave is short: one info popup followed by a single zombie item. unlockNewWeapons returns
 * false without calling WeaponCatalogue, and the start and end hooks are empty.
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

public class Level_12 extends BaseLevel {

	/**
	 * Returned by getLevelNumber.
	 */
	public static final int LEVEL_NUMBER = 12;

	public Level_12(Entity entity, Scene mainScene,
			final PhysicsWorld mPhysicsWorld, GameCamera camera,
			int player) {

		super(entity, mainScene, mPhysicsWorld, camera, player);

	}

    @Override
    public void buildLevelWaves(){
    	
        Wave wave1 = new Wave();
        // Passes 1 to setInitialCameraPosition. After that, waves 2 and 3 pass 2 to
        // setCameraPosition, and wave4 passes 1.
        wave1.setInitialCameraPosition(1);
        
        // The info popup at 2f is added before the first zombie items, which start at 3f.
        wave1.addWaveItem(new WaveItemPopup(2f, R.string.level12_info_1));
        wave1.addWaveItem(new WaveItemZombie(0, 3f, 0));
        wave1.addWaveItem(new WaveItemZombie(0, 3.5f, 0));
        wave1.addWaveItem(new WaveItemZombie(0, 4f, 0));        
        wave1.addWaveItem(new WaveItemZombie(0, 4f, 1));
        wave1.addWaveItem(new WaveItemZombie(0, 4f, 1));
        // In this level every five-argument item has a fourth value of 2 or 3. Most have a fifth
        // value of 100; the two exceptions, 10 and 2, are in wave3.
        wave1.addWaveItem(new WaveItemZombie(3, 4f, 1, 2, 100));
        wave1.addWaveItem(new WaveItemZombie(0, 5f, 1));
        wave1.addWaveItem(new WaveItemZombie(0, 5f, 1));
      
        wave1.addWaveItem(new WaveItemZombie(0, 5f, 1, 3, 100));
        wave1.addWaveItem(new WaveItemZombie(0, 5f, 1));
        wave1.addWaveItem(new WaveItemZombie(0, 5f, 0));
        wave1.addWaveItem(new WaveItemZombie(0, 5f, 0));
        wave1.addWaveItem(new WaveItemZombie(0, 5f, 0));
        wave1.addWaveItem(new WaveItemZombie(0, 5f, 0));
        wave1.addWaveItem(new WaveItemZombie(0, 8f, 0));
        wave1.addWaveItem(new WaveItemZombie(1, 8f, 0));
        
        wave1.addWaveItem(new WaveItemZombie(1, 8f, 1, 3, 100));
        
        wave1.addWaveItem(new WaveItemZombie(0, 8f, 1));
        // wave1 mixes 0 and 1 as the third argument. Waves 2 and 3 use 1 throughout, and wave4's
        // single zombie uses 0.
        wave1.addWaveItem(new WaveItemZombie(4, 13f, 1));
        
        wave1.addWaveItem(new WaveItemZombie(4, 13f, 0));
        wave1.addWaveItem(new WaveItemZombie(5, 13f, 0));
        wave1.addWaveItem(new WaveItemZombie(5, 15f, 0));
        wave1.addWaveItem(new WaveItemZombie(5, 15f, 1)); 
        
        mWaves.add(wave1);
         
        /**
         * WAVE 2
         */
        
        Wave wave2 = new Wave();
        wave2.setCameraPosition(2);
        
        wave2.addWaveItem(new WaveItemZombie(2, 1f, 1));
        wave2.addWaveItem(new WaveItemZombie(2, 2f, 1));
        
        wave2.addWaveItem(new WaveItemZombie(1, 2f, 1, 3, 100));
        
        // The floats are not added in ascending order here: the 2.4f and 3.5f items are inserted
        // before items at 3f.
        wave2.addWaveItem(new WaveItemZombie(1, 2.4f, 1, 2, 100));
        wave2.addWaveItem(new WaveItemZombie(1, 3f, 1));
        wave2.addWaveItem(new WaveItemZombie(1, 3.5f, 1));
        wave2.addWaveItem(new WaveItemZombie(3, 3f, 1));
        wave2.addWaveItem(new WaveItemZombie(3, 3f, 1));
        wave2.addWaveItem(new WaveItemZombie(5, 3f, 1, 3, 100));
        wave2.addWaveItem(new WaveItemZombie(5, 3f, 1));
        wave2.addWaveItem(new WaveItemZombie(5, 4f, 1));
        wave2.addWaveItem(new WaveItemZombie(5, 4f, 1));
        wave2.addWaveItem(new WaveItemZombie(6, 6f, 1));                 
        wave2.addWaveItem(new WaveItemZombie(0, 6f, 1, 3, 100));
  
       // This info popup at 8f is added last, after every zombie item of wave2, whose floats stop
       // at 6f.
       wave2.addWaveItem(new WaveItemPopup(8f, R.string.level12_info_2));
        
        mWaves.add(wave2);        
        
        /*
         * WAVE 3
         */

        Wave wave3 = new Wave();
        wave3.setCameraPosition(2);
        
        // This is the only tutorial in level 12, and it is the first item of wave3.
        WaveItemPopupTutorial item = new WaveItemPopupTutorial(1f, R.string.level12_1_title, R.string.level12_1_desc, ResourceManager.getInstance().mItemGravityTextureRegion);
        wave3.addWaveItem(item);       
        
        // Fifth value 10, one of only two five-argument items in the level that do not end in 100.
        wave3.addWaveItem(new WaveItemZombie(3, 1f, 1, 3, 10));
        wave3.addWaveItem(new WaveItemZombie(6, 1f, 1));
        wave3.addWaveItem(new WaveItemZombie(6, 2f, 1));
        
        
        wave3.addWaveItem(new WaveItemZombie(5, 2f, 1));
        wave3.addWaveItem(new WaveItemZombie(5, 2f, 1));
        wave3.addWaveItem(new WaveItemZombie(1, 2f, 1, 3, 100));
        // 3.4f is added before 3f, so the floats within this wave are not kept sorted as items are
        // added.
        wave3.addWaveItem(new WaveItemZombie(1, 3.4f, 1));
        wave3.addWaveItem(new WaveItemZombie(1, 3f, 1));
       
        wave3.addWaveItem(new WaveItemZombie(2, 4f, 1));
        // The info popup at 5f is added between items at 4f.
        wave3.addWaveItem(new WaveItemPopup(5f, R.string.level12_info_3));
        wave3.addWaveItem(new WaveItemZombie(4, 4f, 1));
        // Fifth value 2, the other exception to the usual 100.
        wave3.addWaveItem(new WaveItemZombie(4, 4f, 1, 2, 2));
        
        wave3.addWaveItem(new WaveItemZombie(6, 7f, 1));
        wave3.addWaveItem(new WaveItemZombie(6, 7f, 1));
        wave3.addWaveItem(new WaveItemZombie(6, 7f, 1));
        wave3.addWaveItem(new WaveItemZombie(0, 7f, 1));
        wave3.addWaveItem(new WaveItemZombie(0, 7f, 1));
        wave3.addWaveItem(new WaveItemZombie(0, 7f, 1));

        mWaves.add(wave3);
       
        /*
         * WAVE 4
         */

        Wave wave4 = new Wave();
        wave4.setCameraPosition(1);
        
        // The popup at 0.5f comes before the wave's only zombie item.
        wave4.addWaveItem(new WaveItemPopup(0.5f, R.string.level12_info_4));

        // A first argument of 7 appears nowhere else in these three levels, and this is the only
        // zombie in wave4.
        wave4.addWaveItem(new WaveItemZombie(7, 2.5f, 0));
        
        mWaves.add(wave4);
       
        
    }
    
    @Override
    public int getLevelNumber() {
        return LEVEL_NUMBER;
    }
    
    @Override
    public boolean unlockNewWeapons(){
        // Always false, and WeaponCatalogue is never called, so this level unlocks nothing through
        // this method.
        boolean unlocked = false;
        return unlocked;
    }

    /**
     * Both lifecycle hooks are empty overrides.
     */
    @Override
    public void onStartLevel() {
    }

    @Override
    public void onEndLevel() {
    }


}
