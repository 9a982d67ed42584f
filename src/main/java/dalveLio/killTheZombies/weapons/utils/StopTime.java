/*
 * Freezes every tracked zombie for a level-dependent number of seconds by setting its animation
 * update factor to 0, then sets it back to 1. addToScene freezes the zombies, blocks zombie
 * recovery, plays a sound and registers for updates. onUpdate counts elapsed seconds and, once
 * past mTime, unfreezes, re-enables recovery and passes the weapon to WeaponFactory.recycle.
 * recycle unregisters only while still registered, so repeated calls do nothing.
 */
package dalveLio.killTheZombies.weapons.utils;

import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.objects.Element;
import dalveLio.killTheZombies.particles.StopTimeParticlesPool;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponFactory;
import dalveLio.killTheZombies.zombies.BaseAnimatedZombie;
import dalveLio.killTheZombies.zombies.BaseZombie;

import java.util.Vector;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class StopTime extends BaseWeapon implements Element, IUpdateHandler
{
	
	/*********************** Constructors ***************************/
	public StopTime()
	{
		super();

		initVars();
	}
	
	public StopTime(PhysicsWorld pw,Scene scene)
	{
		super(scene,pw);
		
		initVars();
		
		this.addToScene(0, 0, pw, scene);
	}
	

	
	/*********************** Members ***************************/
	private int mTime;
	private float mCurrentTime = 0;
	

	/**
	 * Levels 1, 2 and 3 give 8, 12 and 20 seconds. Any other level leaves mTime at 0.
	 */
	protected void initVars() 
	{
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());
		
		switch(level)
		{
			case 1:
				mTime = 8;
				break;
			case 2: 
				mTime = 12;
				break;
			case 3: 
				mTime = 20;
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
		setAllZombiesTime(0);
		GameManager.getInstance().setZombieRecovery(false);
		ResourceManager.getInstance().mStopTimeSound.play();
	}
	

	@Override
	public void onUpdate(float pSecondsElapsed) 
	{
		mCurrentTime += pSecondsElapsed;
		
		if (mCurrentTime > mTime)
		{
			setAllZombiesTime(1);
			GameManager.getInstance().setZombieRecovery(true);
			WeaponFactory.recycle(this);		
		}
	}
	
	/**
	 * A factor of 0 makes BaseAnimatedZombie.onUpdate scale elapsed time to 0, halting walking,
	 * attacking and animation. Only zombies in the list at the time of the call are changed, and
	 * each one gets a particle effect at its y minus 25.
	 */
	public void setAllZombiesTime(float time)
	{
		Vector<BaseZombie> zombies = GameManager.getInstance().getZombies();
		
		for (int i=0;i<zombies.size();i++)
		{
			BaseAnimatedZombie z = zombies.get(i).getBaseAnimatedZombie();
			z.setUpdateFactor(time);
			StopTimeParticlesPool.obtain(z.getX(), z.getY() - 25,mScene);
		}
	}
	
	@Override
	public void recycle()
	{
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
		return STOPTIME_ID;
	}
}
