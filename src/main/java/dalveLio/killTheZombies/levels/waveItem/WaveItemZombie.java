/*
 * Wave entry for one zombie to spawn, holding its type, spawn location, layer, starting weapon and
 * a text for its death. Each constructor takes more of these values than the one before, and
 * values not passed keep their field defaults.
 */
package dalveLio.killTheZombies.levels.waveItem;

public class WaveItemZombie extends WaveItem
{	
	/**
	 * Stays -1 when no weapon id is passed; only the two longest constructors set it.
	 */
	private int mSpawnWeapon = -1; //Spawning weapon that the zombie will have
	private int mZombieType = -1;
	/**
	 * Stays 0 only with the two-argument constructor, the one constructor that takes no location.
	 */
	private int mSpawnLocation = 0; 
	private String mOnDeadText = null; // Text shown when this zombie is killed
	/**
	 * Given by the caller or, in the two shortest constructors, picked at random.
	 */
	private int mLayerNo;
	
	public WaveItemZombie(int zombieType, float spawnTime){
		super(spawnTime);
		mZombieType = zombieType;
		// Math.random() lies in [0,1), so the cast gives a layer from 0 to 3; for example 0.87*4 =
		// 3.48 gives 3.
		mLayerNo = (int)(Math.random()*4);
		}
	public WaveItemZombie(int zombieType, float spawnTime, int spawnLocation){
		super(spawnTime);
		mZombieType = zombieType;
		mSpawnLocation = spawnLocation;
		mLayerNo = (int)(Math.random()*4);
		}
	public WaveItemZombie(int zombieType, float spawnTime, int spawnLocation, int layerNo){
		super(spawnTime);
		mZombieType = zombieType;
		mLayerNo = layerNo;
		mSpawnLocation = spawnLocation;
		}
	public WaveItemZombie(int zombieType, float spawnTime, int spawnLocation, int layerNo, int weaponId){
		super(spawnTime);
		mZombieType = zombieType;
		mLayerNo = layerNo;
		mSpawnWeapon = weaponId;
		mSpawnLocation = spawnLocation;
		}
	public WaveItemZombie(int zombieType, float spawnTime, int spawnLocation, int layerNo, int weaponId, String text){
		super(spawnTime);
		mZombieType = zombieType;
		mLayerNo = layerNo;
		mSpawnWeapon = weaponId;
		mSpawnLocation = spawnLocation;
		mOnDeadText = text;
		}
	
	@Override
	public int getType(){
		return WaveItem.WAVEITEM_ZOMBIE;
		}
	public int getZombieType(){
		return mZombieType;
		}
	public int getLayerNo(){
		return mLayerNo;
		}

	public int getSpawnWeaponId(){
		return mSpawnWeapon;
	}
	public int getSpawnLocation(){
		return mSpawnLocation;
	}

	/**
	 * Returns the death text, which is null unless the six-argument constructor set it.
	 */
	public String getPopupText(){
		return this.mOnDeadText;
	}

}
