package dalveLio.killTheZombies.levels;

import android.util.Log;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.extras.EndLevelPopup;
import dalveLio.killTheZombies.extras.PoolRefresher;
import dalveLio.killTheZombies.extras.stars.StarBronze;
import dalveLio.killTheZombies.extras.stars.StarBronzePool;
import dalveLio.killTheZombies.extras.stars.StarGold;
import dalveLio.killTheZombies.extras.stars.StarGoldPool;
import dalveLio.killTheZombies.extras.stars.StarSilver;
import dalveLio.killTheZombies.extras.stars.StarSilverPool;
import dalveLio.killTheZombies.levels.waveItem.WaveItem;
import dalveLio.killTheZombies.levels.waveItem.WaveItemPopup;
import dalveLio.killTheZombies.levels.waveItem.WaveItemZombie;
import dalveLio.killTheZombies.particles.BloodParticles;
import dalveLio.killTheZombies.particles.BloodParticlesPool;
import dalveLio.killTheZombies.particles.DeadParticles;
import dalveLio.killTheZombies.particles.DeadParticlesPool;
import dalveLio.killTheZombies.particles.ExplosionParticles;
import dalveLio.killTheZombies.particles.ExplosionParticlesPool;
import dalveLio.killTheZombies.particles.TouchParticles;
import dalveLio.killTheZombies.particles.TouchParticlesPool;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponManager;
import dalveLio.killTheZombies.zombies.BaseAnimatedZombie;
import dalveLio.killTheZombies.zombies.ZombieFactory;

import java.util.Vector;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Drives a level as a list of waves played one at a time. Each wave spawns its zombies and popups
 * by elapsed time, and the next wave starts only once the screen is clear. Game type 1 builds the
 * waves but never runs them.
 */
public abstract class BaseLevel extends Entity implements IUpdateHandler
{

	public static final int LEVEL_NUMBERS = 18;
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	private GameCamera mCamera;
	private int mGameType;
	protected Vector<Wave> mWaves = new Vector<Wave>(3, 1);
	private Wave mCurrentWave;
	private WeaponManager mWeaponManager;

	private Vector<Entity> mLayers = new Vector<Entity>(4);
	protected Entity mZombieLayer;

	private float mCurrentTime = 0;

	private boolean mUpdateLevelLoop = true;
	private boolean mInitializeLevel = true;

	/**
	 * buildLevelWaves, getLevelNumber and onStartLevel all run inside this constructor, so
	 * subclass fields set by initializers or by the subclass constructor are not yet assigned when
	 * they run.
	 */
	public BaseLevel(Entity zombieLayer, Scene scene, PhysicsWorld physicsWorld, GameCamera camera, int gameType)
	{
		mZombieLayer = zombieLayer;
		mScene = scene;
		mPhysicsWorld = physicsWorld;
		mCamera = camera;
		mGameType = gameType;

		// Pools and game state are reset before the waves are built and before this level is
		// registered as current.
		PoolRefresher.getInstance().refresh();
		GameManager.getInstance().resetGame(this);

		// For any game type but 1, at least one wave must be added here. The first one is removed
		// right after, and Vector.remove(0) throws on an empty list.
		buildLevelWaves();

		// Game type 1 does not take a current wave
		if (gameType != GameManager.GAMETYPE_SANDBOX)
			mCurrentWave = mWaves.remove(0);

		int nWeaponSlots = WeaponCatalogue.getInstance().getWeaponInfo(BaseWeapon.WEAPON_SLOTS).getCurrentLevel();
		mWeaponManager = new WeaponManager(scene, camera.getHUD(), mPhysicsWorld, nWeaponSlots, gameType);

		GameManager.getInstance().setWeaponManager(mWeaponManager);
		GameManager.getInstance().setCurrentLevel(this);
		if (gameType == GameManager.GAMETYPE_CAMPAIGN)
			GameManager.getInstance().getWeaponManager().addWeaponButtons();

		// Runs last, after the weapon manager and the current level are registered with
		// GameManager.
		startLevel();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{

		// Game type 1 runs no level logic
		if (mGameType == GameManager.GAMETYPE_SANDBOX)
			return;

		// The first wave's initial camera position is applied on the first update, not in the
		// constructor. reset sets this flag again.
		if (mInitializeLevel)
		{
			mCamera.setCameraPosition(mCurrentWave.getInitialCameraPosition());
			mInitializeLevel = false;
		}

		if (!mCurrentWave.isWaveCompletelySpawned())
		{

			// Time advances only while the wave still has items, and restarts at 0 for each new
			// wave, so spawn times are relative to the start of the wave.
			mCurrentTime += pSecondsElapsed;

			// At most one zombie and one popup come out per frame, so items due at the same moment
			// appear on successive frames.
			spawnCurrentZombies();
			spawnCurrentPopup();
		} else
		{
			// The next wave waits until no zombie is on screen. Clearing mUpdateLevelLoop keeps
			// endLevel from running more than once.
			if (GameManager.getInstance().getZombiesInScreen() == 0 && mUpdateLevelLoop)
			{

				if (mWaves.size() > 0)
				{
					mCurrentWave = mWaves.remove(0);
					mCurrentTime = 0;
					mCamera.setZoomFactor(mCurrentWave.getZoomLevel());

					// Get next camera position from new wave
					mCamera.setCameraPosition(mCurrentWave.getCameraPosition());
				} else
				{
					endLevel();
					mUpdateLevelLoop = false;
				}

			}

		}

		// Checked after wave progress, so if the last wave ends in the same frame, endLevel has
		// already cleared mUpdateLevelLoop and the failure popup is not shown.
		if (GameManager.getInstance().getLife() <= 0 && mUpdateLevelLoop)
		{
			GameManager.getInstance().getLevelFailedPopup().show(false);
			mWaves.clear();
			mUpdateLevelLoop = false;
		}
	}

	/**
	 * Every time this triggers, it will check if there are zombies to spawn and
	 * spawn them based on the time of the current wave
	 */
	private void spawnCurrentZombies()
	{
		WaveItemZombie pWaveZombie = mCurrentWave.getZombieToSpawn(mCurrentTime);
		if (pWaveZombie != null)
		{
			int nLayerNumber = pWaveZombie.getLayerNo();
			BaseAnimatedZombie pZombie = ZombieFactory.createZombie(pWaveZombie.getZombieType(), pWaveZombie.getSpawnLocation(), nLayerNumber, pWaveZombie.getSpawnWeaponId());

			pZombie.load(mScene, mPhysicsWorld, mZombieLayer, ZombieFactory.getCategoryForLayer(nLayerNumber), nLayerNumber, pWaveZombie.getPopupText());
		}
	}

	/**
	 * A popup of any type other than 2, 3 or 4 is taken from the wave and dropped.
	 */
	private void spawnCurrentPopup()
	{
		WaveItemPopup pWavePopup = mCurrentWave.getPopupToShow(mCurrentTime);
		if (pWavePopup != null)
		{
			// Popup types: 2 info, 3 pause, 4 tutorial
			if (pWavePopup.getType() == WaveItem.WAVEITEM_POPUP)
			{
				Log.v("BASE LEVEL", "SHOW POPUP");
				GameManager.getInstance().getGameInfoPopup().show(pWavePopup.getText(), false);
			} else if (pWavePopup.getType() == WaveItem.WAVEITEM_POPUP_PAUSE)
			{
				Log.v("BASE LEVEL", "SHOW POPUP PAUSE");
				GameManager.getInstance().getGameInfoPopupPause().show(pWavePopup.getText(), true);
			} else if (pWavePopup.getType() == WaveItem.WAVEITEM_POPUP_TUTORIAL)
			{
				Log.v("BASE LEVEL", "SHOW POPUP TUTORIAL");
				GameManager.getInstance().getGameTutorialPopup().show(pWavePopup.getTitle(), pWavePopup.getText(), pWavePopup.getTextureRegion(), true);
			}

		}

	}

	private void startLevel()
	{

		// increasing the level played times
		UserData.getInstance().incrementLevelPlayedTimes(getLevelNumber());

		// calling custom levels when starting
		onStartLevel();

	}

	/**
	 * Only finishing the highest unlocked level unlocks the next one and asks the subclass about
	 * weapons. Replaying an earlier level does neither.
	 */
	private void endLevel()
	{
		Log.v("BASE LEVEL", "LEVEL COMPLETED");
		EndLevelPopup pPopup = new EndLevelPopup(ResourceManager.getInstance().getHud(), getLevelNumber());

		// unlock the next level when finishing the highest unlocked one
		if (getLevelNumber() == UserData.getInstance().getMaxUnlockedLevel())
		{
			UserData.getInstance().unlockNextLevel();
			pPopup.setLevelUnlocked(true);

			// calling the custom levels to unlock specific weapons
			if (unlockNewWeapons())
				pPopup.setWeaponUnlocked(true);

		}

		onEndLevel();
		pPopup.show();

		// showing an ad every time we end a level
		GameManager.getInstance().showAd();

	}

	/**
	 * Computes the largest number of zombies of a particular type in any of
	 * the remaining waves
	 */
	private int computeZombiesCount(int nZombieType)
	{
		// Takes the maximum over waves, not the sum, because a wave starts only when none from the
		// previous one remain on screen. For example, waves holding 3, 5 and 2 of a type give 5.
		// The current wave is no longer in mWaves and is not counted.
		int nCount = 0;
		for (int nIdx = 0; nIdx < mWaves.size(); nIdx++)
		{
			int nWaveCount = mWaves.get(nIdx).computeZombiesCount(nZombieType);
			if (nWaveCount > nCount)
				nCount = nWaveCount;
		}

		return nCount;
	}

	// Creates and recycles zombies of every type so they are loaded ahead of use.
	private void preloadZombies()
	{
		preloadZombiesType(ZombieFactory.ZOMBIE_NORMAL);
		preloadZombiesType(ZombieFactory.ZOMBIE_FAST);
		preloadZombiesType(ZombieFactory.ZOMBIE_BIG);
		preloadZombiesType(ZombieFactory.ZOMBIE_MUMMY);
		preloadZombiesType(ZombieFactory.ZOMBIE_SUIT);
		preloadZombiesType(ZombieFactory.ZOMBIE_RUGBY);

	}

	private void preloadZombiesType(int nZombieType)
	{
		int nZombiesCount = computeZombiesCount(nZombieType);

		// All are created on layer 1 with location 0 and weapon id -1, and every one is loaded
		// before any is recycled.
		Vector<BaseAnimatedZombie> vPool = new Vector<BaseAnimatedZombie>(nZombiesCount);
		int nLayer = 1;

		// Get them into memory
		for (int nIdx = 0; nIdx < nZombiesCount; nIdx++)
		{
			vPool.add(ZombieFactory.createZombie(nZombieType, 0, nLayer, -1));
			vPool.get(nIdx).load(mScene, mPhysicsWorld, mZombieLayer, ZombieFactory.getCategoryForLayer(nLayer), nLayer, null);
		}

		// Recycle them in the pool
		for (int nIdx = 0; nIdx < nZombiesCount; nIdx++)
		{
			ZombieFactory.recycle(vPool.get(nIdx));

		}

	}

	private void preloadParticles()
	{
		int nPoolSize = 10;
		Vector<TouchParticles> vTouchPool = new Vector<TouchParticles>(nPoolSize);
		Vector<DeadParticles> vDeadPool = new Vector<DeadParticles>(nPoolSize);
		Vector<ExplosionParticles> vExplosionPool = new Vector<ExplosionParticles>(nPoolSize);
		Vector<BloodParticles> vBloodPool = new Vector<BloodParticles>(nPoolSize);
		Vector<StarBronze> vStarBronze = new Vector<StarBronze>(nPoolSize);
		Vector<StarSilver> vStarSilver = new Vector<StarSilver>(nPoolSize);
		Vector<StarGold> vStarGold = new Vector<StarGold>(nPoolSize);

		// Every instance is obtained before any is recycled, so no obtain can hand back one just
		// returned, and ten separate objects end up in each pool. Blood follows a sprite: an
		// off-screen one stands in for the zombie part.
		final Sprite bloodTarget = new Sprite(-100, -100, ResourceManager.getInstance().mParticleTouch, ResourceManager.getInstance().getVertexBufferObjectManager());
		for (int nIdx = 0; nIdx < nPoolSize; nIdx++)
		{
			vTouchPool.add(TouchParticlesPool.obtain(-100, -100, ResourceManager.getInstance().getHud()));
			vDeadPool.add(DeadParticlesPool.obtain(-100, -100, mScene));
			vExplosionPool.add(ExplosionParticlesPool.obtain(-100, -100, mScene));
			vBloodPool.add(BloodParticlesPool.obtain(-100, -100, bloodTarget, mScene));
			vStarBronze.add(StarBronzePool.obtain(-100, -100));
			vStarSilver.add(StarSilverPool.obtain(-100, -100));
			vStarGold.add(StarGoldPool.obtain(-100, -100));

		}

		for (int nIdx = 0; nIdx < nPoolSize; nIdx++)
		{

			TouchParticlesPool.recycle(vTouchPool.get(nIdx));
			DeadParticlesPool.recycle(vDeadPool.get(nIdx));
			ExplosionParticlesPool.recycle(vExplosionPool.get(nIdx));
			BloodParticlesPool.recycle(vBloodPool.get(nIdx));
			StarBronzePool.recycle(vStarBronze.get(nIdx));
			StarSilverPool.recycle(vStarSilver.get(nIdx));
			StarGoldPool.recycle(vStarGold.get(nIdx));
		}

	}

	public abstract void buildLevelWaves();

	public void addLayer(Entity pLayer)
	{
		mLayers.add(pLayer);
	}

	/**
	 * Returns the number of this level.
	 * 
	 * @return The level number
	 */
	public abstract int getLevelNumber();

	/**
	 * This executes when a level starts, after the level played times have
	 * been increased
	 */
	public abstract void onStartLevel();

	/**
	 * This executes when a level ends, before the end popup and the ad are
	 * shown
	 */
	public abstract void onEndLevel();

	/** This defines if a new weapon could be added when ending the level */
	public abstract boolean unlockNewWeapons();

	@Override
	public void reset()
	{
		// The loop flag stays off while the waves are rebuilt and comes back on only at the end.
		mUpdateLevelLoop = false;
		// startLevel is not called again, so a reset does not count as another play and does not
		// run onStartLevel.
		GameManager.getInstance().resetGame(this);
		GameManager.getInstance().hideAd();
		mWaves.clear();
		mCurrentTime = 0;
		buildLevelWaves();
		// buildLevelWaves must yield at least one wave here, or remove(0) throws.
		mCurrentWave = mWaves.remove(0);

		// Initialize level again
		mInitializeLevel = true;

		mUpdateLevelLoop = true;

	}

}
