package dalveLio.killTheZombies.weapons.basic;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponFactory;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class BigBox extends BaseWeapon implements IUpdateHandler
{
	private Sprite mSprite = null;
	private Rectangle mDamageRectangle = null;

	private Body mBody;
	private Body mDamageBody;
	private WeldJointDef mJointDef;

	private static final int ANGLE = -5;
	private static final float MASS = 1000f;
	private static final float FRICTION = 1f;
	private static final float ELASTICITY = 0f;
	private static final int TIME = 8;

	private float mCurrentTime;
	private boolean mIsFalling;

	public BigBox()
	{
		super();
		mJointDef = new WeldJointDef();
		mIsFalling = true;
		initVars();
	}

	public BigBox(PhysicsWorld pw, Scene scene)
	{
		super(scene, pw);
		mJointDef = new WeldJointDef();
		mIsFalling = true;
		initVars();
		addToScene(0, 0, pw, scene);
	}

	protected void initVars()
	{
	}

	/**
	 * Registers a huge box in the scene
	 */
	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene)
	{
		mScene = scene;
		// If the sprite is null we make the sprite and all related objects
		if (mSprite == null)
		{
			FixtureDef fixtureDef;
			fixtureDef = PhysicsFactory.createFixtureDef(MASS, ELASTICITY, FRICTION, false, (short) 1, (short) 1, (short) 0);
			fixtureDef.restitution = ELASTICITY;
			// Overrides the density that createFixtureDef took from MASS.
			fixtureDef.density = 100;

			// We make the sprite that is to be drawn
			mSprite = new Sprite(530, -300, ResourceManager.getInstance().mBigBoxTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
			mBody = PhysicsFactory.createBoxBody(pw, mSprite, BodyDef.BodyType.KinematicBody, fixtureDef);

			// Set the user data for identifying the body and sprite
			mBody.setUserData(this);
			scene.attachChild(mSprite);
			pw.registerPhysicsConnector(new PhysicsConnector(mSprite, mBody));

			// Creates the box body with a hidden rectangle instead of a sprite
			mDamageRectangle = new Rectangle(530, -300, 250.0f, 150.0f, ResourceManager.getInstance().getVertexBufferObjectManager());
			mDamageBody = PhysicsFactory.createBoxBody(pw, mDamageRectangle, BodyDef.BodyType.DynamicBody, fixtureDef);

			// Set the user data for identifying the body and sprite
			mDamageBody.setUserData(this);
			scene.attachChild(mDamageRectangle);
			pw.registerPhysicsConnector(new PhysicsConnector(mDamageRectangle, mDamageBody));

			// We create the joint and initialize it
			mJointDef.collideConnected = false;
			// The weld anchor is the damage body's centre. The pooled vector goes back to the pool
			// once the joint def is initialized.
			Vector2 weldAnchor = Vector2Pool.obtain(mDamageBody.getPosition().x, mDamageBody.getPosition().y);
			mJointDef.initialize(mBody, mDamageBody, weldAnchor);
			Vector2Pool.recycle(weldAnchor);
			pw.createJoint(mJointDef);
		}

		// Here we reset the box to its initial position and reset its flags
		mIsFalling = true;
		// A box that fell before turned dynamic; the scripted fall moves it by hand again.
		mBody.setType(BodyDef.BodyType.KinematicBody);
		mSprite.setVisible(true);
		mDamageRectangle.setVisible(false);
		mBody.setActive(true);
		mBody.setAwake(true);
		mDamageBody.setActive(true);
		mDamageBody.setAwake(true);
		mBody.setLinearVelocity(0, 20);
		// Physics units, not pixels. At the 32 pixels per unit used elsewhere in these weapons,
		// this is 680, -300 in pixels, above the top of the screen, tilted by ANGLE degrees.
		mBody.setTransform(21.25f, -9.375f, (float) Math.toRadians(ANGLE));

		// Register to the scene so we start falling
		mScene.registerUpdateHandler(this);
		mIsRegistered = true;
		ResourceManager.getInstance().mBigBoxSound.play();
	}

	/**
	 * Keeps the main box and the area of damage together
	 */
	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		// Seconds since placement; past TIME (8 s) the box is recycled whatever its state.
		mCurrentTime += pSecondsElapsed;
		if (mCurrentTime > TIME)
		{
			WeaponFactory.recycle(this);
		}

		// If the box is falling from the outside
		if (mIsFalling)
		{
			// While falling, the body is kinematic and is moved by hand: 10 units per second,
			// about 320 pixels per second, downward since y grows down the screen.
			mBody.setTransform(mBody.getPosition().x, mBody.getPosition().y + (10 * pSecondsElapsed), mBody.getAngle());
			Log.v("BIG BOX", "Y POS:"+mSprite.getY());
			// Once the sprite passes y 290 it becomes dynamic, so gravity and collisions take over
			// from the scripted fall.
			if (mSprite.getY() > 290)
			{
				mIsFalling = false;
				mBody.setType(BodyDef.BodyType.DynamicBody);
			}
		}
		else if (mSprite.getY() > 500)
		{
			WeaponFactory.recycle(this);
		}

		// The hidden damage rectangle is moved onto the visible box every frame, with the same
		// angle and per-frame step, so they stay together even after the box turns dynamic.
		mDamageBody.setTransform(mBody.getPosition().x, mBody.getPosition().y + (10 * pSecondsElapsed), mBody.getAngle());
	}

	/**
	 * Recycles the box
	 */
	@Override
	public void recycle()
	{
		if (mIsRegistered)
		{
			// Make the sprite and body inactive
			mSprite.setVisible(false);
			mDamageRectangle.setVisible(false);
			mBody.setActive(false);
			mBody.setAwake(false);
			mDamageBody.setActive(false);
			mDamageBody.setAwake(false);
			mScene.unregisterUpdateHandler(this);
		}

		mIsRegistered = false;
		// The timer is cleared even when the box was not registered, so a reused box starts its 8
		// s afresh.
		mCurrentTime = 0;
	}

	@Override
	public int getWeaponId()
	{
		return BIG_BOX_ID;
	}

	@Override
	public void reset()
	{

	}

	@Override
	public void contact(float damage, Body weaponBody, Body zombiePart)
	{
		// Apply an impulse to the box on contact
		mBody.applyLinearImpulse(0.0f, 50.0f, mBody.getPosition().x, mBody.getPosition().y,true);
	}
}
