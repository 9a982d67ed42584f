/*
 * Level 4 is a fixed script. buildLevelWaves fills the inherited mWaves list with four Wave
 * objects in the order they are appended. Each block creates a Wave, sets its zoom or camera, adds
 * popup, tutorial and zombie items, then appends the wave. unlockNewWeapons passes 4 and false to
 * the WeaponCatalogue singleton and returns its answer, and getLevelNumber reports the constant.
 * The start and end hooks add nothing, so everything specific to this level lives in the wave
 * data.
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

public class Level_04 extends BaseLevel {

    /**
     * Returned by getLevelNumber; being public and static, it can be read without building a
     * level.
     */
    public static final int LEVEL_NUMBER = 4;

    /**
     * Passes every argument to BaseLevel unchanged and builds no waves, so mWaves holds nothing
     * from this class until buildLevelWaves runs.
     */
    public Level_04(Entity pGameLayer, Scene pScene, PhysicsWorld physicsWorld, GameCamera pGameCamera, int pLevelDifficulty) {
        super(pGameLayer, pScene, physicsWorld, pGameCamera, pLevelDifficulty);
    }

    @Override
    public int getLevelNumber() {
        return LEVEL_NUMBER;
    }

    @Override
    public boolean unlockNewWeapons() {
        // Returns the catalogue's boolean unchanged; this level unlocks nothing else.
        return WeaponCatalogue.getInstance().unlockWeapon(4, false);
    }

    @Override
    public void buildLevelWaves() {
        // One reference is reused by every block. Each block assigns a fresh Wave before adding
        // items, so no item reaches a wave that was already appended.
        Wave wave;
        /* WAVE 1 */
        {
            wave = new Wave();
            // Only this wave sets a zoom level; the later waves set a camera position instead.
            wave.setZoomLevel(1.0f);

            // The popup uses a first argument of 0 and the tutorial below uses 3.0f, both ahead of
            // the first zombie items at 4.
            wave.addWaveItem(new WaveItemPopup(0, R.string.level4_info_1));

            // The tutorial takes the shared empty-item texture region from the ResourceManager
            // singleton as its picture.
            wave.addWaveItem(new WaveItemPopupTutorial(3.0f, R.string.level4_1_title, R.string.level4_1_desc, ResourceManager.getInstance().mItemEmptyTextureRegion));

            // 1rst left
            wave.addWaveItem(new WaveItemZombie(0, 4));
            wave.addWaveItem(new WaveItemZombie(0, 4.3f));
            wave.addWaveItem(new WaveItemZombie(0, 4.4f));
            wave.addWaveItem(new WaveItemZombie(0, 4.6f));
            wave.addWaveItem(new WaveItemZombie(0, 4.8f));
            // 1rst right
            wave.addWaveItem(new WaveItemZombie(1, 4));
            wave.addWaveItem(new WaveItemZombie(1, 6));
            wave.addWaveItem(new WaveItemZombie(1, 7));
            wave.addWaveItem(new WaveItemZombie(1, 8));
            // 2nd left
            wave.addWaveItem(new WaveItemZombie(0, 6));
            wave.addWaveItem(new WaveItemZombie(0, 7));
            wave.addWaveItem(new WaveItemZombie(0, 13));
            // 2nd right
            wave.addWaveItem(new WaveItemZombie(1, 13.5f));
            // 2nd end left
            wave.addWaveItem(new WaveItemZombie(0, 14));
            wave.addWaveItem(new WaveItemZombie(0, 14.5f));
            // 2nd end right
            wave.addWaveItem(new WaveItemZombie(1, 15));
            // 2nd end last zombie left
            wave.addWaveItem(new WaveItemZombie(0, 15.5f, 0, 3, 100, -1));

            // 3rd single zombie left
            wave.addWaveItem(new WaveItemZombie(0, 18.5f));

            // 4th single zombie left
            wave.addWaveItem(new WaveItemZombie(0, 20.7f));
            // 4th single zombie right
            wave.addWaveItem(new WaveItemZombie(1, 23f));

            // 5rst sequence begin left
            wave.addWaveItem(new WaveItemZombie(0, 24));
            // 5rst sequence continue left
            wave.addWaveItem(new WaveItemZombie(0, 25.5f));

            // 5rst sequence end left
            wave.addWaveItem(new WaveItemZombie(0, 27, 0, 3, 100, -1));

            // 5rst sequence (mid) continue right
            wave.addWaveItem(new WaveItemZombie(1, 30));

            // 6rst left
            wave.addWaveItem(new WaveItemZombie(0, 33.5f));

            // Appending fixes this wave as the first entry of mWaves; the order of the appends
            // sets the order of the waves.
            mWaves.add(wave);
        }

        /* WAVE 2 */
        {
            wave = new Wave();
            // Waves 3 and 4 pass 1 here instead of 2.
            wave.setCameraPosition(2);

            wave.addWaveItem(new WaveItemPopup(0, R.string.level4_info_2));

            // 1rst right
            wave.addWaveItem(new WaveItemZombie(1, 3, 1, 2, 100, -1));

            // Three-argument form with 1 as the third argument; the trailing comments tag every
            // such call as level2.
            wave.addWaveItem(new WaveItemZombie(1, 3.5f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 4, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 5, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 5.5f, 1)); // level2

            // The second argument jumps from 5.5 to 9.5 here, leaving a gap between the two groups
            // of this side.
            wave.addWaveItem(new WaveItemZombie(1, 9.5f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 10, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 10.5f, 1)); // level2

            // 2rst left
            wave.addWaveItem(new WaveItemZombie(0, 13, 1, 2, 100, -1));
            wave.addWaveItem(new WaveItemZombie(0, 13.4f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 13.8f, 1)); // level2

            wave.addWaveItem(new WaveItemZombie(0, 18, 1)); // level2
            // 3rst left
            wave.addWaveItem(new WaveItemZombie(0, 19, 1, 1, 100, -1));
            wave.addWaveItem(new WaveItemZombie(0, 20, 1)); // level2

            // 2rst right
            wave.addWaveItem(new WaveItemZombie(1, 21, 1)); // level2
            // 3rst right
            wave.addWaveItem(new WaveItemZombie(1, 23, 1)); // level2

            // 4rst left
            wave.addWaveItem(new WaveItemZombie(0, 23, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 24, 1)); // level2

            // 5rst left
            wave.addWaveItem(new WaveItemZombie(0, 25, 1, 2, 100, -1));

            wave.addWaveItem(new WaveItemZombie(0, 26, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 27, 1)); // level2

            wave.addWaveItem(new WaveItemZombie(1, 31, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 33, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 34, 1)); // level2

            // 6rst left
            wave.addWaveItem(new WaveItemZombie(0, 35, 1, 3, 100, -1));

            mWaves.add(wave);
        }

        /* WAVE 3 */
        {
            wave = new Wave();
            wave.setCameraPosition(1);

            wave.addWaveItem(new WaveItemPopup(0, R.string.level4_info_3));

            // 1rst left
            wave.addWaveItem(new WaveItemZombie(0, 4));
            wave.addWaveItem(new WaveItemZombie(0, 4.3f, 0, 2, 100, -1));
            wave.addWaveItem(new WaveItemZombie(0, 4.4f));
            wave.addWaveItem(new WaveItemZombie(0, 4.6f));
            wave.addWaveItem(new WaveItemZombie(0, 4.8f));

            // 2rst continue right
            wave.addWaveItem(new WaveItemZombie(1, 4));
            // 2rst end right
            wave.addWaveItem(new WaveItemZombie(1, 5));
            // 2rst last right
            wave.addWaveItem(new WaveItemZombie(1, 6, 0, 2, 100, -1));

            // 2rst continue left
            wave.addWaveItem(new WaveItemZombie(0, 7));
            wave.addWaveItem(new WaveItemZombie(0, 8));

            // 3rst continue right
            wave.addWaveItem(new WaveItemZombie(1, 15));

            // 3rst left
            wave.addWaveItem(new WaveItemZombie(0, 18));

            // 4rst right
            wave.addWaveItem(new WaveItemZombie(1, 19, 0, 2, 100, -1));
            wave.addWaveItem(new WaveItemZombie(1, 22));
            wave.addWaveItem(new WaveItemZombie(1, 25));

            // Added after items whose second argument reaches 25, yet it starts back at 3. The
            // item list is therefore not kept in ascending order of that argument, and these items
            // interleave with the earlier ones at 3 to 10.5.
            wave.addWaveItem(new WaveItemZombie(0, 3, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 3.5f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 4, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 4.5f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 5, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 5.5f, 1)); // level2

            wave.addWaveItem(new WaveItemZombie(0, 9, 1)); // level2

            // The one six-argument item among this run of level2 items, with 1 as its third
            // argument.
            wave.addWaveItem(new WaveItemZombie(1, 9.5f, 1, 3, 100, -1));

            wave.addWaveItem(new WaveItemZombie(0, 10, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 10.5f, 1)); // level2

            mWaves.add(wave);
        }

        /* WAVE 4 */
        {
            wave = new Wave();
            wave.setCameraPosition(1);
            // The last wave holds only this popup and the single zombie below.
            wave.addWaveItem(new WaveItemPopup(0, R.string.level4_info_4));
            wave.addWaveItem(new WaveItemZombie(0, 3));
            mWaves.add(wave);
        }
    }

    /**
     * The start and end hooks both do nothing for this level.
     */
    @Override
    public void onStartLevel() {
    }

    @Override
    public void onEndLevel() {
    }

}
