/*
 * Reverses the physics world's gravity to a weak (0, -1) and sets every tracked zombie spinning,
 * then restores gravity to (0, 60) after a level-dependent number of seconds. addToScene applies
 * the effect and registers for updates. onUpdate adds up elapsed time and, once it passes mTime,
 * re-enables zombie recovery, restores gravity and passes the weapon to WeaponFactory.recycle.
 * initVars must set mTime before addToScene runs, as both constructors do.
 */
package dalveLio.killTheZombies.weapons.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.objects.Element;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponFactory;
import dalveLio.killTheZombies.zombies.BaseZombie;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class AntiGravity extends BaseWeapon implements Element, IUpdateHandler
{
	
	/*********************** Constructors ***************************/
	public AntiGravity()
	{
		super();

		initVars();
	}
	
	public AntiGravity(PhysicsWorld pw,Scene scene)
	{
		super(scene,pw);
		
		initVars();
		
		this.addToScene(0, 0, pw, scene);
	}
	

	
	/*********************** Members ***************************/
	private float mTime;
	private float mCurrentTime = 0;
	

	/**
	 * Levels 1, 2 and 3 give 4, 5 and 6 seconds. Any other level leaves mTime at 0, so the effect
	 * ends on the first update with positive elapsed time.
	 */
	protected void initVars() 
	{
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());
		
		switch(level)
		{
			case 1:
				mTime = 4;
				break;
			case 2: 
				mTime = 5;
				break;
			case 3: 
				mTime = 6;
				break;
		}
	}
	
	
	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene) 
	{
		mScene = scene;
		mPhysicsWorld = pw;
		mCurrentTime = 0;
		mScene.registerUpdateHandler(this);
		mIsRegistered = true;
		
		final Vector2 gravity = Vector2Pool.obtain(0, -1);
		mPhysicsWorld.setGravity(gravity);	
		Vector2Pool.recycle(gravity);
			
		int rotation = 0;
		
		//spinning all zombies, alternating direction
		for (BaseZombie z : GameManager.getInstance().getZombies())
		{
			// Only zombies inside the camera are switched to dynamic bodies, but every zombie in
			// the list gets the spin below.
			if (ResourceManager.getInstance().getCamera().isZombieInCamera(z))
			{
				z.setDynamic();
			}
			
			// r is a whole number from 5 to 14. The rotation flag alternates, so the first zombie
			// spins at -r, the next at +r, and so on.
			int r = (int)(Math.random() * 10  + 5);
			
			switch(rotation){
				case 0:
					z.getTorsoBody().setAngularVelocity(-r);
					rotation = 1;
					break;
				case 1:
					z.getTorsoBody().setAngularVelocity(r);
					rotation = 0;
					break;
			}
		}
		
		GameManager.getInstance().setZombieRecovery(false);
	}
	

	@Override
	public void onUpdate(float pSecondsElapsed) 
	{
		mCurrentTime += pSecondsElapsed;
				
		if (mCurrentTime > mTime)
		{
			GameManager.getInstance().setZombieRecovery(true);
			final Vector2 gravity = Vector2Pool.obtain(0, 60);
			mPhysicsWorld.setGravity(gravity);	
			Vector2Pool.recycle(gravity);
			WeaponFactory.recycle(this);		
		}
	}
	
	@Override
	public void recycle()
	{
		// The guard makes a second recycle a no-op instead of unregistering the handler again.
		if (mIsRegistered)
		{
			mCurrentTime = 0;
			mScene.unregisterUpdateHandler(this);
			mIsRegistered = false;
		}
	}

	@Override
	public void reset() 
	{
		
	}

	@Override
	public void contact(float force, Body weapon, Body zombiePart) 
	{
		
	}

	@Override
	public int getWeaponId() 
	{
		return ANTIGRAVITY_ID;
	}
}
