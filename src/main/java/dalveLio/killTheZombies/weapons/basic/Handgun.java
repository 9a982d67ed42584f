package dalveLio.killTheZombies.weapons.basic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponFactory;
import dalveLio.killTheZombies.zombies.BaseZombie;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceInOut;

public class Handgun extends BaseWeapon implements IUpdateHandler
{
	private BaseZombie mTarget;

	/**
	 * The fixed start of the laser line, in scene pixels.
	 */
	private final int ANCHOR_X = 558;
	private final int ANCHOR_Y = 321;

	private float mCurrentTime = 0.0f;

	private int mCurrentShot = 0;

	private Sprite mSmallIcon;
	AlphaModifier mModifierIn;
	AlphaModifier mModifierOut;

	private Line mLine;

	private boolean mHasTarget = false;

	// These are based on level
	private int mShotCount = 4;
	private int mWeaponDamage = 300;
	private float mTime = 2.5f;

	public Handgun()
	{
		super();
		mSmallIcon = GameManager.getInstance().getHandgunIcon();

		mModifierIn = new AlphaModifier(1.0f, 0, 1.0f, EaseBounceInOut.getInstance());
		mModifierOut = new AlphaModifier(1.0f, 1.0f, 0, EaseBounceInOut.getInstance());
		mModifierIn.setAutoUnregisterWhenFinished(true);
		mModifierOut.setAutoUnregisterWhenFinished(true);

		// We create the line object so that we can display the laser
		mLine = new Line(ANCHOR_X, ANCHOR_Y, 700, 200, ResourceManager.getInstance().getVertexBufferObjectManager());
		mLine.setLineWidth(2.0f);
		mLine.setAlpha(0);
		mLine.setColor(1, 0, 0);

		initVars();
	}

	/**
	 * This function initializes all the variables related to the handgun.
	 */
	protected void initVars()
	{
		// Set all parameters of Handgun based on the level
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());
		switch (level)
		{
			case 1:
				mShotCount = 4;
				mTime = 2.5f;
				mWeaponDamage = 300;
				break;

			case 2:
				mShotCount = 6;
				mTime = 2.0f;
				mWeaponDamage = 400;
				break;

			case 3:
				mShotCount = 10;
				mTime = 1.0f;
				mWeaponDamage = 500;
				break;
		}
	}

	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene)
	{
		mScene = scene;
		mPhysicsWorld = pw;
		// The line is attached once and reused across placements.
		if (mLine.getParent() == null)
		{
			scene.attachChild(mLine);
		}

		// If the sprite is not visible we make it visible
		mLine.setVisible(true);
		if (!mSmallIcon.isVisible())
		{
			mSmallIcon.setVisible(true);
		}

		// The icon's user data counts the active handguns shared by all instances. Each placement
		// adds one, and recycle removes one and hides the icon at zero.
		int count = (Integer)mSmallIcon.getUserData();
		count++;
		mSmallIcon.setUserData(count);
		scene.registerUpdateHandler(this);
		mIsRegistered = true;
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		// We find a target if there are any zombies on screen
		if (GameManager.getInstance().getZombiesInScreen() > 0 && !mHasTarget)
		{
			mTarget = GameManager.getInstance().getStrongestZombie();
			if (mTarget != null && mTarget.getTorsoBody().isActive())
			{
				// We flash the line into visibility
				mModifierIn.reset(1.0f, 0, 0.4f);
				mLine.registerEntityModifier(mModifierIn);

				mHasTarget = true;
			}
		}

		// If we have a target and the target is still alive
		if (mHasTarget && mTarget != null && mTarget.getTorsoBody().isActive())
		{
			// We move the line till it reaches the desired target
			// Here we take the head as the target position
			float newX = mTarget.getBodyPartByName(BodyPart.HEAD).getX() + mTarget.getBodyPartByName(BodyPart.HEAD).getWidth() - 10;
			float newY = mTarget.getBodyPartByName(BodyPart.HEAD).getY() + (mTarget.getBodyPartByName(BodyPart.HEAD).getHeight() * 0.5f);
			mLine.setPosition(ANCHOR_X, ANCHOR_Y, newX, newY);

			// The reload timer advances only while locked on a live target.
			mCurrentTime += pSecondsElapsed;
			if (mCurrentTime > mTime)
			{
				// If the target died before the shot, no damage is dealt and the shot is not
				// counted. The timer is also left past mTime, so the next target acquired is shot
				// on its first frame.
				if (!mTarget.isDead())
				{
					// We reduce the health of the zombie
					mTarget.addDamage(mWeaponDamage);
					ResourceManager.getInstance().mShotgunSound.play();
					// We give a small push so that it feels good if we shoot from left to right or right to left
					Vector2 vec;

					// Zombies left of x 700 are pushed left, the rest right. With integer
					// division, the push is 60 at 300 damage and 100 at 500.
					if (mTarget.getGeneralPos().x < 700)
					{
						vec = Vector2Pool.obtain(-mWeaponDamage / 5, 0);
					}
					else
					{
						vec = Vector2Pool.obtain(mWeaponDamage / 5, 0);
					}
					mTarget.applyLinearImpulse(vec);
					Vector2Pool.recycle(vec);

					// We reset all the values so that we are ready to shoot again
					mCurrentTime = 0.0f;
					mCurrentShot++;
				}
				// The target is dropped after every shot, so each shot selects the strongest
				// zombie anew.
				mTarget = null;
				mHasTarget = false;
				mModifierOut.reset(1.0f, 0.4f, 0);
				mLine.registerEntityModifier(mModifierOut);
			}
		}
		else if (mTarget != null && !mTarget.getTorsoBody().isActive())
		{
			// Our target is dead, so we drop it and fade the line out
			mTarget = null;
			mHasTarget = false;
			mModifierOut.reset(1.0f, 0.4f, 0);
			mLine.registerEntityModifier(mModifierOut);
		}
		// If we have met the required shot count we quit the handgun and remove the handler
		if (mCurrentShot == mShotCount)
		{
			// Back to its pool, which recycles the weapon
			WeaponFactory.recycle(this);
		}
	}

	@Override
	public void recycle()
	{
		if (mIsRegistered)
		{
			mLine.registerEntityModifier(new AlphaModifier(1.0f, 0.5f, 0, new IEntityModifier.IEntityModifierListener()
			{
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
				{
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
				{
					// Hides the line once the fade-out finishes.
					mLine.setVisible(false);
				}
			}, EaseBounceInOut.getInstance()));

			// Hide the line
			mLine.setVisible(false);

			// Timer and shot count are cleared so a reused handgun fires its full count again.
			mCurrentTime = 0.0f;
			mCurrentShot = 0;

			// Decrease the handgun count
			int count = (Integer)mSmallIcon.getUserData();
			count--;

			mSmallIcon.setUserData(count);
			if (count == 0)
			{
				mSmallIcon.setVisible(false);
			}

			mHasTarget = false;

			// Unregister the handler to save some processing power
			mScene.unregisterUpdateHandler(this);
		}

		mIsRegistered = false;
	}

	/**
	 * The handgun does not do anything on contact
	 */
	@Override
	public void contact(float damage, Body weaponBody, Body zombiePart)
	{

	}

	@Override
	public int getWeaponId()
	{
		return HANDGUN_ID;
	}

	@Override
	public void reset()
	{

	}
}
