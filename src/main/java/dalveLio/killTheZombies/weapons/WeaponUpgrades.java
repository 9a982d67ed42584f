package dalveLio.killTheZombies.weapons;

import java.util.Vector;

/**
 * This class is responsible with storing information regarding weapons upgrade levels: description and cost
 */
public class WeaponUpgrades
{
	/**
	 * Index i holds the description and cost for level i. add keeps both vectors the same length.
	 */
	private Vector<String> mUpgradesDescription = new Vector<String>(4);
	private Vector<Integer> mUpgradesCost = new Vector<Integer>(4);
	
	/**
	 * Constructor for when all arrays are prefilled with data
	 *
	 * @param descriptions The weapon upgrades description
	 * @param costs The cost of each level
	 */
	public WeaponUpgrades(Vector<String> descriptions, Vector<Integer>costs)
	{
		// Keeps the given vectors themselves, so later changes made by the caller show up here.
		// Their sizes may differ.
		mUpgradesCost = costs;
		mUpgradesDescription = descriptions;
	}
	
	/**
	 * Constructor for when all arrays are NOT prefilled with data
	 * Generally used with the Add method
	 */
	public WeaponUpgrades() {}
	
	/**
	 * Used to fill in the arrays
	 *
	 * @param description String to be added
	 * @param cost Integer to be added
	 */
	public void add(String description, Integer cost)
	{
		mUpgradesDescription.add(description);
		mUpgradesCost.add(cost);
	}
	
	/**
	 * Returns the number of upgrade levels stored
	 *
	 * @return Number of stored costs
	 */
	public int getMaxLevel()
	{
		// Counts costs only, so a longer description list does not raise the max level.
		return mUpgradesCost.size();
	}
	
	/**
	 * Returns the corresponding description for a level or null if index is invalid
	 *
	 * @param level The level of which we want to extract the description
	 * @return String with level description
	 */
	public String getDescription(int level)
	{
		// The level must not be negative. Vector.get throws for a negative index rather than
		// returning null.
		return ((level < mUpgradesDescription.size()) ? mUpgradesDescription.get(level) : null);
	}

	/**
	 * Returns the cost stored for the given level or -1 if the index is out of bounds
	 *
	 * @param level The level of which we want to extract the cost
	 * @return Integer with the cost of the selected level or -1 if index is invalid
	 */
	public int getCost(int level)
	{
		// Same rule here: -1 is returned only for too-high levels, while negative ones throw.
		return ((level < mUpgradesCost.size()) ? mUpgradesCost.get(level) : -1);
	}
}
