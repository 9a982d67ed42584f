package dalveLio.killTheZombies.weapons;

/**
 * The Weapon Factory is responsible for providing the pool which provides the requested weapon
 */
public class WeaponFactory {

    /**
     * This allocates a new weapon from the corresponding pool
     *
     * @param weaponId Id of the weapon that needs to be allocated
     * @return Reference to the newly allocated weapon, or null if the weapon has no level yet
     */
    public static BaseWeapon create(int weaponId) {
        // Stays null when the saved level is 0 or below, including the -1 a weapon has when no
        // level was ever stored.
        BaseWeapon weapon = null;
        if (WeaponCatalogue.getInstance().getWeaponInfo(weaponId).getCurrentLevel() > 0) {
            weapon = WeaponCatalogue.getInstance().getWeaponInfo(weaponId).getPool().obtain();
        }
        return weapon;
    }

    /**
     * Used to recycle weapons when they are thrown back in their corresponding pool
     *
     * @param weapon The reference to the weapon that needs to be recycled
     */
    public static void recycle(BaseWeapon weapon) {
        // The pool is found by the weapon's own id, so the weapon goes back to the pool it came
        // from.
        WeaponCatalogue.getInstance().getWeaponInfo(weapon.getWeaponId()).getPool().recycle(weapon);
    }
}
