/*
 * Holds one registry of every weapon's metadata and progress, keyed by weapon id. The constructor
 * fills it with one WeaponInfo per weapon, each carrying its display text, item texture, upgrade
 * ladder and a pool that builds that weapon class. Through the shared instance, callers unlock
 * weapons, buy upgrades with the player's stars from UserData, grant free upgrades, pick a random
 * owned weapon and refresh all pools. A level of -1 means locked throughout, and upgrades raise
 * the level one step at a time up to the ladder's max level.
 */
package dalveLio.killTheZombies.weapons;

import com.flurry.android.FlurryAgent;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.weapons.basic.BigBox;
import dalveLio.killTheZombies.weapons.basic.Books;
import dalveLio.killTheZombies.weapons.basic.Handgun;
import dalveLio.killTheZombies.weapons.basic.Rocks;
import dalveLio.killTheZombies.weapons.basic.WreckingBall;
import dalveLio.killTheZombies.weapons.explosive.FrostBomb;
import dalveLio.killTheZombies.weapons.explosive.Grenade;
import dalveLio.killTheZombies.weapons.explosive.Lightning;
import dalveLio.killTheZombies.weapons.explosive.Mines;
import dalveLio.killTheZombies.weapons.utils.AntiGravity;
import dalveLio.killTheZombies.weapons.utils.StopTime;
import dalveLio.killTheZombies.weapons.utils.WeaponSlots;

import java.util.HashMap;
import java.util.Map;

public class WeaponCatalogue {
	
    /**
     * Created eagerly with the class, so InitWeapons reads ResourceManager's texture regions the
     * first time WeaponCatalogue is touched and stores whatever they hold at that moment.
     */
    private static final WeaponCatalogue INSTANCE = new WeaponCatalogue();

    /**
     * Keys are the BaseWeapon ids. With the slot entry at 8, they run from 0 to 11 without gaps,
     * which getRandomWeaponId relies on when it draws an index below size().
     */
    private Map<Integer,WeaponInfo> mWeaponList = new HashMap<Integer,WeaponInfo>();     
    
    public static WeaponCatalogue getInstance() {
            return INSTANCE;
    }

    /**
     * Caps the draws in getRandomWeaponId; only a draw made while nCount is below this can be
     * returned.
     */
    private static final int MAX_RANDOM_ITERATIONS = 25;
    /**
     * These are the result codes of upgradeWeapon and upgradeWeaponWithoutCost.
     */
    public static final int WEAPON_UPGRADED_OK = 0;
    public static final int WEAPON_UPGRADED_NG = 1;
	public static final int WEAPON_MAX_UPGRADE = 2;
	public static final int WEAPON_LOCKED = 3;
    
    WeaponCatalogue(){
    	
    	InitWeapons();
    }
    
    public int getWeaponNumber(){
    	return mWeaponList.size();
    }
    
 	/**
 	 * Each entry gets a ladder of upgrade descriptions paired with costs and a pool for its class;
 	 * put replaces any earlier entry with the same id.
 	 */
 	public void InitWeapons (){
		WeaponInfo newWeapon;	
		WeaponUpgrades newUpgrade;


		newWeapon = new WeaponInfo("手榴弹", BaseWeapon.GRENADE_ID, ResourceManager.getInstance().mItemGrenadeTextureRegion, "Causes an explosion, damaging all units in radius of the blast effect.");
			
		newUpgrade = new WeaponUpgrades();
		// Each add pairs a description with a cost, and upgradeWeapon reads the costs back through
		// getCost at the weapon's current level.
		newUpgrade.add("100 force and 150 radius", 0);
		newUpgrade.add("150 force and 175 radius", 1000);
		newUpgrade.add("200 force and 200 radius", 2000);
		newWeapon.setUpgrades(newUpgrade);

		newWeapon.setPool(new BaseWeaponPool<Grenade>(Grenade.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);
					

		newWeapon = new WeaponInfo("书本", BaseWeapon.BOOK_ID, ResourceManager.getInstance().mItemBookTextureRegion, "扔向僵尸, 命中随机目标.");

		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("3 本书命中 1目标", 0);
		newUpgrade.add("5 本书命中 1目标", 500);
		newUpgrade.add("8 本书命中 2目标", 1000);

		newWeapon.setUpgrades(newUpgrade);
		newWeapon.setPool(new BaseWeaponPool<Books>(Books.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);			
	
		
		newWeapon = new WeaponInfo("手枪", BaseWeapon.HANDGUN_ID, ResourceManager.getInstance().mItemHandgunTextureRegion, "随机射中僵尸.");
		
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("4 次射击. 2.5 秒重载", 0);
		newUpgrade.add("6 次射击. 2 秒重载", 800);
		newUpgrade.add("10 次射击. 1 秒重载", 2000);
		newWeapon.setUpgrades(newUpgrade);
		
		newWeapon.setPool(new BaseWeaponPool<Handgun>(Handgun.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);
		
		
		newWeapon = new WeaponInfo("Time Stop", BaseWeapon.STOPTIME_ID, ResourceManager.getInstance().mItemStopTimeTextureRegion, "Stops all zombies in their tracks. Zombies cannot move or attack while under time stop's effect.");
	
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("Stops time for 8 Seconds", 1000);
		newUpgrade.add("Stops time for 12 Seconds", 2300);
		newUpgrade.add("Stops time for 20 Seconds", 8500);
		newWeapon.setUpgrades(newUpgrade);
		
		newWeapon.setPool(new BaseWeaponPool<StopTime>(StopTime.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);

		
		newWeapon = new WeaponInfo("Rocks", BaseWeapon.ROCK_ID, ResourceManager.getInstance().mItemRockTextureRegion, "Drops boulders onto target zombies to crush their bodies.");
		
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("3 Rocks at 1 Target", 0);
		newUpgrade.add("5 Rocks at 1 Target", 700);
		newUpgrade.add("8 Rocks at 2 Targets", 1500);
		newWeapon.setUpgrades(newUpgrade);
		
		newWeapon.setPool(new BaseWeaponPool<Rocks>(Rocks.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);

		
		newWeapon = new WeaponInfo("Wrecking Ball", BaseWeapon.WRECKING_BALL_ID, ResourceManager.getInstance().mItemWreckingballTextureRegion, "Swings on a rope to smash zombies.");
		
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("1 moderate sized wrecking ball", 0);
		newWeapon.setUpgrades(newUpgrade);
		
		newWeapon.setPool(new BaseWeaponPool<WreckingBall>(WreckingBall.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);

		
		newWeapon = new WeaponInfo("Frost Bomb", BaseWeapon.FROSTBOMB_ID, ResourceManager.getInstance().mItemFrostBombTextureRegion, "Explodes, causing a frost effect to slow the zombies in its radius.");
		
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("Freeze zombies for 8 Seconds. Lesser slowing factor", 1000);
		newUpgrade.add("Freeze zombies for 12 Seconds. Moderate slowing factor", 2000);
		newUpgrade.add("Freeze zombies for 18 Seconds. Great slowing factor", 4000);
		newWeapon.setUpgrades(newUpgrade);
		
		newWeapon.setPool(new BaseWeaponPool<FrostBomb>(FrostBomb.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);

		
		newWeapon = new WeaponInfo("Mines", BaseWeapon.MINE_ID, ResourceManager.getInstance().mItemMineTextureRegion, "Adds a minefield around the van, damaging all zombies in its radius.");
		
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("2 Mines", 0);
		newUpgrade.add("3 Mines", 2000);
		newUpgrade.add("4 Mines", 8000);
		newWeapon.setUpgrades(newUpgrade);
		
		newWeapon.setPool(new BaseWeaponPool<Mines>(Mines.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);

		// Keyed by WEAPON_SLOTS (8), so this entry fills the id gap between mines and Big Box and
		// is excluded from random picks.
		newWeapon = new WeaponInfo("武器卡槽", BaseWeapon.WEAPON_SLOTS, ResourceManager.getInstance().mItemEmptyTextureRegion, "武器卡槽可以用于存储武器.");
		
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("1 个卡槽", 0);
		newUpgrade.add("2 卡槽", 200);
		newUpgrade.add("3 卡槽", 1000);
		newUpgrade.add("4 卡槽", 2500);
		newUpgrade.add("5 卡槽", 5000);
		newUpgrade.add("6 Slots", 10000);
		newWeapon.setUpgrades(newUpgrade);
		
		newWeapon.setPool(new BaseWeaponPool<WeaponSlots>(WeaponSlots.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);		

		newWeapon = new WeaponInfo("Big Box", BaseWeapon.BIG_BOX_ID, ResourceManager.getInstance().mItemBigBoxTextureRegion, "Drops a large box from the sky, crushing any enemies in the vicinity of the van.");
		
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("1 Big Box will drop from the sky", 1200);
		newWeapon.setUpgrades(newUpgrade);
		
		newWeapon.setPool(new BaseWeaponPool<BigBox>(BigBox.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);

		
		newWeapon = new WeaponInfo("Anti-Gravity", BaseWeapon.ANTIGRAVITY_ID, ResourceManager.getInstance().mItemGravityTextureRegion, "Turns gravity upside down for a few seconds, lifting and spinning every enemy.");
		
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("Effects last 4 seconds", 2000);
		newUpgrade.add("Effects last 5 seconds", 4000);
		newUpgrade.add("Effects last 6 seconds", 8500);
		newWeapon.setUpgrades(newUpgrade);
		
		newWeapon.setPool(new BaseWeaponPool<AntiGravity>(AntiGravity.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);
		

		newWeapon = new WeaponInfo("Lightning", BaseWeapon.LIGHTNING_ID, ResourceManager.getInstance().mItemLightning, "TODO");
		newUpgrade = new WeaponUpgrades();
		newUpgrade.add("1 Thunder", 0);
		newUpgrade.add("2 Thunders", 4000);
		newUpgrade.add("3 Thunders", 8500);
		newWeapon.setUpgrades(newUpgrade);
		newWeapon.setPool(new BaseWeaponPool<Lightning>(Lightning.class));
		mWeaponList.put(newWeapon.getId(), newWeapon);
	}

	// Picks a random unlocked weapon (excluding weapon slots); -1 if none found within the iteration limit
	public int getRandomWeaponId(){
		int index = 0;
		boolean continueLooping = true;
		int nCount = 0;
		
		while (continueLooping)
			{
				// Draws uniformly over 0 to size()-1; with 12 entries that is 0 to 11, and every
				// value is a key.
				index = (int) (Math.random() * mWeaponList.size());
					
				// Accepts a weapon above level 0 other than the slot entry, and only while nCount
				// is under 25, so at most 25 draws can succeed.
				if ((mWeaponList.get(index).getCurrentLevel() > 0) &&
					(index != BaseWeapon.WEAPON_SLOTS) && 
					(nCount < MAX_RANDOM_ITERATIONS))
				{
					return index;
				}
	    		
				// Trace: once the draw made with nCount 25 fails, nCount becomes 26, and the next
				// failed draw returns -1, so there are 27 draws at most.
				if (nCount > MAX_RANDOM_ITERATIONS) return -1;
				nCount++;
			}
		return -1;
	}
        
	/**
	 * Acts only on a locked weapon (level -1): it sets level 0 when unlocked is true and level 1
	 * otherwise, then returns true. An already unlocked weapon is left unchanged and the method
	 * returns false.
	 */
	public boolean unlockWeapon(int id, boolean unlocked){
		
		boolean checkRottenLock = false;
		
		WeaponInfo checkWeapon = getWeaponInfo(id);
		
		if (checkWeapon.getCurrentLevel() != -1){
			return checkRottenLock;
			}
		
		if (unlocked)
			checkWeapon.updateLevel(0);
		else
			checkWeapon.updateLevel(1);
		
		return !checkRottenLock;		
	}

	/**
	 * Delegates to unlockAtMaxLevel whatever the current level is, and always returns true.
	 */
	public boolean unlockWeaponAtMaxLevel(int id){
		
		boolean checkRottenLock = false;
		
		WeaponInfo checkWeapon = getWeaponInfo(id);
		
		checkWeapon.unlockAtMaxLevel();
		return !checkRottenLock;		
	}
	
	public void unlockAllAtMaxLevel()
	{
		for (Map.Entry<Integer, WeaponInfo> weapon : mWeaponList.entrySet()) 
		{
		    weapon.getValue().unlockAtMaxLevel();
		}
	}

	
	
	/**
	 * Checks run in order: locked, already at the ladder's max level, then too few stars. The
	 * stars are deducted and the level raised by one only when all three pass, so a failed check
	 * changes nothing.
	 */
	public int upgradeWeapon(int id){
		
		WeaponInfo weaponCurrent = getWeaponInfo(id);
		int weaponCurrentLevel = weaponCurrent.getCurrentLevel();

		if (weaponCurrentLevel == -1) return WEAPON_LOCKED;		
		
		if (weaponCurrent.getUpgrades().getMaxLevel() <= weaponCurrentLevel) return WEAPON_MAX_UPGRADE;
		
		// The price is the cost stored at the current level index, so a weapon at level 1 pays
		// getCost(1) to reach level 2.
		int weaponCost = weaponCurrent.getUpgrades().getCost(weaponCurrentLevel);
		
		if (weaponCost > UserData.getInstance().getStars()) return WEAPON_UPGRADED_NG;
			
		UserData.getInstance().setStars(UserData.getInstance().getStars() - weaponCost);
		weaponCurrent.updateLevel(weaponCurrentLevel + 1);
		
		// The sound is skipped while mBuySound is null.
		if (ResourceManager.getInstance().mBuySound != null)
			ResourceManager.getInstance().mBuySound.play();

		/** FLURRY **/
		Map<String, String> params = new HashMap<String, String>();
		params.put("weapon", weaponCurrent.getName());
		// Logs the level held before this upgrade, because weaponCurrentLevel was read before
		// updateLevel.
		params.put("level", Integer.toString(weaponCurrentLevel));

		FlurryAgent.logEvent("WEAPON UPGRADED OK",params);

		return WEAPON_UPGRADED_OK;
	}

	/**
	 * Raises the level by one without spending stars, but only while it is below both the ladder's
	 * max and checkLevel. For example, level 1 with checkLevel 2 becomes level 2, and a second
	 * call returns WEAPON_MAX_UPGRADE.
	 */
	public int upgradeWeaponWithoutCost(int id, int checkLevel){

		WeaponInfo weaponCurrent = getWeaponInfo(id);
		int weaponCurrentLevel = weaponCurrent.getCurrentLevel();

		if (weaponCurrentLevel == -1) return WEAPON_LOCKED;		

		if  ( (weaponCurrent.getUpgrades().getMaxLevel() <= weaponCurrentLevel) || ( weaponCurrentLevel >= checkLevel ) ) return WEAPON_MAX_UPGRADE;

		weaponCurrent.updateLevel(weaponCurrentLevel + 1);
		return WEAPON_UPGRADED_OK;
	}

	/**
	 * These read the map directly. For an id with no entry, get returns null, and
	 * getWeaponCurrentLevel then throws NullPointerException, as do the methods above that use
	 * getWeaponInfo.
	 */
	public int getWeaponCurrentLevel(int id) { return mWeaponList.get(id).getCurrentLevel();}
	public Map<Integer, WeaponInfo> getWeaponList(){return mWeaponList; }
	public WeaponInfo getWeaponInfo(int weaponID) {	return mWeaponList.get(weaponID);}
	
	
	/**
	 * Forwards refreshPool to every catalogue entry in turn.
	 */
	public void refreshPool(){
		for (Map.Entry<Integer, WeaponInfo> weapon : mWeaponList.entrySet()) 
		{
		    weapon.getValue().refreshPool();
		}
	}
	
}
