/*
 * Defines a level with a single wave that holds only a tutorial popup showing the zombie baby head
 * image, and unlocks the wrecking ball when the level is finished. buildLevelWaves adds no zombie
 * items, so the wave contains nothing but that popup. The start and end hooks are empty.
 */
package dalveLio.killTheZombies.levels.chapter1;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.levels.BaseLevel;
import dalveLio.killTheZombies.levels.Wave;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopupTutorial;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Level11 extends BaseLevel {
    // ===========================================================
    // Constants
    // ===========================================================
    public static final int LEVEL_NUMBER = 10;

    // ===========================================================
    // Constructors
    // ===========================================================

    public Level11(Entity pGameScene, Scene pMovingScene,
                   PhysicsWorld pPhysicsWorld, GameCamera pCamera, int gameType) {
        // Passes every argument unchanged to BaseLevel; the class adds no fields.
        super(pGameScene, pMovingScene, pPhysicsWorld, pCamera, gameType);
    }
    @Override
    public void buildLevelWaves() {
        Wave wave1 = new Wave();
        // Sets the initial camera position to 0, where level10 passes 1. No later wave follows, so
        // setCameraPosition is never called here.
        wave1.setInitialCameraPosition(0);
        // The image is the ResourceManager singleton's zombie baby head texture region, not one of
        // the mTutorial regions that the other levels show.
        wave1.addWaveItem(new WaveItemPopupTutorial(1.0f, "僵尸婴儿", "千万别让这小家伙伤到了! 他看起来挺可爱.. 不过, 还是不能让他接近货车!", ResourceManager.getInstance().mZombieBabyHeadTextureRegion));
        // After this add, mWaves holds exactly one entry.
        mWaves.add(wave1);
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
        // Returns the catalogue's result for the wrecking ball unchanged. level10 unlocks the same
        // weapon with the same false flag.
        return WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.WRECKING_BALL_ID, false);
    }
}
