/*
 * A weapon type with its own id that does nothing on contact or when added to a scene. Recycling
 * it just hands it to WeaponFactory.recycle.
 */
package dalveLio.killTheZombies.weapons.utils;

import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponFactory;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class WeaponSlots extends BaseWeapon
{

	@Override
	public int getWeaponId() 
	{
		return WEAPON_SLOTS;
	}

	@Override
	public void contact(float force, Body weapon, Body zombiePart) 
	{
		
	}

	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene) 
	{
		
	}

	@Override
	public void recycle()
	{
		WeaponFactory.recycle(this);
	}

}
