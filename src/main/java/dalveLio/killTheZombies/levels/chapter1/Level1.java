/*
 * Defines the first level as three waves, which buildLevelWaves builds once and appends to the
 * inherited mWaves list, and names the weapons unlocked when the level is finished. The first wave
 * chains two tutorial popups, a plain popup and one zombie item that carries a message. The later
 * two waves each hold three short zombie items, and the third opens with a popup. The start and
 * end hooks do nothing.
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

public class Level1 extends BaseLevel {
    // ===========================================================
    // Constants
    // ===========================================================
    public static final int LEVEL_NUMBER = 1;
    // ===========================================================
    // Constructors
    // ===========================================================
    public Level1(Entity pGameScene, Scene pMovingScene,
                  PhysicsWorld pPhysicsWorld, GameCamera pCamera, int gameType) {
        // Passes every argument unchanged to BaseLevel; this class keeps no state of its own.
        super(pGameScene, pMovingScene, pPhysicsWorld, pCamera, gameType);
    }
    @Override
    public void buildLevelWaves() {
        Wave wave1 = new Wave();
        // Only the first wave sets a zoom level; wave2 and wave3 never call setZoomLevel, so they
        // keep whatever a new Wave starts with.
        wave1.setZoomLevel(1.0f);
        // Items sit in the wave in the order added, so the two tutorials come ahead of the ready
        // popup and the zombie item. Their float values (2.0, 4.0, 3.0, then 5.0) do not rise in
        // step with that order.
        wave1.addWaveItem(new WaveItemPopupTutorial(2.0f, "任务", "这里有僵尸! 他们速度很慢,但是富有攻击性. 千万别让他们到达你的货车! 人类的存亡就靠你了!!", ResourceManager.getInstance().mTutorialZombieNormal));
        wave1.addWaveItem(new WaveItemPopupTutorial(4.0f, "武器", "你的武器就是你的手指. 试试将僵尸挑起扔到墙壁上!", ResourceManager.getInstance().mTutorialFinger));
        wave1.addWaveItem(new WaveItemPopup(3.0f, "准备好!!"));
        // This is the only six-argument zombie item in the level: it adds the ints 2 and -1 and a
        // message string, while every other zombie item here passes just two values.
        wave1.addWaveItem(new WaveItemZombie(0, 5.0f, 0, 2, -1, "干得好! 这是它们罪有应得!"));
        // Waves are appended in build order, so this one is the first entry of mWaves and wave3
        // ends up last.
        mWaves.add(wave1);
        Wave wave2 = new Wave();
        wave2.addWaveItem(new WaveItemPopupTutorial(1.0f, "收集星星", "僵尸死后会 出现星星.", ResourceManager.getInstance().mTutorialStar));
        // Three zombie items, all with first argument 0, whose second argument rises 2.0, 2.5,
        // 3.0.
        wave2.addWaveItem(new WaveItemZombie(0, 2.0f));
        wave2.addWaveItem(new WaveItemZombie(0, 2.5f));
        wave2.addWaveItem(new WaveItemZombie(0, 3.0f));
        mWaves.add(wave2);

        Wave wave3 = new Wave();
        wave3.addWaveItem(new WaveItemPopup(0.0f, "最后一波僵尸!"));
        // Same three-item shape as wave2 but with smaller second arguments, 1.0, 1.3 and 1.5,
        // after a popup whose float is 0.0.
        wave3.addWaveItem(new WaveItemZombie(0, 1.0f));
        wave3.addWaveItem(new WaveItemZombie(0, 1.3f));
        wave3.addWaveItem(new WaveItemZombie(0, 1.5f));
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
     * Both lifecycle hooks are empty, so starting or ending this level adds nothing beyond what
     * BaseLevel does.
     */
    @Override
    public void onStartLevel() {

    }
    @Override
    public boolean unlockNewWeapons() {
        // The result of unlocking the weapon slots is discarded. The method reports only the
        // outcome for the books, so a caller cannot tell from the return value whether the slots
        // were unlocked.
        WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.WEAPON_SLOTS, false);
        return WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.BOOK_ID, false);
    }
}
