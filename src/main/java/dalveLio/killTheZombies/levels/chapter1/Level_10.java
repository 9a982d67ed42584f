/*
 * Defines level 10 as a BaseLevel subclass whose real work is filling mWaves with two Wave objects
 * in buildLevelWaves. Each Wave is filled through addWaveItem calls in source order and then
 * appended, so wave1 sits before wave2 in the list. unlockNewWeapons asks the WeaponCatalogue
 * singleton for weapon 5 and returns its answer. The start and end hooks do nothing.
 */
package dalveLio.killTheZombies.levels.chapter1;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.R;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.levels.BaseLevel;
import dalveLio.killTheZombies.levels.Wave;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopupTutorial;
import dalveLio.killTheZombies.levels.waveItem.WaveItemZombie;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Level_10 extends BaseLevel {

	/**
	 * Returned by getLevelNumber; being public static, it can be read without an instance.
	 */
	public static final int LEVEL_NUMBER = 10;

	public Level_10(Entity entity, Scene mainScene,
			final PhysicsWorld mPhysicsWorld, GameCamera camera,
			int player) {

		// All five constructor arguments go straight to BaseLevel, and the class declares no
		// instance fields of its own.
		super(entity, mainScene, mPhysicsWorld, camera, player);

	}

    @Override
    public void buildLevelWaves(){
    	
        // Only wave1 calls setInitialCameraPosition, while wave2 calls setCameraPosition; both
        // pass 1.
        Wave wave1 = new Wave();       
        wave1.setInitialCameraPosition(1);
        
        // tutorial
        WaveItemPopupTutorial item = new WaveItemPopupTutorial(1f, R.string.level10_1_title, R.string.level10_1_desc, ResourceManager.getInstance().mTutorialStar);
        // The tutorial popup is added before any zombie item, and its icon is mTutorialStar from
        // the ResourceManager singleton.
        wave1.addWaveItem(item);    
        
        // In this wave every item whose first argument is 2 passes 0 as its third argument, and
        // every item with 4 passes 1. wave2 swaps those two third values.
        wave1.addWaveItem(new WaveItemZombie(2, 2f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 2f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 3f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 6f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 6f, 1));
        
        wave1.addWaveItem(new WaveItemZombie(2, 7f, 0));
        // This is the only item in the level built with the six-argument form, which ends with the
        // string resource R.string.level10_weapon1.
        wave1.addWaveItem(new WaveItemZombie(4, 7f, 1, 2, 4, R.string.level10_weapon1));
          
        wave1.addWaveItem(new WaveItemZombie(2, 11f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 11f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 14f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 15f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 17f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 18f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 19f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 20f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 22f, 1));
        
        // This wave has one five-argument item with a fifth value of 100, and wave2 has two.
        wave1.addWaveItem(new WaveItemZombie(2, 22f, 0, 1, 100));       
        
        wave1.addWaveItem(new WaveItemZombie(4, 22f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 23f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 24f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 25f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 25f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 27f, 1));
        // Both waves hold 24 zombie items whose float values run in the same order, from 2f to
        // 30f; wave1 also holds the tutorial.
        wave1.addWaveItem(new WaveItemZombie(4, 30f, 1));        
        	              
        // Append order fixes list order: wave1 becomes the first entry of mWaves because it is
        // added first.
        mWaves.add(wave1);
        
        /**
         * WAVE 2
         */
        
        Wave wave2 = new Wave();       
        wave2.setCameraPosition(1);

        wave2.addWaveItem(new WaveItemZombie(2, 2f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 2f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 3f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 6f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 6f, 0));		
        
        wave2.addWaveItem(new WaveItemZombie(2, 7f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 7f, 0));
        
        wave2.addWaveItem(new WaveItemZombie(2, 11f, 1, 2, 100));
        
        wave2.addWaveItem(new WaveItemZombie(4, 11f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 14f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 15f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 17f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 18f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 19f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 20f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 22f, 0));
        
        wave2.addWaveItem(new WaveItemZombie(2, 22f, 1, 1, 100));
        
        wave2.addWaveItem(new WaveItemZombie(4, 22f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 23f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 24f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 25f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 25f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 27f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 30f, 0));
        
       
        // wave2 is appended last, so it is the final entry in mWaves for this level.
        mWaves.add(wave2);
        
    }
    
    
    @Override
    public int getLevelNumber() {
        return LEVEL_NUMBER;
    }
    
    @Override
    public boolean unlockNewWeapons(){
        // Returns whatever unlockWeapon reports for weapon 5 with false as its second argument;
        // nothing else is touched here.
        boolean unlocked = WeaponCatalogue.getInstance().unlockWeapon(5, false);
        return unlocked;
    }

    /**
     * Both lifecycle hooks are empty overrides, so starting or ending this level runs no
     * level-specific code.
     */
    @Override
    public void onStartLevel() {
    }

    @Override
    public void onEndLevel() {
    }


}
