/*
 * A single-use pickup that heals instead of damaging. On placement it adds mLife to the player's
 * life through GameManager, plays the life sound and hands itself straight back to WeaponFactory,
 * so it creates no body and never stays in the scene. Both constructors set the heal amount in
 * initVars from the catalogue level of weapon id 12.
 */
package dalveLio.killTheZombies.weapons.utils;

import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.objects.Element;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponFactory;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Instantly gives the player 10, 35 or 50 Life, depending on the weapon's current level.
 */
public class Life extends BaseWeapon implements Element, IUpdateHandler{

	/**
	 * Left at 0 when the level is not 1, 2 or 3, because the switch has no default; the pickup
	 * then heals nothing.
	 */
	private float mLife;
	
	public Life(){
		initVars();
	}
	
	public Life(PhysicsWorld pw, Scene scene) {
		super(scene, pw);
		initVars();
	}

	protected void initVars() {
		// getWeaponId returns a constant, so calling it from the constructor is fine.
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());
		switch(level){
			case 1:
				mLife = 10f;
				break;
			case 2:
				mLife = 35f;
				break;
			case 3:
				mLife = 50f;
				break;	
		}
	}

	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene) {
		// a negative decrement heals the player
		GameManager.getInstance().decrementLife(-mLife);
		ResourceManager.getInstance().mLifeSound.play();
		// Recycled right after use; contact and onUpdate are empty because the effect is instant.
		WeaponFactory.recycle(this);
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
	}

	
	@Override
	public void recycle() {
		if(mIsRegistered){
			mIsRegistered = false;
		}
	}
	
	@Override
	public void reset() {
	}

	@Override
	public void contact(float force, Body weapon, Body zombiePart) {
	}

	@Override
	public int getWeaponId() {
		return 12;
	}
}
