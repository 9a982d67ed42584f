/*
 * Defines level 11 by filling mWaves with four Wave objects, appended in order from wave1 to
 * wave4. Each Wave is filled through addWaveItem calls in source order. The items mix zombies with
 * plain popups, which take a float and a string resource, and tutorial popups, which also take a
 * texture region from the ResourceManager singleton. wave4 carries as many zombie items as wave3
 * and opens with an info popup in place of the wrecking-ball tutorial. unlockNewWeapons asks the
 * WeaponCatalogue singleton for weapon 10, and the start and end hooks are empty.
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

public class Level_11 extends BaseLevel {

	/**
	 * Returned by getLevelNumber.
	 */
	public static final int LEVEL_NUMBER = 11;

	public Level_11(Entity entity, Scene mainScene,
			final PhysicsWorld mPhysicsWorld, GameCamera camera,
			int player) {

		// The arguments go unchanged to BaseLevel.
		super(entity, mainScene, mPhysicsWorld, camera, player);

	}

    @Override
    public void buildLevelWaves(){
    	
        Wave wave1 = new Wave();
        // Passes 0 to setInitialCameraPosition, whereas levels 10 and 12 pass 1.
        wave1.setInitialCameraPosition(0);
        
        // The local item is reassigned later for wave3's wrecking-ball tutorial. That is harmless,
        // because this instance has already been added to wave1 by then.
        WaveItemPopupTutorial item = new WaveItemPopupTutorial(1f, R.string.level11_1_title, R.string.level11_1_desc, ResourceManager.getInstance().mZombieBabyHeadTextureRegion);
        wave1.addWaveItem(item);        
        
        wave1.addWaveItem(new WaveItemZombie(6, 1f, 0));
        wave1.addWaveItem(new WaveItemZombie(6, 2f, 0));
        wave1.addWaveItem(new WaveItemZombie(6, 3f, 0));
        // The popup at 4.75f is added last, after the three zombie items at 1f, 2f and 3f.
        wave1.addWaveItem(new WaveItemPopup(4.75f, R.string.level11_info_1));
        
        mWaves.add(wave1);
        
        /**
         * WAVE 2
         */
        
        Wave wave2 = new Wave();
        
        // wave2 calls neither camera setter, unlike the other three waves, and it opens with an
        // info popup.
        wave2.addWaveItem(new WaveItemPopup(1.5f, R.string.level11_info_2));
       
        wave2.addWaveItem(new WaveItemZombie(0, 4f, 0));
        wave2.addWaveItem(new WaveItemZombie(0, 4f, 0));
        wave2.addWaveItem(new WaveItemZombie(0, 4f, 0));          
        // Unlike the other six-argument items, which end with an R.string id, this one ends with
        // -1.
        wave2.addWaveItem(new WaveItemZombie(6, 4f, 0, 3, 100, -1));
        wave2.addWaveItem(new WaveItemZombie(3, 4f, 0));
        wave2.addWaveItem(new WaveItemZombie(5, 4f, 0));
        wave2.addWaveItem(new WaveItemZombie(6, 4f, 0));
        wave2.addWaveItem(new WaveItemZombie(3, 4f, 0));
        wave2.addWaveItem(new WaveItemZombie(3, 4f, 0));
        // Two info popups frame this wave's zombies: the one at 1.5f comes before the 4f group,
        // and this one at 7f comes before the items from 8f to 16f.
        wave2.addWaveItem(new WaveItemPopup(7f, R.string.level11_info_3));
        wave2.addWaveItem(new WaveItemZombie(6, 8f, 0));
        wave2.addWaveItem(new WaveItemZombie(6, 9f, 0));
        wave2.addWaveItem(new WaveItemZombie(6, 10f, 0));
        wave2.addWaveItem(new WaveItemZombie(6, 10f, 0));
        wave2.addWaveItem(new WaveItemZombie(1, 11f, 0));
        wave2.addWaveItem(new WaveItemZombie(1, 12f, 0));        
        wave2.addWaveItem(new WaveItemZombie(1, 13f, 0));
        wave2.addWaveItem(new WaveItemZombie(5, 14f, 0));
        wave2.addWaveItem(new WaveItemZombie(3, 15f, 0));
        wave2.addWaveItem(new WaveItemZombie(1, 16f, 0));
        
               
        mWaves.add(wave2);
        
        /**
         * WAVE 3
         */
        
        Wave wave3 = new Wave();
        // wave3 and wave4 both pass 2 to setCameraPosition.
        wave3.setCameraPosition(2);
        
        wave3.addWaveItem(new WaveItemZombie(0, 2f, 1));
        wave3.addWaveItem(new WaveItemZombie(0, 2f, 1));
        // The argument list matches the third item of wave4 exactly, including
        // R.string.level11_weapon1.
        wave3.addWaveItem(new WaveItemZombie(0, 4f, 1, 3, 5, R.string.level11_weapon1));
        
        // tutorial wrecking ball
        item = new WaveItemPopupTutorial(6f, R.string.level11_2_title, R.string.level11_2_desc, ResourceManager.getInstance().mWreckingBallTextureRegion);
        // The tutorial at 6f is inserted after items at 2f and 4f and before more 4f items, so
        // insertion order does not follow the float values in this wave.
        wave3.addWaveItem(item);
      
        wave3.addWaveItem(new WaveItemZombie(3, 4f, 1));
        wave3.addWaveItem(new WaveItemZombie(5, 4f, 1));
        wave3.addWaveItem(new WaveItemZombie(2, 4f, 1));
        wave3.addWaveItem(new WaveItemZombie(3, 4f, 1));
        wave3.addWaveItem(new WaveItemZombie(3, 4f, 1));
        
        // arrive enemies
        wave3.addWaveItem(new WaveItemZombie(6, 6f, 1));
        wave3.addWaveItem(new WaveItemZombie(6, 7f, 1));
        wave3.addWaveItem(new WaveItemZombie(6, 8f, 1));
        wave3.addWaveItem(new WaveItemZombie(6, 9f, 1));
        wave3.addWaveItem(new WaveItemZombie(6, 10f, 1));
        wave3.addWaveItem(new WaveItemZombie(6, 10f, 1));
        wave3.addWaveItem(new WaveItemZombie(1, 11f, 1));
        wave3.addWaveItem(new WaveItemZombie(1, 12f, 1));
        
        // Here the five-argument item sits at 12f, after the plain 11f and 12f items. In wave4 the
        // same form takes the 11f slot instead.
        wave3.addWaveItem(new WaveItemZombie(1, 12f, 1, 2, 100));
        
        wave3.addWaveItem(new WaveItemZombie(1, 13f, 1));      
        wave3.addWaveItem(new WaveItemZombie(5, 14f, 1));
        wave3.addWaveItem(new WaveItemZombie(3, 15f, 1));
        wave3.addWaveItem(new WaveItemZombie(3, 15f, 1));
        
        // wave3 holds 21 zombie items.
        mWaves.add(wave3);
        
        /**
         * WAVE 4: repeated wave 3 version
         */
        Wave wave4 = new Wave();
        wave4.setCameraPosition(2);
        
        // wave4 has no tutorial. Its info popup comes first, and its 21 zombie items match wave3's
        // count.
        wave4.addWaveItem(new WaveItemPopup(1.5f, R.string.level11_info_4));
        
        wave4.addWaveItem(new WaveItemZombie(0, 2f, 1));
        wave4.addWaveItem(new WaveItemZombie(0, 2f, 1));
        wave4.addWaveItem(new WaveItemZombie(0, 4f, 1, 3, 5, R.string.level11_weapon1));
      
        wave4.addWaveItem(new WaveItemZombie(3, 4f, 1));
        wave4.addWaveItem(new WaveItemZombie(5, 4f, 1));
        wave4.addWaveItem(new WaveItemZombie(2, 4f, 1));
        wave4.addWaveItem(new WaveItemZombie(3, 4f, 1));
        wave4.addWaveItem(new WaveItemZombie(3, 4f, 1));
        
        // arrive enemies
        wave4.addWaveItem(new WaveItemZombie(6, 6f, 1));
        wave4.addWaveItem(new WaveItemZombie(6, 7f, 1));
        wave4.addWaveItem(new WaveItemZombie(6, 8f, 1));
        wave4.addWaveItem(new WaveItemZombie(6, 9f, 1));
        wave4.addWaveItem(new WaveItemZombie(6, 10f, 1));
        wave4.addWaveItem(new WaveItemZombie(6, 10f, 1));
        // This is the five-argument item that wave3 places at 12f.
        wave4.addWaveItem(new WaveItemZombie(1, 11f, 1, 2, 100));
        wave4.addWaveItem(new WaveItemZombie(1, 12f, 1));
        wave4.addWaveItem(new WaveItemZombie(1, 12f, 1));        
        wave4.addWaveItem(new WaveItemZombie(1, 13f, 1));      
        wave4.addWaveItem(new WaveItemZombie(5, 14f, 1));
        wave4.addWaveItem(new WaveItemZombie(3, 15f, 1));
        wave4.addWaveItem(new WaveItemZombie(3, 15f, 1));
        
        mWaves.add(wave4);
         
    }
    
    @Override
    public int getLevelNumber() {
        return LEVEL_NUMBER;
    }
    
    @Override
    public boolean unlockNewWeapons(){
        // Returns the result of unlockWeapon for weapon 10 with false, the same pattern level 10
        // uses for weapon 5.
        boolean unlocked = WeaponCatalogue.getInstance().unlockWeapon(10, false);
        return unlocked;
    }

    /**
     * Both hooks are empty, so no level-specific code runs at start or end.
     */
    @Override
    public void onStartLevel() {
    }

    @Override
    public void onEndLevel() {
    }


}
