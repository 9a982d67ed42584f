/*
 * Defines level 2 as a BaseLevel subclass whose real work is filling the inherited mWaves list
 * with five Wave objects and reporting a weapon unlock. buildLevelWaves creates each wave,
 * optionally sets its camera position, adds a popup or tutorial item followed by WaveItemZombie
 * entries, then appends it, so the list runs wave1 to wave5. The constructor forwards every
 * argument to BaseLevel, and the start and end hooks do nothing.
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

public class level2 extends BaseLevel{
	
	/**
	 * Returned by getLevelNumber, so that method and this constant must stay in step.
	 */
	public static final int LEVEL_NUMBER = 2;
	
	/**
	 * Passes every argument unchanged to BaseLevel; this class keeps no state of its own beyond
	 * what buildLevelWaves adds to mWaves.
	 */
	public level2(Entity pLevelScene, Scene pScene, PhysicsWorld pWorld, GameCamera pCamera, int pGameType) {
		super(pLevelScene, pScene, pWorld, pCamera, pGameType);
	}

	@Override
	
	public void buildLevelWaves() {
		// wave1 never calls setCameraPosition, so it keeps whatever Wave starts with, while waves
		// 2 to 5 all call setCameraPosition(2).
		Wave wave1 = new Wave();
		wave1.addWaveItem(new WaveItemPopup(0.5f, "准备好!"));
		// wave1 uses the two-argument WaveItemZombie form; the later waves pass a third argument
		// of 1.
		wave1.addWaveItem(new WaveItemZombie(0, 1f));
		wave1.addWaveItem(new WaveItemZombie(0, 1.5f));
		mWaves.add(wave1);
		Wave wave2 = new Wave();
		wave2.setCameraPosition(2);
		wave2.addWaveItem(new WaveItemPopup(0.5f, "他们从另一边过来了!"));
		wave2.addWaveItem(new WaveItemZombie(0, 1f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 2.5f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 3.0f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 4.5f, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 5, 1));
		wave2.addWaveItem(new WaveItemZombie(0, 12, 1));
		mWaves.add(wave2);
		
		Wave wave3 = new Wave();
		wave3.setCameraPosition(2);
		wave3.addWaveItem(new WaveItemPopup(0.5f, "增援要来了!"));
		wave3.addWaveItem(new WaveItemZombie(0, 1f, 1));
		wave3.addWaveItem(new WaveItemZombie(0, 2.5f, 1));
		// The six-argument form adds two ints and a message string to the usual three arguments.
		wave3.addWaveItem(new WaveItemZombie(0, 3.0f, 1, 1, 1, "收集这些东西!"));
		wave3.addWaveItem(new WaveItemZombie(0, 4.5f, 1));
		mWaves.add(wave3);
		
		Wave wave4 = new Wave();
		wave4.setCameraPosition(2);
		// A tutorial item takes a first float, a title, a body text and the book texture region
		// taken from the ResourceManager singleton.
		wave4.addWaveItem(new WaveItemPopupTutorial(0f, "知识就是力量", "点击书籍图标可以扔出书本!", ResourceManager.getInstance().mBookTextureRegion));
		wave4.addWaveItem(new WaveItemZombie(0, 1f, 1));
		wave4.addWaveItem(new WaveItemZombie(0, 2f, 1));
		wave4.addWaveItem(new WaveItemZombie(0, 3.0f, 1, 3, 100, "另一个!"));
		wave4.addWaveItem(new WaveItemZombie(0, 4f, 1));
		wave4.addWaveItem(new WaveItemZombie(0, 5f, 1));
		wave4.addWaveItem(new WaveItemZombie(0, 6f, 1));		
		wave4.addWaveItem(new WaveItemZombie(0, 7f, 1));
		mWaves.add(wave4);
		
		Wave wave5 = new Wave();
		wave5.setCameraPosition(2);
		wave5.addWaveItem(new WaveItemPopup(0.4f, "最后一个, 杀死他!"));
		wave5.addWaveItem(new WaveItemZombie(0, 1f, 1));
		mWaves.add(wave5);

	}

	@Override
	public int getLevelNumber() {
		return LEVEL_NUMBER;
	}

	@Override
	public void onEndLevel() {
		
	}

	/**
	 * Both lifecycle hooks are empty overrides, so this level adds no work at start or end.
	 */
	@Override
	public void onStartLevel() {
		
	}

	@Override
	public boolean unlockNewWeapons() {
		// True only when the handgun was still locked.
		return WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.HANDGUN_ID, false);
	}

}
