/*
 * Drops a volley of dynamic circle rock bodies above the strongest zombie, or above the camera
 * center when none is returned, then clears them after a fixed time. initVars sets the rock and
 * target counts from the weapon's level. addToScene builds the sprites and bodies on its first
 * call and only re-shows them later, then registers this object as a scene update handler.
 * onUpdate counts seconds and, past TIME, leaves particles at each rock and hands the weapon to
 * WeaponFactory.recycle. recycle hides and deactivates the rocks and zeroes the timer, so the next
 * addToScene throws the same bodies again.
 */
package dalveLio.killTheZombies.weapons.basic;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.particles.DeadParticlesPool;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponFactory;
import dalveLio.killTheZombies.zombies.BaseZombie;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Rocks extends BaseWeapon implements IUpdateHandler  {
	private static final float FRICTION = 1.5f;
	private static final float MASS = 25f;
	private static final float ELASTICITY = 0.1f;
	/**
	 * Seconds after a throw before onUpdate clears the rocks; the float timer must exceed it, so
	 * clearing happens on the first update past 4 s.
	 */
	private static final int TIME = 4;	
	
	private List <Body> mBodies = new ArrayList <Body> ();
	private List <Sprite> mSprites = new ArrayList <Sprite> ();
	
	private float mCurrentTime;
	
	private int mRockCount = 3;
	private int mTargets = 1;
		
	private BaseZombie mTarget;


	public Rocks() {
		initVars();
	}
	
	public Rocks(final PhysicsWorld pw, Scene scene) {
		super(scene, pw);
		initVars();
		addToScene(0, 0, pw, scene);
	}
	
	/**
	 * Levels 1 to 3 set the rock and target counts; any other level keeps the field defaults of 3
	 * rocks and 1 target. It runs before addToScene because the build loop there sizes the lists
	 * from mRockCount.
	 */
	protected void initVars() {
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());
		
		switch (level)
		{
		case 1:
			mRockCount = 3;
			mTargets = 1;		
			break;
		case 2:
			mRockCount = 5;
			mTargets = 1;		
			break;
		case 3:
			mRockCount = 8;
			mTargets = 2;		
			break;
		}
	}

	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene) {
		mScene = scene;
		
		// On the first call the lists are empty, so the rocks are built; after that the sizes
		// match and the existing rocks are only shown and woken.
		if (mSprites.size() != mRockCount) {
			// MASS is passed as density, and category and mask bits of 5 are the values FrostBomb
			// uses when it makes itself collideable.
			FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(MASS, ELASTICITY, FRICTION, false, (short)5, (short)5, (short)0);
			
			for (int i =0; i < mRockCount; i++)
			{
				mSprites.add(new Sprite(0,0,  ResourceManager.getInstance().mRockTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager()));
				
				mBodies.add(PhysicsFactory.createCircleBody(pw, mSprites.get(i), BodyDef.BodyType.DynamicBody, objectFixtureDef));
				// Each body carries this weapon as user data, so code holding a rock's body can
				// reach the weapon.
				mBodies.get(i).setUserData(this);
				
				scene.attachChild(mSprites.get(i));
				pw.registerPhysicsConnector(new PhysicsConnector(mSprites.get(i), mBodies.get(i)));
			}
		} else {
			for (int i =0; i < mSprites.size(); i++)
			{
				mSprites.get(i).setVisible(true);
				mSprites.get(i).setIgnoreUpdate(false);
				mBodies.get(i).setActive(true);
				mBodies.get(i).setAwake(true);
			}
		}

		for (int j = 0; j < mTargets; j++) {
		
			mTarget = GameManager.getInstance().getStrongestZombie();
			
			// Splits the rocks into equal index ranges, one per target: with 8 rocks and 2
			// targets, j=0 covers 0 to 3 and j=1 covers 4 to 7.
			for (int i = (mSprites.size() * j)/mTargets; i < (mSprites.size()/mTargets) * (j+1) ; i++) {
				if (mTarget != null) {
					// Rock i starts at a y of -(100 + i*25) pixels, so rock 0 is at -100 and rock
					// 7 at -275, 25 px apart; pixels are divided by the ratio because Box2D works
					// in meters.
					mBodies.get(i).setTransform(mTarget.getGeneralPos().x/PIXEL_TO_METER_RATIO_DEFAULT, -(100+ i*25)/PIXEL_TO_METER_RATIO_DEFAULT , mBodies.get(i).getAngle());
				} else {
					mBodies.get(i).setTransform(GameManager.getInstance().getGameCameraCenter()/PIXEL_TO_METER_RATIO_DEFAULT, -(100+ i*25)/PIXEL_TO_METER_RATIO_DEFAULT , mBodies.get(i).getAngle());
				}
				// r becomes -1, 0 or 1, giving a horizontal speed of -3, 0 or 3 with the same
				// vertical speed of 10.
				int r = (int) (Math.random() * 3);
				r -= 1;
				mBodies.get(i).setLinearVelocity(r*3, 10f);
				Log.v("ROCKS", "Throwing rock " + i);
			}
		}
		mScene.registerUpdateHandler(this);
		ResourceManager.getInstance().mRocksSound.play();

		mIsRegistered = true;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mCurrentTime += pSecondsElapsed;

		if (mCurrentTime > TIME) {
			for (int i =0; i < mRockCount; i++) {
				DeadParticlesPool.obtain(mSprites.get(i).getX(), mSprites.get(i).getY(), mScene);
			}
			WeaponFactory.recycle(this);
		}
	}

	@Override
	public void reset() {}

	@Override
	public int getWeaponId() {
		return ROCK_ID;
	}

	@Override
	public void recycle() {		
		// The guard makes a repeat call do nothing until addToScene runs again.
		if (mIsRegistered) {
			for (int i =0; i < mRockCount; i++)
			{
				mSprites.get(i).setVisible(false);
				mSprites.get(i).setIgnoreUpdate(true);
				mBodies.get(i).setActive(false);
				mBodies.get(i).setAwake(false);
			}
			mScene.unregisterUpdateHandler(this);
			mIsRegistered = false;
			mCurrentTime = 0;
			
		}
	}

	@Override
	public void contact(float force, Body weapon, Body zombiePart) {	}
}
