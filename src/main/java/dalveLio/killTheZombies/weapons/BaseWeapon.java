/*
 * Abstract base for every weapon the game spawns: it fixes the numeric weapon ids and the contract
 * each subclass fills in. A subclass places itself at a point in a given physics world and scene,
 * reacts to a contact between its body and another body with a force value, and resets itself on
 * recycle. The pooled path builds instances with the empty constructor, which leaves mScene and
 * mPhysicsWorld null unless a subclass sets them; addToScene receives both as arguments.
 */
package dalveLio.killTheZombies.weapons;

import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.objects.Element;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public abstract class BaseWeapon implements Element{

	/**
	 * WEAPON_SLOTS is also the catalogue key of the weapon-slot entry, filling the id gap between
	 * MINE_ID 7 and BIG_BOX_ID 9.
	 */
	public final static int WEAPON_SLOTS = 8;
	public static final int NONE = -1;
	public static final int RANDOM = 100;

	public final static int GRENADE_ID = 0;
	public final static int BOOK_ID = 1;
	public final static int HANDGUN_ID = 2;
	public final static int STOPTIME_ID = 3;
	public final static int ROCK_ID = 4;
	public final static int WRECKING_BALL_ID = 5;
	public final static int FROSTBOMB_ID = 6;
	public final static int MINE_ID = 7;
	public final static int BIG_BOX_ID = 9;
	public final static int ANTIGRAVITY_ID = 10;
	public final static int LIGHTNING_ID = 11;

	protected Scene mScene;
	protected PhysicsWorld mPhysicsWorld;
	protected boolean mIsRegistered = false;

	public abstract void addToScene(float pX, float pY, PhysicsWorld physicsWorld, Scene scene);
	public abstract int getWeaponId();
	public abstract void contact(final float force, final Body weaponBody, final Body otherBody);
	public abstract void recycle();


	public BaseWeapon(Scene scene, PhysicsWorld pw)
	{
		mScene = scene;
		mPhysicsWorld = pw;
	}
	
	// Used by BaseWeaponPool to create instances via reflection
	public BaseWeapon()
	{
		
	}
	
	////////////////////////////////////////////
	// ELEMENT INTERFACE
	////////////////////////////////////////////

	@Override
	public String getType() { return "WEAPON"; }
}
