package dalveLio.killTheZombies.weapons;

import dalveLio.killTheZombies.UserData;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Stores information related to a specific weapon and information using to create weapons
 */
public class WeaponInfo
{
	/**
	 * Also the settings key for the saved level, so changing a weapon's name drops its stored
	 * level.
	 */
	private String mName; // Name (identifier) of the weapon
	private ITextureRegion mIconTextureRegion; // TextureRegion of the weapon icon (the visual representation of the weapon)
	private BaseWeaponPool mPool; // The pool providing the requested weapon
	private int mId; // Id of the weapon
	private WeaponUpgrades mUpgrades;
	private String mDescription;
	private int mCurrentLevel;

	/**
	 * Constructor
	 *
	 * @param name Name (identifier) of the weapon
	 * @param id Id of the weapon
	 * @param iconTextureRegion TextureRegion of the weapon's icon
	 * @param description Weapon description
	 */
	public WeaponInfo(String name, int id, ITextureRegion iconTextureRegion, String description)
	{
		mName = name;
		mIconTextureRegion = iconTextureRegion;
		mId = id;
		mDescription = description;
		// Defaults to -1 when nothing is stored under this name. WeaponFactory.create treats any
		// level of 0 or below as not yet available.
		mCurrentLevel = UserData.getInstance().getSettings().getInt(mName, -1);
	}

	/**
	 * Getter for the Name (identifier) of the weapon information corresponds
	 *
	 * @return Name (identifier) of the weapon
	 */
	public String getName()
	{
		return mName;
	}

	/**
	 * Getter for the id of the weapon information corresponds
	 *
	 * @return Id of the weapon
	 */
	public int getId()
	{
		return mId;
	}

	/**
	 * Getter for the TextureRegion of the weapon's icon
	 *
	 * @return TextureRegion of the weapon's icon
	 */
	public ITextureRegion getIconTextureRegion()
	{
		return mIconTextureRegion;
	}

	/**
	 * Getter for the Description of the weapon information corresponds
	 *
	 * @return Description of the weapon
	 */
	public String getDescription()
	{
		return mDescription;
	}

	/**
	 * Getter for the current level of the weapon information corresponds
	 *
	 * @return Current level of the weapon
	 */
	public int getCurrentLevel()
	{
		return mCurrentLevel;
	}

	/**
	 * Getter for the weapon upgrades of the weapon information corresponds
	 *
	 * @return Upgrades of the weapon
	 */
	public WeaponUpgrades getUpgrades()
	{
		return mUpgrades;
	}

	/**
	 * Setter for the weapon upgrades of the weapon information corresponds
	 *
	 * @param upgrades The upgrades description and price
	 */
	public void setUpgrades(WeaponUpgrades upgrades)
	{
		mUpgrades = upgrades;
	}

	/**
	 * Updates the current level and the setting storage
	 *
	 * @param newLevel New weapon level
	 */
	public void updateLevel(int newLevel)
	{
		// The new level is written under the weapon name and committed straight away, not left
		// pending in the editor.
		mCurrentLevel = newLevel;
		UserData.getInstance().getEditor().putInt(mName, newLevel);
		UserData.getInstance().getEditor().commit();
	}

	/**
	 * Updates the current level to the maximum one.
	 */
	public void unlockAtMaxLevel()
	{
		// Requires setUpgrades first. The max level is the number of stored costs, so four costs
		// unlock level 4.
		updateLevel(mUpgrades.getMaxLevel());
	}

	/**
	 * Setter for the pool of the weapon information corresponds
	 *
	 * @param pool The pool providing the requested weapon
	 */
	public void setPool(BaseWeaponPool pool)
	{
		mPool = pool;
	}

	/**
	 * Getter for the pool of the weapon information corresponds
	 *
	 * @return The pool providing the requested weapon
	 */
	public BaseWeaponPool getPool()
	{
		return mPool;
	}

	/**
	 * Used to apply changes (made to a weapon belonging to the pool)
	 * on all the weapons of the same pool
	 */
	public void refreshPool()
	{
		// Requires setPool first, otherwise mPool is null.
		mPool.refreshPool();
	}
}
