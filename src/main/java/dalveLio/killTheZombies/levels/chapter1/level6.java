/*
 * Defines level six of chapter one. buildLevelWaves appends six Wave objects to the inherited
 * mWaves list, starting with a grenade tutorial, and unlockNewWeapons passes the frost bomb id to
 * the WeaponCatalogue singleton. As in level5, the constructor only forwards to BaseLevel, the
 * start and end hooks are empty, and getLevelNumber returns LEVEL_NUMBER. Most zombie items here
 * use the two- and five-argument WaveItemZombie constructors, and only the last wave sets a camera
 * position.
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

/**
 * Level 6 of chapter one. It builds six waves, mostly with the shorter WaveItemZombie forms, and
 * unlocks the frost bomb through unlockNewWeapons.
 */
public class level6 extends BaseLevel {
	/* CONSTRUTORAS ==============================================================================*/
	public level6(Entity pLayer, Scene pScene, PhysicsWorld pPhysicsWorld, GameCamera pCamera, int pGameType) {
		// Every argument is forwarded unchanged to BaseLevel, and this class declares no state of
		// its own.
		super(pLayer, pScene, pPhysicsWorld, pCamera, pGameType);
	}

	/**
	 * This is the value getLevelNumber returns; it is public static, so other code can read it
	 * without an instance.
	 */
	public static final int LEVEL_NUMBER = 6;
	
	
	/* PUBLICAS ==============================================================================*/
	
	@Override
	public void onStartLevel() {
		
	}

	/**
	 * Like onStartLevel, this hook is an empty override, so ending the level adds nothing here.
	 */
	@Override
	public void onEndLevel() {
		
	}

	/**
	 * Each Wave is filled and then added to mWaves before lWave is reassigned. The order of the
	 * add calls is the order of the six waves in mWaves, and repeated calls would append more
	 * waves, because nothing is cleared here.
	 */
	@Override
	public void buildLevelWaves() {
		Wave lWave = new Wave();
		// The grenade texture region is read from the ResourceManager singleton when the wave is
		// built.
		lWave.addWaveItem(new WaveItemPopupTutorial(0, "手榴弹" , "是时候动点真格啦! 拿起手榴弹, 拔掉引线, 扔向僵尸!", 
							ResourceManager.getInstance().mGrenadeTextureRegion)
							);
		lWave.addWaveItem(new WaveItemPopup(2, "好安静..."));
		// The first wave holds only this one zombie after the two popups; it uses the six-argument
		// form with a message string.
		lWave.addWaveItem(new WaveItemZombie(5, 4f, 0, 2, 0, "这个应该很有用!" ));
		mWaves.add(lWave);
		
		/* WAVE 2 ********************************************************************************** */
		lWave = new Wave();
		// Waves two to five make no camera call, and they mix this two-argument form with the
		// three- and five-argument forms.
		lWave.addWaveItem(new WaveItemZombie(0, 1 ));
		lWave.addWaveItem(new WaveItemZombie(0, 2 ));
		lWave.addWaveItem(new WaveItemZombie(0, 2.5f));
		lWave.addWaveItem(new WaveItemZombie(0, 3f ));
		lWave.addWaveItem(new WaveItemZombie(3, 3.5f ));
		lWave.addWaveItem(new WaveItemZombie(0, 4.2f ));
		lWave.addWaveItem(new WaveItemZombie(1, 4 ));
		// This item is appended last, yet its second argument (2) is lower than several items
		// before it, so list position does not follow that value.
		lWave.addWaveItem(new WaveItemZombie(0, 2 , 0, 3, 0, "我应该救下这一个.." ));
		mWaves.add(lWave);
		
		/* WAVE 3 ********************************************************************************** */
		lWave = new Wave();
		lWave.addWaveItem(new WaveItemZombie(0, 1 ));
		lWave.addWaveItem(new WaveItemZombie(0, 1 ));
		lWave.addWaveItem(new WaveItemZombie(3, 1 ));
		lWave.addWaveItem(new WaveItemZombie(1, 2 ));
		lWave.addWaveItem(new WaveItemZombie(1, 2 ));
		lWave.addWaveItem(new WaveItemZombie(0, 3 ));
		lWave.addWaveItem(new WaveItemZombie(0, 3 ));
		// The five-argument form takes the same leading values as the six-argument calls, just
		// without the trailing string.
		lWave.addWaveItem(new WaveItemZombie(0, 3, 0, 3, 0 ));
		lWave.addWaveItem(new WaveItemZombie(3, 5 ));
		lWave.addWaveItem(new WaveItemZombie(1, 5 ));
		lWave.addWaveItem(new WaveItemZombie(1, 5 ));
		lWave.addWaveItem(new WaveItemZombie(0, 5, 0 , 3,100 ));
		lWave.addWaveItem(new WaveItemZombie(3, 6 ));
		lWave.addWaveItem(new WaveItemZombie(1, 6 ));
		lWave.addWaveItem(new WaveItemZombie(1, 6 ));
		lWave.addWaveItem(new WaveItemZombie(0, 6 ));
		mWaves.add(lWave);

		/* WAVE 4 ********************************************************************************** */
		lWave = new Wave();
		lWave.addWaveItem(new WaveItemZombie(0, 6 , 0));
		lWave.addWaveItem(new WaveItemZombie(0, 7 ));
		lWave.addWaveItem(new WaveItemZombie(3, 7 , 0, 3, 4));
		lWave.addWaveItem(new WaveItemZombie(0, 9 ));
		lWave.addWaveItem(new WaveItemZombie(3, 9 , 0,1,0, "YEAH!"));
		lWave.addWaveItem(new WaveItemZombie(0, 10f ));
		lWave.addWaveItem(new WaveItemZombie(0, 10f , 0));
		lWave.addWaveItem(new WaveItemZombie(3, 11f ));
		lWave.addWaveItem(new WaveItemZombie(1, 11f ));
		lWave.addWaveItem(new WaveItemZombie(1, 11f ));
		lWave.addWaveItem(new WaveItemZombie(0, 12 , 0 , 3,100 ));
		mWaves.add(lWave);

		/* WAVE 5  ********************************************************************************** */
		lWave = new Wave();
		lWave.addWaveItem(new WaveItemZombie(0, 0 , 0));
		lWave.addWaveItem(new WaveItemZombie(3, 2 , 0, 3, 4));
		lWave.addWaveItem(new WaveItemZombie(1, 4 ));
		lWave.addWaveItem(new WaveItemZombie(3, 4 ));
		lWave.addWaveItem(new WaveItemZombie(1, 4 ));
		lWave.addWaveItem(new WaveItemZombie(1, 5 ));
		lWave.addWaveItem(new WaveItemZombie(0, 4 ));
		lWave.addWaveItem(new WaveItemZombie(1, 5 , 0));
		lWave.addWaveItem(new WaveItemZombie(1, 6.5f));
		lWave.addWaveItem(new WaveItemZombie(0, 5.5f, 0 , 1,100));
		lWave.addWaveItem(new WaveItemZombie(1, 8.5f));
		lWave.addWaveItem(new WaveItemZombie(1, 9.5f , 0));
		lWave.addWaveItem(new WaveItemZombie(0, 15f ));
		mWaves.add(lWave);	
		
		/* WAVE 6 ********************************************************************************** */
		lWave = new Wave();
		// Only this final wave sets a camera position, and it uses 2.
		lWave.setCameraPosition(2);
		lWave.addWaveItem(new WaveItemPopup(3f, "何时才是尽头?"));
		// The second argument .0f is zero, and this item carries a message string where other
		// six-argument calls in this wave pass none.
		lWave.addWaveItem(new WaveItemZombie(0, .0f, 1, 1, 100, "这应该够了吧?" ));
		lWave.addWaveItem(new WaveItemZombie(0, 2f, 1 ));
		lWave.addWaveItem(new WaveItemZombie(3, 3.5f, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 4f, 1));
		lWave.addWaveItem(new WaveItemZombie(1, 4.5f, 1));
		lWave.addWaveItem(new WaveItemZombie(3, 6.5f, 1,1, 100));
		lWave.addWaveItem(new WaveItemZombie(0, 6.5f , 1 ));
		lWave.addWaveItem(new WaveItemZombie(1, 7.5f, 1 , 1, 0));
		lWave.addWaveItem(new WaveItemZombie(0, 7f , 1));
		lWave.addWaveItem(new WaveItemZombie(1, 7f , 1));
		lWave.addWaveItem(new WaveItemZombie(0, 8f , 1));
		lWave.addWaveItem(new WaveItemZombie(0, 8f , 1));
		lWave.addWaveItem(new WaveItemZombie(0, 8f , 1));
		lWave.addWaveItem(new WaveItemZombie(3, 8.5f , 1 ));
		lWave.addWaveItem(new WaveItemZombie(1, 8.5f , 1));
		lWave.addWaveItem(new WaveItemZombie(1, 8.5f , 1));
		lWave.addWaveItem(new WaveItemZombie(0, 8.5f , 1));
		
		
		// Three calls with identical arguments create three separate WaveItemZombie objects, each
		// passed to addWaveItem in turn.
		lWave.addWaveItem(new WaveItemZombie(1, 9 , 1));
		lWave.addWaveItem(new WaveItemZombie(1, 9 , 1));
		lWave.addWaveItem(new WaveItemZombie(1, 9 , 1));
		mWaves.add(lWave);
	}

	@Override
	public int getLevelNumber() {
		// The shared constant is returned, so every level6 instance reports 6.
		return LEVEL_NUMBER;
	}	
	
	@Override
	public boolean unlockNewWeapons() {
		// This returns whatever unlockWeapon reports for the frost bomb with true, where level5
		// passes the grenade with false.
		return 	WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.FROSTBOMB_ID, true);
	}

}
