/*
 * Level 5 is built the same way as the other levels: buildLevelWaves appends four Waves to the
 * inherited mWaves list, one per block. The first wave sets an initial camera position, and the
 * later waves set a camera position. The zombie items here use 3 as a first argument as well as 0
 * and 1. Two six-argument items pass string resource ids in the last slot instead of -1.
 * unlockNewWeapons passes 0 and false to the WeaponCatalogue singleton.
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

public class Level_05 extends BaseLevel {

    public static final int LEVEL_NUMBER = 5;

    /**
     * Forwards every argument to BaseLevel without change; the waves are built only when
     * buildLevelWaves is called.
     */
    public Level_05(Entity pGameLayer, Scene pScene, PhysicsWorld physicsWorld, GameCamera pGameCamera, int pLevelDifficulty) {
        super(pGameLayer, pScene, physicsWorld, pGameCamera, pLevelDifficulty);
    }

    @Override
    public int getLevelNumber() {
        return LEVEL_NUMBER;
    }

    @Override
    public boolean unlockNewWeapons() {
        // Returns whatever the catalogue reports for 0 with false.
        return WeaponCatalogue.getInstance().unlockWeapon(0, false);
    }

    @Override
    public void buildLevelWaves() {
        Wave wave;
        /* WAVE 1 */
        {
            wave = new Wave();
            // Only this wave calls setInitialCameraPosition; waves 2 to 4 call setCameraPosition.
            wave.setInitialCameraPosition(2);

            // The tutorial uses the rugby zombie head region as its picture and sits at 0, ahead
            // of the popup at 0.5f.
            wave.addWaveItem(new WaveItemPopupTutorial(0, R.string.level5_1_title, R.string.level5_1_desc, ResourceManager.getInstance().mZombieRugbyHeadTextureRegion));
            wave.addWaveItem(new WaveItemPopup(0.5f, R.string.level5_info_1));

            // First argument 3 appears in this level only; Level_04 uses 0 and 1.
            wave.addWaveItem(new WaveItemZombie(3, 0.7f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 3.7f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 4.3f, 1)); // level2

            wave.addWaveItem(new WaveItemZombie(0, 6.3f, 1)); // level2
            // Shares 0 and 6.3f with the item above. Each addWaveItem call adds its own item, so
            // both are kept.
            wave.addWaveItem(new WaveItemZombie(0, 6.3f, 1, 1, 1, -1));
            wave.addWaveItem(new WaveItemZombie(1, 9, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 9, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 10, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 12, 1)); // level2

            wave.addWaveItem(new WaveItemZombie(0, 9, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 9.2f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 12, 1)); // level2
            // Uses 2 and 2 in the fourth and fifth slots, where most six-argument items pass 100
            // in the fifth.
            wave.addWaveItem(new WaveItemZombie(1, 15, 1, 2, 2, -1));

            wave.addWaveItem(new WaveItemZombie(0, 16, 1)); // level2

            mWaves.add(wave);
        }

        /* WAVE 2 */
        {
            wave = new Wave();
            wave.setCameraPosition(2);

            wave.addWaveItem(new WaveItemZombie(3, 0.7f, 1)); // level2

            wave.addWaveItem(new WaveItemZombie(3, 3.7f, 1)); // level2

            // This popup at 4.0f is added before the tutorial at 0.0f, so the adding order does
            // not follow the first argument of these items.
            wave.addWaveItem(new WaveItemPopup(4.0f, R.string.level5_info_2));
            wave.addWaveItem(new WaveItemPopupTutorial(0.0f, R.string.level5_2_title, R.string.level5_2_desc, ResourceManager.getInstance().mItemRockTextureRegion));

            wave.addWaveItem(new WaveItemZombie(1, 1, 1)); // level2
            // The fifth argument is 4, and the last slot carries the level5_weapon1 string id
            // instead of -1.
            wave.addWaveItem(new WaveItemZombie(0, 1.3f, 1, 3, 4, R.string.level5_weapon1));
            wave.addWaveItem(new WaveItemZombie(1, 2, 1)); // level2

            wave.addWaveItem(new WaveItemZombie(1, 6, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 8, 1, 3, 100, -1));

            wave.addWaveItem(new WaveItemZombie(0, 5, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 5, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 6, 1, 2, 100, -1));

            wave.addWaveItem(new WaveItemZombie(1, 9, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 10, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 10, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 15, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 10, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 15, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 15, 1, 1, 100, -1));

            mWaves.add(wave);
        }

        /* WAVE 3 */
        {
            wave = new Wave();
            wave.setCameraPosition(1);

            wave.addWaveItem(new WaveItemZombie(1, 1, 1)); // level2
            // Third argument 0 here, while the items around it use 1; this wave mixes both values.
            wave.addWaveItem(new WaveItemZombie(0, 1.3f, 0, 3, 100, -1));
            wave.addWaveItem(new WaveItemZombie(1, 2, 1)); // level2

            wave.addWaveItem(new WaveItemZombie(3, 3.7f, 0));
            wave.addWaveItem(new WaveItemZombie(0, 5.5f, 1, 2, 100, -1));

            wave.addWaveItem(new WaveItemZombie(1, 6, 0));
            wave.addWaveItem(new WaveItemZombie(0, 6, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 7, 0));

            wave.addWaveItem(new WaveItemZombie(3, 9.7f, 0));
            wave.addWaveItem(new WaveItemZombie(1, 10, 0));
            wave.addWaveItem(new WaveItemZombie(1, 10, 0));
            wave.addWaveItem(new WaveItemZombie(0, 11, 0));

            // Carries the level5_weapon2 string id in the last slot, the second item in this level
            // to do so.
            wave.addWaveItem(new WaveItemZombie(0, 12, 1, 2, 100, R.string.level5_weapon2));
            wave.addWaveItem(new WaveItemZombie(3, 12.7f, 0));
            wave.addWaveItem(new WaveItemZombie(0, 13.5f, 1, 1, 100, -1));

            // Last zombies
            wave.addWaveItem(new WaveItemZombie(0, 15, 0));
            wave.addWaveItem(new WaveItemZombie(0, 15.5f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 16.8f, 0));

            mWaves.add(wave);
        }

        /* WAVE 4 */
        {
            wave = new Wave();
            wave.setCameraPosition(1);

            wave.addWaveItem(new WaveItemZombie(3, 1, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 2, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(3, 3.7f, 0));

            // Added before the item at 5 on the next line, so the second arguments run out of
            // order within this group as well.
            wave.addWaveItem(new WaveItemZombie(1, 5.5f, 1, 2, 100, -1));
            wave.addWaveItem(new WaveItemZombie(1, 5, 0));

            wave.addWaveItem(new WaveItemZombie(0, 5.5f, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(0, 6, 1)); // level2
            wave.addWaveItem(new WaveItemZombie(1, 6, 0, 2, 100, -1));

            wave.addWaveItem(new WaveItemZombie(0, 7, 0));
            wave.addWaveItem(new WaveItemZombie(1, 7, 1)); // level2

            wave.addWaveItem(new WaveItemZombie(3, 9.7f, 0, 2, 100, -1));
            wave.addWaveItem(new WaveItemZombie(1, 10, 0));

            wave.addWaveItem(new WaveItemZombie(0, 11, 0));

            wave.addWaveItem(new WaveItemZombie(3, 12.7f, 0));

            wave.addWaveItem(new WaveItemZombie(0, 13.5f, 1, 1, 100, -1));

            wave.addWaveItem(new WaveItemZombie(3, 14f, 0));

            wave.addWaveItem(new WaveItemZombie(1, 16, 0));
            wave.addWaveItem(new WaveItemZombie(0, 16, 0));

            wave.addWaveItem(new WaveItemZombie(0, 16.8f, 0, 2, 100, -1));

            mWaves.add(wave);
        }
    }

    /**
     * Both hooks are empty overrides, as in Level_04.
     */
    @Override
    public void onStartLevel() {
    }

    @Override
    public void onEndLevel() {
    }

}
