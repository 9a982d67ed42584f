/*
 * Defines a level of three long waves of zombie items, which buildLevelWaves builds once into the
 * inherited mWaves list, and unlocks the wrecking ball when the level is finished. Each wave is a
 * run of groups: every group opens with an item whose first and third arguments are 2 and 0,
 * followed by items with 4 and 1. Within a wave the second argument never decreases. Only the
 * first wave has a tutorial popup and calls setInitialCameraPosition, while the later two call
 * setCameraPosition instead. The start and end hooks are empty.
 */
package dalveLio.killTheZombies.levels.chapter1;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.levels.BaseLevel;
import dalveLio.killTheZombies.levels.Wave;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopupTutorial;
import dalveLio.killTheZombies.levels.waveItem.WaveItemZombie;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class level10 extends BaseLevel {
    // ===========================================================
    // Constants
    // ===========================================================
    public static final int LEVEL_NUMBER = 10;

    // ===========================================================
    // Constructors
    // ===========================================================

    public level10(Entity pGameScene, Scene pMovingScene,
                   PhysicsWorld pPhysicsWorld, GameCamera pCamera, int gameType) {
        // Passes every argument unchanged to BaseLevel; the class keeps no state of its own.
        super(pGameScene, pMovingScene, pPhysicsWorld, pCamera, gameType);
    }
    @Override
    public void buildLevelWaves() {
        Wave wave1 = new Wave();
        // Sets camera position 1 as the initial one. Waves 2 and 3 repeat the same value through
        // setCameraPosition rather than setInitialCameraPosition.
        wave1.setInitialCameraPosition(1);
        // The popup reuses mTutorialStar, the same region that Level1 shows in its star tutorial.
        wave1.addWaveItem(new WaveItemPopupTutorial(1.0f, "提示", "注意这些爆裂僵尸!", ResourceManager.getInstance().mTutorialStar));
        // Items in this wave are added in non-decreasing order of the second argument, running
        // from 2.0 to 66.0. Nothing in this method sorts them, so the order is kept by hand. Items
        // that share a value, such as the 2.0 pair here, stay in the order they were added.
        wave1.addWaveItem(new WaveItemZombie(2, 2.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 2.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 3.0f, 1));

        wave1.addWaveItem(new WaveItemZombie(2, 5.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 6.0f, 1));
        // Identical arguments still create two separate item objects, so this group holds three
        // zombie items; duplicates are not merged.
        wave1.addWaveItem(new WaveItemZombie(4, 6.0f, 1));

        wave1.addWaveItem(new WaveItemZombie(2, 7.0f, 0));
        // This is one of the two six-argument items in the level, carrying the ints 2 and 4 and a
        // message. The other one is in wave2 at the same 7.0 slot, with 2 and 2.
        wave1.addWaveItem(new WaveItemZombie(4, 7.0f, 1, 2, 4, "我们应该救这个?"));

        wave1.addWaveItem(new WaveItemZombie(2, 11.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 11.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 14.0f, 1));

        wave1.addWaveItem(new WaveItemZombie(2, 15.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 15.0f, 1));

        wave1.addWaveItem(new WaveItemZombie(2, 17.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 17.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 18.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 19.0f, 1));

        wave1.addWaveItem(new WaveItemZombie(2, 20.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 20.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 22.0f, 1));

        // Five-argument form: the extra ints are 1 and 100 here and in wave2, but 1 and 2 at the
        // matching slot in wave3.
        wave1.addWaveItem(new WaveItemZombie(2, 22.0f, 0, 1, 100));
        wave1.addWaveItem(new WaveItemZombie(4, 22.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 23.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 24.0f, 1));

        wave1.addWaveItem(new WaveItemZombie(2, 25.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 25.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 25.0f, 1));

        wave1.addWaveItem(new WaveItemZombie(2, 30.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 30.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 30.0f, 1));

        wave1.addWaveItem(new WaveItemZombie(2, 32.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 32.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 32.0f, 1));

        // Here the last 2/0 leader is followed by a run of 19 items of the 4/1 kind, spread from
        // 36.0 to 66.0, with no further leaders.
        wave1.addWaveItem(new WaveItemZombie(2, 36.0f, 0));
        wave1.addWaveItem(new WaveItemZombie(4, 36.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 37.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 38.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 39.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 40.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 43.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 45.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 47.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 49.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 51.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 52.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 53.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 54.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 57.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 58.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 59.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 62.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 64.0f, 1));
        wave1.addWaveItem(new WaveItemZombie(4, 66.0f, 1));

        // wave1 totals 54 items: the popup plus 53 zombie items, 12 of them with first argument 2
        // and 41 with 4.
        mWaves.add(wave1);

        Wave wave2 = new Wave();

        // Same position 1 as the first wave, but set with setCameraPosition, and this wave has no
        // popup.
        wave2.setCameraPosition(1);
        wave2.addWaveItem(new WaveItemZombie(2, 2.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 2.0f, 1));
        // This wave keeps wave1's grouping but shifts some second arguments, for example 3.5 here
        // against 3.0 in wave1 and 6.5 against 6.0 in the next group.
        wave2.addWaveItem(new WaveItemZombie(4, 3.5f, 1));

        wave2.addWaveItem(new WaveItemZombie(2, 5.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 6.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 6.5f, 1));

        wave2.addWaveItem(new WaveItemZombie(2, 7.0f, 0));
        // This is the second six-argument item, with the extra ints 2 and 2 and its own message.
        wave2.addWaveItem(new WaveItemZombie(4, 7.0f, 1, 2, 2, "我要!"));
        wave2.addWaveItem(new WaveItemZombie(4, 8.0f, 1));

        wave2.addWaveItem(new WaveItemZombie(2, 12.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 12.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 13.0f, 1));

        wave2.addWaveItem(new WaveItemZombie(2, 15.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 15.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 16.0f, 1));

        wave2.addWaveItem(new WaveItemZombie(2, 17.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 17.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 18.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 19.0f, 1));

        wave2.addWaveItem(new WaveItemZombie(2, 20.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 20.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 20.0f, 1));

        wave2.addWaveItem(new WaveItemZombie(2, 22.0f, 0, 1, 100));
        wave2.addWaveItem(new WaveItemZombie(4, 22.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 23.0f, 1));

        // This group is longer than the rest: four 4/1 items, at 25.0 to 29.0, come before the
        // next 2/0 leader at 30.0.
        wave2.addWaveItem(new WaveItemZombie(2, 25.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 25.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 26.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 28.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 29.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(2, 30.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 30.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 30.0f, 1));

        wave2.addWaveItem(new WaveItemZombie(2, 32.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 32.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 32.0f, 1));

        // The closing run has one leader and 18 items of the 4/1 kind, from 36.0 to 64.0.
        wave2.addWaveItem(new WaveItemZombie(2, 36.0f, 0));
        wave2.addWaveItem(new WaveItemZombie(4, 36.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 37.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 38.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 39.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 40.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 43.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 45.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 47.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 49.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 51.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 52.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 53.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 54.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 57.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 58.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 59.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 62.0f, 1));
        wave2.addWaveItem(new WaveItemZombie(4, 64.0f, 1));

        // wave2 totals 55 zombie items, 12 with first argument 2 and 43 with 4.
        mWaves.add(wave2);

        Wave wave3 = new Wave();

        // Repeats position 1 through setCameraPosition, the same as wave2.
        wave3.setCameraPosition(1);
        wave3.addWaveItem(new WaveItemZombie(2, 2.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 2.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 3.0f, 1));

        wave3.addWaveItem(new WaveItemZombie(2, 5.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 6.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 7.0f, 1));

        wave3.addWaveItem(new WaveItemZombie(2, 7.0f, 0));
        // Five-argument item with the extra ints 2 and 4 but no message, unlike the six-argument
        // items that fill this 7.0 slot in the earlier waves.
        wave3.addWaveItem(new WaveItemZombie(4, 7.0f, 1, 2, 4));
        wave3.addWaveItem(new WaveItemZombie(4, 8.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 9.0f, 1));
        // This group runs to five items, stepping one unit at a time from 7.0 to 10.0.
        wave3.addWaveItem(new WaveItemZombie(4, 10.0f, 1));

        wave3.addWaveItem(new WaveItemZombie(2, 12.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 12.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 13.0f, 1));

        wave3.addWaveItem(new WaveItemZombie(2, 15.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 15.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 17.0f, 1));

        wave3.addWaveItem(new WaveItemZombie(2, 17.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 18.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 19.0f, 1));

        wave3.addWaveItem(new WaveItemZombie(2, 20.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 20.0f, 1));

        // Here the five-argument leader passes 1 and 2 as its extra ints, where the first two
        // waves pass 1 and 100.
        wave3.addWaveItem(new WaveItemZombie(2, 22.0f, 0, 1, 2));
        wave3.addWaveItem(new WaveItemZombie(4, 22.0f, 1));

        wave3.addWaveItem(new WaveItemZombie(2, 25.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 25.0f, 1));

        wave3.addWaveItem(new WaveItemZombie(2, 30.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 30.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 30.0f, 1));

        wave3.addWaveItem(new WaveItemZombie(2, 32.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 32.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 32.0f, 1));

        // The closing run has one leader and 17 items of the 4/1 kind, from 36.0 to 62.0.
        wave3.addWaveItem(new WaveItemZombie(2, 36.0f, 0));
        wave3.addWaveItem(new WaveItemZombie(4, 36.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 37.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 38.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 39.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 40.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 43.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 45.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 47.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 49.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 51.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 52.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 53.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 54.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 57.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 58.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 59.0f, 1));
        wave3.addWaveItem(new WaveItemZombie(4, 62.0f, 1));

        // wave3 totals 50 zombie items, 12 leaders and 38 of the 4/1 kind. Its last second
        // argument, 62.0, is the lowest of the three waves (64.0 and 66.0 in the others). After
        // this add, mWaves holds three entries.
        mWaves.add(wave3);
    }
    // ===========================================================
    // Getter & Setter
    // ===========================================================
    @Override
    public int getLevelNumber() {
        return LEVEL_NUMBER;
    }
    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void onEndLevel() {

    }
    /**
     * Both lifecycle hooks are empty, so the level relies on BaseLevel alone when it starts and
     * ends.
     */
    @Override
    public void onStartLevel() {

    }
    @Override
    public boolean unlockNewWeapons() {
        // Returns the catalogue's result for the wrecking ball unchanged, the same call Level11
        // makes.
        return WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.WRECKING_BALL_ID, false);
    }
}
