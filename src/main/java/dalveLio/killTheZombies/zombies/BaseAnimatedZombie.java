/*
 * Drives a zombie's skeleton along the x axis toward a randomized attack position, plays its walk,
 * attack and stand-up animations, and copies the resulting bone transforms onto the Box2D bodies
 * each frame. Subclasses supply the bones, animations and stats. setupZombie must run before load,
 * which builds the skeleton on the first load and reactivates it on later ones, then registers
 * both the skeleton and this object as update handlers. Weapons change its pace through the update
 * and slow factors, and recycle detaches it until the next setupZombie.
 */
package dalveLio.killTheZombies.zombies;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.listeners.ZombieDeadListener;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.zombies.animations.AnimationBase;
import dalveLio.killTheZombies.zombies.animations.AnimationStandUP;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;
import dalveLio.killTheZombies.zombies.skeletalAnimation.SkeletonAnimationPlayer;
import dalveLio.killTheZombies.zombies.skeletalAnimation.Transformation;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public abstract class BaseAnimatedZombie implements IUpdateHandler,ZombieDeadListener
{
	//Members
	//attacking
	public BaseZombie skeleton;
	protected AnimationBase animWalk;
	protected AnimationBase animAttack;
	protected AnimationBase animCurrent;
	/**
	 * Width in pixels of the attack zone that starts at xToAttack.
	 */
	protected int mAttackThreshold = 150;
	protected float mUpdateTimeFactor = 1f; //this is for weapons that can stop time.
	private float mSlowDuration = 0;
	private float mSlowFactor = 1;
	
	//bones
	protected BodyPart headBone;
	protected BodyPart torsoBone;

	protected BodyPart legLBone;
	protected BodyPart legRBone;
	
	protected BodyPart armLBone;
	protected BodyPart armRBone;
	protected int xVel = 0; 
	private static int MAX_X_TO_ATTACK = 50;
	protected int xToAttack = 600;
	protected int mWeaponToSpawn = BaseWeapon.NONE;
	private boolean mIsFlippedLeft = false;
	
	protected AnimationBase animRecover;
	private boolean mRecoverAnimationCreated = false;
	private boolean mIsRegistered = false; //indicates if the skeleton was already created and loaded once.
	//if so, it is reused on the next load instead of being created again.
	
	protected SkeletonAnimationPlayer animationPlayer;
	protected float mX;
	protected float mY;
	
	public boolean mIsRecycled = true;
	
	
	//Constructor
	public BaseAnimatedZombie()
	{
		createJoints();
		defineAnimations();
		animRecover = new AnimationStandUP();
		xVel = getXVel();
		
		// The attack position is 600 plus up to 50 random pixels, so after the int cast each
		// zombie stops somewhere from 600 to 649.
		xToAttack = (int)(xToAttack + (Math.random() * MAX_X_TO_ATTACK));
	}
	
	
	//Getters & setters
	public void setUpdateFactor(float updateFactor)
	{
		mUpdateTimeFactor = updateFactor;
	}
	
	public float getUpdateFactor()
	{
		return mUpdateTimeFactor;
	}
	
	public float getX()
	{
		return this.skeleton.getGeneralPos().x;
	}
	
	public float getY()
	{
		return this.skeleton.getGeneralPos().y;
	}
	
	public void setSlowFactor(float duration, float factor)
	{
		mSlowDuration = duration;
		mSlowFactor = factor;
	}
	
	//Methods
	public void setupZombie(float x, float y, int weaponId)
	{
		mX = x;
		mY = y;
		mWeaponToSpawn = weaponId;
		mIsRecycled = false;
		setUpdateFactor(1);
		setSlowFactor(0, 1);
		GameManager.getInstance().IncrementZombieCount();
	}
	
	/**
	 * mY is recomputed from the layer here, replacing the y given to setupZombie, while mX is
	 * kept.
	 */
	public void load(Scene scene, PhysicsWorld pPhysicsWorld,Entity layer,short categoryGround,int layerNo, String popupText)
	{
		this.setGroundHeight(layerNo);
		
		// A reused skeleton only needs its bodies reactivated and its collision filter set for the
		// new ground category.
		if (mIsRegistered)
		{
			for (Body body : skeleton.bodies)
			{
				body.setActive(true);
			}

			skeleton.updateFilterData(categoryGround);
		}
		else
		{
			if (amIDraggable())
			{
				skeleton = new ZombieDragable(mX, mY, mWeaponToSpawn);
			}
			else
			{
				skeleton = new BaseZombie(mX, mY, mWeaponToSpawn);
			}
			
			// All six parts are added before LoadContent runs on the skeleton.
			skeleton.addBodyPart(this.torsoBone);
			skeleton.addBodyPart(this.armRBone);
			skeleton.addBodyPart(this.legRBone);
			skeleton.addBodyPart(this.headBone);
			skeleton.addBodyPart(this.legLBone);
			skeleton.addBodyPart(this.armLBone);
			skeleton.LoadContent(scene, pPhysicsWorld,layer,categoryGround);
			
			skeleton.setBaseAnimatedZombie(this);
			skeleton.setZombieDeadListener(this);
			
			mIsRegistered = true;
		}
		
		skeleton.setStars(getStars());
		skeleton.setHealth(getHealth());
		skeleton.setAnimated();
		skeleton.mWeaponToSpawn = this.mWeaponToSpawn;
	
		GameManager.getInstance().addZombie(skeleton);
		skeleton.setGeneralPos(mX, mY);
		skeleton.ComputeAbsoluteTransforms();
		updateBodies();
		
		for (BodyPart bodyPart : skeleton.mBodyParts)
		{
			bodyPart.setIgnoreUpdate(false);
			bodyPart.setVisible(true);
		}
		
		if (popupText != null)
		{
			skeleton.setPopupText(popupText);
		}
		
		mBodyPartListSize = skeleton.mBodyParts.size();
		
		for (int i = 0; i < mBodyPartListSize; i++)
		{
			BodyPart bodyPart = skeleton.mBodyParts.get(skeleton.mDrawOrder.get(i));
			
			if (skeleton instanceof ZombieDragable)
			{
				scene.registerTouchArea(bodyPart);
			}
			
			
			bodyPart.setGroundHeight(layerNo);
			// Higher layer numbers get lower z indices. The sortChildren call below applies the
			// new order.
			bodyPart.setZIndex(-layerNo);
		}
		
		layer.sortChildren();
		scene.registerUpdateHandler(skeleton);
		scene.registerUpdateHandler(this);
		animCurrent = animWalk;

	}
	
	private int mBodyPartListSize;
	
	@Override
	public void onUpdate(float pSecondsElapsed) 
	{
		// A factor of 0 from StopTime makes elapsed time 0, freezing movement, attacks and
		// animation for this frame.
		if (mUpdateTimeFactor != 1)
		{
			pSecondsElapsed *= mUpdateTimeFactor;
		}
		
		// Slowdown eases out: the factor grows by factor/duration per second until it reaches 1.
		// For example, factor 0.5, duration 2 and a 0.1 s frame give 0.525 and an effective step
		// of 0.0525 s. setupZombie's (0, 1) skips this branch, so a duration of 0 is never divided
		// by here.
		if (mSlowFactor < 1)
		{
			mSlowFactor += (mSlowFactor / mSlowDuration) * pSecondsElapsed;
			pSecondsElapsed *= mSlowFactor;
		}
		
		if (skeleton.getIsAnimated())
		{
			boolean animationEnd;
			float newX = 0;
			
			if (!skeleton.getIsRecovering())
			{
				this.mRecoverAnimationCreated = false;
				
				// Inside [xToAttack, xToAttack + 150) the zombie holds its x and attacks. A
				// position exactly at xToAttack attacks rather than walking right.
				if (skeleton.getGeneralPos().x >= xToAttack && skeleton.getGeneralPos().x < (xToAttack + mAttackThreshold))
				{
					animCurrent = animAttack;
					newX = skeleton.getGeneralPos().x;
					onAttack(pSecondsElapsed);
				}
				else
				{
					if (skeleton.getGeneralPos().x <= this.xToAttack) //we have to go right
					{
						if (mIsFlippedLeft)
						{
							mIsFlippedLeft = false;
							skeleton.flip();
						}
						
						newX = skeleton.getGeneralPos().x + xVel * pSecondsElapsed;
					}
					else if (skeleton.getGeneralPos().x > this.xToAttack) //we have to go left
					{
						if (!mIsFlippedLeft)
						{
							mIsFlippedLeft = true;
							skeleton.flip();
						}
						
						newX = skeleton.getGeneralPos().x - xVel * pSecondsElapsed;
					}
				
				}
			}
			else
			{
				//Get up.
				newX = skeleton.getGeneralPos().x;
				// The stand-up animation is seeded once from the current pose. The flag stops it
				// being restarted each frame while recovering.
				if (!mRecoverAnimationCreated)
				{
					((AnimationStandUP) animRecover).setCurrentState(skeleton);
					animCurrent = animRecover;
					mRecoverAnimationCreated = true;
				}
			}
			
			animationEnd = animCurrent.update(pSecondsElapsed, skeleton);
			skeleton.setGeneralPos(newX);
			skeleton.ComputeAbsoluteTransforms();
			
			updateBodies();
			
			// Walking resumes only when the stand-up animation reports its end.
			if (mRecoverAnimationCreated && animationEnd)
			{
				//means it got up.
				animCurrent = animWalk; 
				skeleton.setRecovering(false);
				mRecoverAnimationCreated = false;
			}
		}
		
		if (skeleton.convertToDynamic)
		{
			skeleton.setDynamic();
		}
	}
	
	//derivable methods
	public abstract void defineAnimations();
	public abstract void createJoints();
	public abstract int getZombieType();
	public abstract int getHealth();
	public abstract int getDamage();
	public abstract int getXVel();
	public abstract boolean amIDraggable();
	public abstract int getHeight();
	public abstract int getStars();
	public abstract int getZombieUnlockLevel();
	protected void onAttack(float pSecondsElapsed)
	{
		// Damage is per second: damage 10 over a 0.5 s frame takes 5 life.
		GameManager.getInstance().decrementLife(getDamage() * pSecondsElapsed);
	}
	
	@Override
	public void onDead()
	{
		
	}

	
	/**
	 * Converts each absolute transform from pixels to meters in place and moves the body at the
	 * same index there, turning the rotation from degrees to radians. Because the division changes
	 * the stored transform, ComputeAbsoluteTransforms has to run before each call.
	 */
	public void updateBodies()
	{
		for (int i = 0; i < mBodyPartListSize; i++)
		{
			Transformation key = skeleton.AbsoluteTransforms[i]; //this is the BodyPart we want to update
			key.setPosition(key.getPosition().x / PIXEL_TO_METER_RATIO_DEFAULT, key.getPosition().y / PIXEL_TO_METER_RATIO_DEFAULT);
			skeleton.bodies.get(i).setTransform(key.getPosition(), (float) Math.toRadians(key.getRotation()));
		}
	}
	
	public void setGroundHeight(int layerNo)
	{
		//each layer is 10px higher than the previous one
		int offset = layerNo * 10;
		// For example, layer 2 with height 100 gives 480 - 45 - 2 - 100 = 333.
		mY = 480 - (25 + offset) - 2 - this.getHeight();
	}
	
	@Override
	public void reset() {}
	
	public void recycle()
	{
		// The flag makes a second recycle a no-op until setupZombie clears it again.
		if (!mIsRecycled)
		{
			skeleton.getScene().unregisterUpdateHandler(this);
			skeleton.recycle();
			mIsRecycled = true;
		}
	}
}
