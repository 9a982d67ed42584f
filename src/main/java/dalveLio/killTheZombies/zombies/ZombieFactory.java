/*
 * Turns integer type codes into pooled zombie instances and sends them back to their pools.
 * createZombie picks a start x from the shared camera by spawn side and a y from the layer number,
 * then obtains an instance from the pool for that type. recycle chooses the pool from the
 * instance's own getZombieType, and getZombieCount reads that pool's unrecycled count. setCamera
 * must run before the first createZombie, because the camera is read on every call and a null
 * mCamera throws a NullPointerException.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieBabyPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieBigPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieFastPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieMummyPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieNormalPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieRugbyPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieSuitPool;

public class ZombieFactory {

	/**
	 * Type codes shared with each subclass's getZombieType; ZOMBIE_COUNT is one past the highest
	 * code, so codes run 0 to 6.
	 */
	public static final int ZOMBIE_NORMAL = 0;
	public static final int ZOMBIE_FAST = 1;
	public static final int ZOMBIE_BIG = 2;
	public static final int ZOMBIE_RUGBY = 3;
	public static final int ZOMBIE_MUMMY = 4;
	public static final int ZOMBIE_SUIT = 5;
	public static final int ZOMBIE_BABY = 6;
	public static final int ZOMBIE_COUNT = 7;	

	/**
	 * Spawn side codes; createZombie treats any other value as SPAWN_LEFT.
	 */
	public static final int SPAWN_LEFT = 0;
	public static final int SPAWN_RIGHT = 1;

	/**
	 * Static and shared by all callers, so one setCamera call serves every later createZombie.
	 */
	private static GameCamera mCamera;
	/**
	 * Scratch value that each createZombie call overwrites before reading it; it carries nothing
	 * from one call to the next.
	 */
	private static float mStartPointX;

	public static BaseAnimatedZombie createZombie(int zombieType, int spawnLocation, int layerNo, int weaponId)
	{
		BaseAnimatedZombie zombie;
		
		// Each layer shifts the spawn y up by 10, so y = 480 - (10 * layerNo + 25) - 13; layer 0
		// gives 442 and layer 2 gives 480 - 45 - 13 = 422.
		final int layerOffset = 10 * layerNo;
		
		switch(spawnLocation)
		{
		case SPAWN_LEFT:
			mStartPointX = mCamera.getSpawnPointLeft();
			break;
		case SPAWN_RIGHT:
			mStartPointX = mCamera.getSpawnPointRight();
			break;
		default:
			mStartPointX = mCamera.getSpawnPointLeft();
			break;			
		}

		// Every branch passes the same x and y; only the pool differs, and an unknown type code
		// gets a normal zombie.
		switch(zombieType)
		{
			case ZOMBIE_BABY:
				zombie = ZombieBabyPool.obtain(mStartPointX, 480 - (layerOffset + 25) - 13, weaponId);
				break;
			case ZOMBIE_FAST:
				zombie = ZombieFastPool.obtain(mStartPointX, 480 - (layerOffset + 25) - 13, weaponId);
				break;
			case ZOMBIE_RUGBY:
				zombie = ZombieRugbyPool.obtain(mStartPointX, 480 - (layerOffset + 25) - 13, weaponId);
				break;
			case ZOMBIE_MUMMY:
				zombie = ZombieMummyPool.obtain(mStartPointX, 480 - (layerOffset + 25) - 13, weaponId);
				break;
			case ZOMBIE_BIG:
				zombie = ZombieBigPool.obtain(mStartPointX, 480 - (layerOffset + 25) - 13, weaponId);
				break;
			case ZOMBIE_SUIT:
				zombie = ZombieSuitPool.obtain(mStartPointX, 480 - (layerOffset + 25) - 13, weaponId);
				break;
			case ZOMBIE_NORMAL:
				//fall through to default case
			default:
				zombie = ZombieNormalPool.obtain(mStartPointX, 480 - (layerOffset + 25) - 13, weaponId);
			break;
		}

		return zombie;
	}



	/**
	 * Has no default branch, so an instance whose getZombieType returns an unlisted code is not
	 * returned to any pool. Each cast works only while the code that getZombieType returns matches
	 * the instance's concrete class.
	 */
	public static void recycle(BaseAnimatedZombie zombie)
	{
		switch(zombie.getZombieType())
		{
		case ZOMBIE_BABY:
			ZombieBabyPool.recycle((ZombieBaby) zombie);
			break;
		case ZOMBIE_FAST:
			ZombieFastPool.recycle((ZombieFast) zombie);
			break;
		case ZOMBIE_RUGBY:
			ZombieRugbyPool.recycle((ZombieRugby) zombie);
			break;
		case ZOMBIE_MUMMY:
			ZombieMummyPool.recycle((ZombieMummy) zombie);
			break;
		case ZOMBIE_BIG:
			ZombieBigPool.recycle((ZombieBig) zombie);
			break;
		case ZOMBIE_SUIT:
			ZombieSuitPool.recycle((ZombieSuit) zombie);
			break;
		case ZOMBIE_NORMAL:
			ZombieNormalPool.recycle((ZombieNormal) zombie);
			break;
		}
	}

	/**
	 * Counts instances that have been obtained and not yet recycled for one type; an unknown code
	 * returns 0.
	 */
	public static int getZombieCount(int zombieType)
	{
		int zombieCount = 0;
		
		switch(zombieType)
		{
		case ZOMBIE_BABY:
			zombieCount = ZombieBabyPool.getUnrecycledCount();
			break;
		case ZOMBIE_FAST:
			zombieCount = ZombieFastPool.getUnrecycledCount();
			break;
		case ZOMBIE_RUGBY:
			zombieCount = ZombieRugbyPool.getUnrecycledCount();
			break;
		case ZOMBIE_MUMMY:
			zombieCount = ZombieMummyPool.getUnrecycledCount();
			break;
		case ZOMBIE_BIG:
			zombieCount = ZombieBigPool.getUnrecycledCount();
			break;
		case ZOMBIE_SUIT:
			zombieCount = ZombieSuitPool.getUnrecycledCount();
			break;
		case ZOMBIE_NORMAL:
			zombieCount = ZombieNormalPool.getUnrecycledCount();
			break;
		}
		
		return zombieCount;
	}
	
	/**
	 * Maps layers 0 to 3 to the single bits 2, 4, 8 and 16, which is 1 << (layerNo + 1); layer 3
	 * gives 16.
	 */
	public static short getCategoryForLayer(int layerNo)
	{
		// collision category bit per layer; unknown layers fall back to the ground category
		return (short) (layerNo == 0 ? 2 : (layerNo == 1 ? 4 
				: (layerNo == 2 ? 8 : (layerNo == 3 ? 16 : 2))));
	}
	
	
	/**
	 * Must be called before createZombie; it replaces the camera for all later spawns.
	 */
	public static void setCamera(GameCamera camera)
	{
		mCamera = camera;
	}
	

}
