/*
 * Hangs a frost bomb from a rope in the HUD until the player grabs it, drags it with a Box2D mouse
 * joint, and after release sets it off on a fuse with a slowing effect. addToScene builds the
 * body, rope and ground anchor once. On every call it hangs the sprite in the HUD with collisions
 * off, registered for touches and updates. onTouch cuts the rope and creates the joint,
 * onSceneTouch moves the sprite into the scene and ends the drag on release, and onUpdate then
 * runs the fuse. explode applies the frost effect and hands the weapon to WeaponFactory.recycle,
 * which resets the flags for reuse.
 */
package dalveLio.killTheZombies.weapons.explosive;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.particles.FreezeParticlesPool;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.Ropes.HangingRope;
import dalveLio.killTheZombies.weapons.Utils;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponFactory;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.pool.RunnablePoolItem;

public class FrostBomb extends BaseWeapon implements IUpdateHandler {
	
	private static final float FRICTION = 2.5f;
	private static final float MASS = 4f;
	private static final float ELASTICITY = 0.2f;	
	
	//Rope variables
	private static final int ROPE_LENGTH = 15;
	private static final int ROPE_PADDING = 7;
    private static final int ROPE_DAMPING = 25;

	private static final float ROPE_MASS = 55f;
	private static final float ROPE_ELASTICITY = 5.f;
	private static final float ROPE_FRICTION = 0.f;
	
	/**
	 * A contact force above this sets the fuse timer to 5 s, which is past TIME, so the next
	 * onUpdate explodes the bomb.
	 */
	private static final int CONTACT_FORCE_THRESHOLD = 30;
	private static final int RADIUS = 150;
	private static final int TIME = 4;
	
	GameCamera mCamera = ResourceManager.getInstance().getCamera();
	
	private boolean mIsInitialized = false;
	/**
	 * One Filter is shared by every fixture; setCollideable overwrites its bits before each
	 * setFilterData.
	 */
	private Filter mFilter = new Filter();
	
	private HangingRope mRope;
	private float mCurrentTime;
	private Sprite mSprite = new Sprite(0, 0,  ResourceManager.getInstance().mFrostBombTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
	private Body mBody;
	private Body mGroundBody;

	/**
	 * These are used only when the level is not 1, 2 or 3; otherwise initVars replaces both.
	 */
	private float mSlowFactor = 0.7f;
	private float mDuration = 4.0f;

	/**
	 * Detaches the sprite from whichever parent holds it, the HUD layer or the scene; recycle
	 * posts this to the engine's update thread instead of detaching inline.
	 */
	RunnablePoolItem runnable = new RunnablePoolItem() {
		@Override
		public void run() {
			mSprite.detachSelf();	
		}
	};

	private final MouseJointDef mouseJointDef = new MouseJointDef();
	private MouseJoint mMouseJointActive;

	/**
	 * mIsAttached stays true until the first drag move or release takes the sprite out of the HUD,
	 * even after onTouch has cut the rope. mIsDropped turns true on release and starts the fuse.
	 * mHasExploded stops explode from running twice until recycle clears it.
	 */
	private boolean mIsAttached = true;
	private boolean mIsDropped = false;
	private boolean mHasExploded = false;

	public FrostBomb() {
		initVars();
	}

	public FrostBomb(final PhysicsWorld pw, Scene scene) {
		super(scene, pw);
		initVars();
		addToScene(55f, 15f, pw, scene);
	}

	/**
	 * Higher levels give a longer duration and a smaller slow factor, both passed to
	 * Utils.frostExplosion: level 1 is 8 and 0.5, level 2 is 12 and 0.3, and level 3 is 18 and
	 * 0.1.
	 */
	protected void initVars(){
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());

		switch (level) {
		case 1:
			mDuration = 8f;
			mSlowFactor = 0.5f;
			break;
		case 2:
			mDuration= 12f;
			mSlowFactor = 0.3f;
			break;
		case 3:
			mDuration = 18f;
			mSlowFactor = 0.1f;
			break;
		}
	}

	public Body getBody(){	return mBody; }

	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene) {
		if (!mIsInitialized) {
			mScene = scene;
			mPhysicsWorld = pw;

			// These category and mask bits of 5 are replaced by setCollideable(false) before the
			// bomb is shown.
			FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(MASS, ELASTICITY, FRICTION, false, (short)5, (short)5, (short)0);
			mBody = PhysicsFactory.createBoxBody(pw, mSprite, BodyDef.BodyType.DynamicBody, objectFixtureDef);
			pw.registerPhysicsConnector(new PhysicsConnector(mSprite, mBody));
			mSprite.setUserData(mBody);
			mBody.setUserData(this);

			mRope = new HangingRope(mBody, scene, pw);
			mRope.setProperties(ROPE_LENGTH,ROPE_PADDING,ROPE_DAMPING, ROPE_MASS, ROPE_ELASTICITY, ROPE_FRICTION);

			// A static body at the world origin, made once, serves as bodyA for every mouse joint.
			mGroundBody = pw.createBody(new BodyDef());
			// Heavy angular damping keeps the hanging bomb from spinning; onUpdate lowers it after
			// the drop.
			mBody.setAngularDamping(50);

			mIsInitialized = true;
		} else {
			mSprite.setVisible(true);

			mBody.setActive(true);
			mBody.setAwake(true);
			// The last drop lowered it to 5; it hangs and is dragged at 50 again.
			mBody.setAngularDamping(50);

		}

		mRope.attachRope(x, y);

		// The sprite goes into the HUD's first child, not the scene, and its touches come through
		// the HUD touch area registered below.
		ResourceManager.getInstance().getCamera().getHUD().getFirstChild().attachChild(mSprite);
		// Category and mask 32 share no bits with 5, so the hanging bomb passes through category-5
		// fixtures until onTouch turns collisions back on.
		setCollideable(false);
		ResourceManager.getInstance().getCamera().getHUD().registerTouchArea(mSprite);

		mSprite.registerUpdateHandler(this);
		mIsRegistered = true;
	}

	public void setCollideable(boolean isCollideable) {
		for(Fixture fixture : mBody.getFixtureList()) {
			if (isCollideable) {
				mFilter.categoryBits = 5;
				mFilter.maskBits = 5;
			} else {
				mFilter.categoryBits = 32;
				mFilter.maskBits = 32;
			}
			fixture.setFilterData(mFilter);
		}
	}


	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mIsAttached && mIsDropped) {
			// The equality test makes the damping drop happen only once per drop; addToScene sets
			// it back to 50.
			if (mBody.getAngularDamping() == 50) {
				mBody.setAngularDamping(5);
			}
			mCurrentTime += pSecondsElapsed;
		}

		// This test does not check mIsDropped, so a timer raised by contact sets off the explosion
		// on the next update, even before release.
		if ((mCurrentTime > TIME) && !mHasExploded) {
			explode();
		}
	}

	private void explode() {
		// If the bomb explodes before a drag has moved it out of the HUD, the rope is cut here.
		if (mIsAttached){
			mRope.removeRope();
			mRope.unattachWeapon();
			mIsAttached = false;
		}
		float x = mSprite.getX();
		// The blast point is 100 px below the sprite and capped at 430: a sprite at y 380 gives
		// 480, which is lowered to 430.
		float y = mSprite.getY()+100;

		if (y > 430) y = 430;

		FreezeParticlesPool.obtain(x,y,mScene);

		Utils.frostExplosion(mPhysicsWorld, (int)x, (int)y, RADIUS,mSlowFactor,mDuration);

		ResourceManager.getInstance().mFrostSound.play();

		mHasExploded = true;

		WeaponFactory.recycle(this);
	}

	@Override
	public void recycle() {
			if (mIsRegistered) {

			mRope.removeRope();

			mIsDropped = false;
			mHasExploded = false;
			mIsAttached = true;

			mSprite.setVisible(false);

			mBody.setActive(false);
			mBody.setAwake(false);

			mCurrentTime = 0;

			ResourceManager.getInstance().getEngine().runOnUpdateThread(runnable);
			
			mSprite.unregisterUpdateHandler(this);
			ResourceManager.getInstance().getCamera().getHUD().unregisterTouchArea(mSprite);
			// A bomb recycled during a drag still owns its joint; destroying it here lets the next
			// onTouch create a new one.
			if (mMouseJointActive != null) {
				mPhysicsWorld.destroyJoint(mMouseJointActive);
				mMouseJointActive = null;
			}
			mIsRegistered = false;
		}
	}

	@Override
	public void reset() {}

	@Override
	public void contact(float force, Body weapon, Body zombiePart) {
		if (force > CONTACT_FORCE_THRESHOLD)
		mCurrentTime=5;
	}

	@Override
	public int getWeaponId() {
		return FROSTBOMB_ID;
	}

	public boolean onTouch(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Every ACTION_DOWN on the area is consumed. A joint is made only if none is active and
		// the shape carries a body, which addToScene stores as the sprite's user data.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			IShape face = ((IShape)pTouchArea);
			Body body = (Body) face.getUserData();
			if (mMouseJointActive == null && body != null) {
				mRope.removeRope();
				mRope.unattachWeapon();
				setCollideable(true);
				mMouseJointActive = createMouseJoint(face, pTouchAreaLocalX, pTouchAreaLocalY);			
			}
			return true;
		}
		return false;
	}

	public boolean onSceneTouch(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Once the bomb is dropped, scene touches are no longer handled and false is returned.
		if (mPhysicsWorld != null && !mIsDropped) {
			switch(pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_MOVE:
				if (mMouseJointActive != null) {
					if (mIsAttached) {
						mSprite.detachSelf();
						mScene.attachChild(mSprite);
						// The body jumps to the touch point only when the camera is at its center
						// or right position; at any other camera position it stays where it is.
						if (mCamera.getCurrentCenter() == GameCamera.CAMERA_CENTER_PX) {
							mBody.setTransform(pSceneTouchEvent.getX()/PIXEL_TO_METER_RATIO_DEFAULT,pSceneTouchEvent.getY()/PIXEL_TO_METER_RATIO_DEFAULT,0);
						} else if (mCamera.getCurrentCenter() == GameCamera.CAMERA_RIGHT_PX) {
							mBody.setTransform(pSceneTouchEvent.getX()/PIXEL_TO_METER_RATIO_DEFAULT,pSceneTouchEvent.getY()/PIXEL_TO_METER_RATIO_DEFAULT,0);
						}
						mIsAttached = false;
					}
					// The touch point is turned into meters for the joint target, and the pooled
					// vector is returned to the pool right after setTarget.
					Vector2 vec = Vector2Pool.obtain(pSceneTouchEvent.getX()/PIXEL_TO_METER_RATIO_DEFAULT,pSceneTouchEvent.getY()/PIXEL_TO_METER_RATIO_DEFAULT);
					this.mMouseJointActive.setTarget(vec);
					Vector2Pool.recycle(vec);
				}
				return true;
			case TouchEvent.ACTION_UP:
				if(mMouseJointActive != null) {
					// Let go with no move, the bomb goes from the HUD to the scene as on a first move.
					if (mIsAttached) {
						mSprite.detachSelf();
						mScene.attachChild(mSprite);
						if (mCamera.getCurrentCenter() == GameCamera.CAMERA_CENTER_PX || mCamera.getCurrentCenter() == GameCamera.CAMERA_RIGHT_PX)
							mBody.setTransform(pSceneTouchEvent.getX()/PIXEL_TO_METER_RATIO_DEFAULT,pSceneTouchEvent.getY()/PIXEL_TO_METER_RATIO_DEFAULT,0);
						mIsAttached = false;
					}
					mPhysicsWorld.destroyJoint(mMouseJointActive);
					mMouseJointActive = null;
					// Setting dropped starts the fuse in onUpdate and also blocks further scene
					// touches.
					mIsDropped = true;
				}
				return true;
			}
		} 
		return false;
	}
	
	public MouseJoint createMouseJoint(IShape pFace, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		final Body body = (Body) pFace.getUserData();

		// The grab point is the touch offset from the sprite's center, in meters: a 64 by 32
		// sprite touched at local (40, 10) gives (8, -6) pixels before the division by the ratio.
		final Vector2 localPoint = Vector2Pool.obtain((pTouchAreaLocalX - ((RectangularShape) pFace).getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT, (pTouchAreaLocalY - ((RectangularShape) pFace).getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT);
		mGroundBody.setTransform(localPoint, 0);

		mouseJointDef.bodyA = mGroundBody;
		mouseJointDef.bodyB = body;
		mouseJointDef.dampingRatio = 50;
		mouseJointDef.frequencyHz = 500;
		// The maximum force scales with the body's mass, so the joint can pull a bomb of any mass
		// equally hard.
		mouseJointDef.maxForce = 10000 * body.getMass();
		mouseJointDef.collideConnected = false;

		// The target starts at the grabbed point's world position, so the joint gives no pull
		// until the first move sets a new target.
		mouseJointDef.target.set(body.getWorldPoint(localPoint));

		Vector2Pool.recycle(localPoint);

		return (MouseJoint) mPhysicsWorld.createJoint(this.mouseJointDef);
	}
}
