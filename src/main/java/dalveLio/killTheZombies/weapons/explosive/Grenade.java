/*
 * Runs a draggable grenade that starts hanging from a rope on the HUD. A touch grabs it and a
 * Box2D mouse joint drags it, and it explodes after a fuse or a hard hit. addToScene builds the
 * body, the rope and a static ground body once, and on later calls only shows them again. onTouch
 * cuts the rope and creates the joint, and onSceneTouch moves the sprite into the game scene and
 * steers the joint until the finger lifts. After the drop, onUpdate burns the fuse, explode fires
 * the blast and hands the grenade to WeaponFactory, and recycle returns it to its hidden, hanging
 * state for reuse.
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

/**
 *         Grenade hanging from a rope; the player drags and drops it and it
 *         explodes a few seconds after being dropped or on a strong hit.
 */
public class Grenade extends BaseWeapon implements IUpdateHandler {

	// Grenade info
	private static final float MASS = 4f;
	/**
	 * Fuse length in seconds. onUpdate counts it only after a drop, but contact can set the timer
	 * to 5 to pass it at once.
	 */
	private static final int TIME = 4;
	private static final float FRICTION = 2.5f;
	private static final float ELASTICITY = 0.2f;

	// Rope
	private static final int ROPE_LENGTH = 15;
	private static final float ROPE_MASS = 55.0f;
	private static final float ROPE_FRICTION = 0.0f;
	private static final float ROPE_ELASTICITY = 5.0f;
	private static final int ROPE_DAMPING = 25;
	private static final int ROPE_PADDING = 7;
	/**
	 * Impact force above which contact ends the fuse on the next update.
	 */
	private static final int CONTACT_FORCE_THRESHOLD = 30;

	// Physics
	private HangingRope mRope;
	/**
	 * Joint between mGroundBody and the grenade while a finger holds it. It is null when nothing
	 * is held, and onTouch needs that before it creates a new joint.
	 */
	private MouseJoint mMouseJointActive;
	private Body mGroundBody;
	private Body mBody;

	// Sprite
	private Sprite mSprite;
	/**
	 * Seconds of fuse burned so far; recycle resets it to 0.
	 */
	private float mCurrentTime;
	GameCamera mCamera = ResourceManager.getInstance().getCamera();
	/**
	 * Set once the body, rope and ground body exist, so later addToScene calls reuse them.
	 */
	private boolean mIsInitialized = false;

	private final MouseJointDef mouseJointDef = new MouseJointDef();
	/**
	 * True while the grenade hangs on the rope with its sprite on the HUD. The first drag, or a
	 * release without a drag, clears it.
	 */
	private boolean mIsAttached = true;
	/**
	 * Set when the finger lifts. It stops onSceneTouch from handling further gestures and starts
	 * the fuse in onUpdate.
	 */
	private boolean mIsDropped = false;
	private boolean mHasExploded = false;

	private int mRadius = 150;
	private int mForce = 100;

	/**
	 * A single filter object that setCollideable reuses for every fixture.
	 */
	private Filter mFilter = new Filter();

	@SuppressWarnings("rawtypes")
	RunnablePoolItem runnable = new RunnablePoolItem() {

		@Override
		public void run() {

			mSprite.detachSelf();

		}
	};

	public Grenade() {
		super();
		mSprite = new Sprite(0, 0, ResourceManager.getInstance().mGrenadeTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		initVars();
	}

	public Grenade(PhysicsWorld pw, Scene scene) {
		super(scene, pw);
		mSprite = new Sprite(0, 0, ResourceManager.getInstance().mGrenadeTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		addToScene(ROPE_MASS, ROPE_LENGTH, pw, scene);
		initVars();
	}

	protected void initVars() {
		// Levels 2 and 3 follow the catalogue's rows. Level 1 keeps the field defaults of force
		// 100 and radius 150.
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());
		switch (level) {
		case 2:
			mForce = 150;
			mRadius = 175;
			break;
		case 3:
			mForce = 200;
			mRadius = 200;
			break;
		default:
			break;
		}

	}

	public Body getBody() {
		return mBody;
	}

	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene) {
		// The first call builds the physics objects. Later calls, after recycle, only make the
		// hidden sprite and the deactivated body live again.
		if (!mIsInitialized) {
			mScene = scene;
			mPhysicsWorld = pw;

			FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(MASS, ELASTICITY, FRICTION, false, (short) 5, (short) 5, (short) 0);
			mBody = PhysicsFactory.createCircleBody(pw, mSprite, BodyDef.BodyType.DynamicBody, fixtureDef);
			pw.registerPhysicsConnector(new PhysicsConnector(mSprite, mBody));
			mSprite.setUserData(mBody);
			mBody.setUserData(this);

			mRope = new HangingRope(mBody, scene, pw);
			mRope.setProperties(ROPE_LENGTH, ROPE_PADDING, ROPE_DAMPING, ROPE_MASS, ROPE_ELASTICITY, ROPE_FRICTION);
			// A body with a default definition. It serves as bodyA for every mouse joint that
			// createMouseJoint makes.
			mGroundBody = pw.createBody(new BodyDef());
			// High angular damping holds it steady while it hangs and is dragged. onUpdate lowers
			// it to 5 after release.
			mBody.setAngularDamping(50);
			mIsInitialized = true;
		} else {

			mSprite.setVisible(true);
			mBody.setActive(true);
			mBody.setAwake(true);
			// The last drop lowered it to 5; it hangs and is dragged at 50 again.
			mBody.setAngularDamping(50);
		}
		// Both branches end here: the rope is rehung at (x, y), the sprite joins the HUD's first
		// layer, the fixtures move off category 5, and the sprite becomes touchable and starts
		// receiving onUpdate.
		mRope.attachRope(x, y);
		ResourceManager.getInstance().getCamera().getHUD().getFirstChild().attachChild(mSprite);
		setCollideable(false);
		ResourceManager.getInstance().getCamera().getHUD().registerTouchArea(mSprite);
		mSprite.registerUpdateHandler(this);
		// Tells recycle there is state to undo; recycle clears it again.
		mIsRegistered = true;

	}

	/**
	 * Category and mask 5 let the grenade collide with category-5 fixtures whose masks include 5.
	 * Category and mask 32 share no bit with 5 (32 & 5 = 0), so the hanging grenade passes through
	 * those fixtures.
	 */
	public void setCollideable(boolean isCollideable) {
		for (Fixture fixture : mBody.getFixtureList()) {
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

	public void onUpdate(float pSecondsElapsed) {
		// The fuse runs only once the grenade is released and off the rope. The first such tick
		// lowers the damping so it can roll.
		if (!mIsAttached && mIsDropped) {
			if (mBody.getAngularDamping() == 50) {
				mBody.setAngularDamping(5);
			}
			mCurrentTime += pSecondsElapsed;
		}
		// This check also runs before a drop, so a hit that set the timer to 5 explodes a hanging
		// grenade too. mHasExploded keeps it to one blast.
		if (mCurrentTime > TIME && !mHasExploded) {
			explode();
		}
	}

	private void explode() {

		// A grenade that explodes while still on the rope, through contact, has its rope removed
		// first.
		if (mIsAttached) {
			mRope.removeRope();
			mRope.unattachWeapon();
			mIsAttached = false;
		}
		float x = mSprite.getX();
		// The blast point is shifted on y by ROPE_LENGTH, 15 pixels, from the sprite's y.
		float y = mSprite.getY() + ROPE_LENGTH;
		Utils.explosion(mPhysicsWorld, (int) x, (int) y, mRadius, mForce);
		Utils.explosionFX(false);
		Utils.explosionParticlesFX(x, y, mScene, mScene);
		mHasExploded = true;
		WeaponFactory.recycle(this);
	}
	
	@Override
	public void recycle(){
		// The guard makes a second call do nothing until addToScene registers the grenade again.
		// It resets the flags and timer to the hanging state, hides the sprite, deactivates the
		// body and destroys any joint still held.
		if(mIsRegistered){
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
			if (mMouseJointActive != null) {
				mPhysicsWorld.destroyJoint(mMouseJointActive);
				mMouseJointActive = null;
			}
			mIsRegistered = false;
		}
	}
	
	@Override
	public void reset() {
		
	}

	@Override
	public void contact(float force, Body weapon, Body zombiePart) {
		// A hit harder than 30 sets the timer past TIME, so the next onUpdate explodes the grenade
		// whether or not it was dropped.
		if (force > CONTACT_FORCE_THRESHOLD)
			mCurrentTime = 5;
	}

	public boolean onTouch(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean handled = true;
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			IShape face = (IShape) pTouchArea;
			// addToScene stored the body as the sprite's user data.
			Body body = (Body) face.getUserData();

			// Only a press with no joint already held acts: it cuts the rope, makes the fixtures
			// collide and attaches the joint at the touched point. Any other action returns false.
			if (mMouseJointActive == null && body != null) {
				mRope.removeRope();
				mRope.unattachWeapon();
				setCollideable(true);
				mMouseJointActive = this.createMouseJoint(face, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		} else {
			handled = false;
		}
		return handled;
	}

	/** Moves the grenade depending on the user's gesture. */
	public boolean onSceneTouch(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		boolean handled = true;
		// Gestures are ignored once the grenade has been dropped.
		if (this.mPhysicsWorld != null && !mIsDropped) {

			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_MOVE:
				if (this.mMouseJointActive != null) {
					// On the first move of a grab, the sprite leaves the HUD for the game scene.
					// When the camera is at its centre or right position, the body also jumps to
					// the touch point in meters.
					if (mIsAttached) {
						mSprite.detachSelf();
						mScene.attachChild(mSprite);

						if (mCamera.getCurrentCenter() == GameCamera.CAMERA_CENTER_PX) {
							mBody.setTransform(pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT, 0f);
						} else if (mCamera.getCurrentCenter() == GameCamera.CAMERA_RIGHT_PX) {
							mBody.setTransform(pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT, 0f);
						}

						mIsAttached = false;
					}
					// Dividing the touch pixels by the pixel-to-meter ratio gives the joint target
					// in meters. The pooled vector goes back to the pool right after use.
					final Vector2 vec = Vector2Pool.obtain(pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT);
					this.mMouseJointActive.setTarget(vec);
					Vector2Pool.recycle(vec);
				}
				break;

			case TouchEvent.ACTION_UP:
				if (this.mMouseJointActive != null) {
					// Let go with no move, the grenade goes from the HUD to the scene as on a first
					// move.
					if (mIsAttached) {
						mSprite.detachSelf();
						mScene.attachChild(mSprite);
						if (mCamera.getCurrentCenter() == GameCamera.CAMERA_CENTER_PX || mCamera.getCurrentCenter() == GameCamera.CAMERA_RIGHT_PX)
							mBody.setTransform(pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT, 0f);
						mIsAttached = false;
					}
					// Release ends the drag and lets onUpdate start the fuse.
					this.mPhysicsWorld.destroyJoint(this.mMouseJointActive);
					this.mMouseJointActive = null;
					mIsDropped = true;
				}
				break;

			default:
				handled = false;
				break;
			}
		} else
			handled = false;
		return handled;
	}

	public MouseJoint createMouseJoint(IShape pFace, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		final Body body = (Body) pFace.getUserData();

		// The touch offset from the sprite's centre, in meters. For example, a press at local x 40
		// on a 64-pixel-wide sprite is 40 - 32 = 8 pixels right of centre before the division.
		final Vector2 localPoint = Vector2Pool.obtain((pTouchAreaLocalX - (((RectangularShape) pFace).getWidth() * 0.5f)) / PIXEL_TO_METER_RATIO_DEFAULT, (pTouchAreaLocalY - (((RectangularShape) pFace).getHeight() * 0.5f))
				/ PIXEL_TO_METER_RATIO_DEFAULT);
		this.mGroundBody.setTransform(localPoint, 0);

		this.mouseJointDef.bodyA = this.mGroundBody;
		this.mouseJointDef.bodyB = body;
		this.mouseJointDef.dampingRatio = 50f;
		this.mouseJointDef.frequencyHz = 500;
		// The joint's pull scales with weight: 10000 times the body's mass.
		this.mouseJointDef.maxForce = (10000.0f * body.getMass());
		this.mouseJointDef.collideConnected = false;

		// The target starts at the touched point on the body, so the grab begins where the finger
		// is.
		this.mouseJointDef.target.set(body.getWorldPoint(localPoint));
		Vector2Pool.recycle(localPoint);

		return (MouseJoint) this.mPhysicsWorld.createJoint(this.mouseJointDef);
	}

	@Override
	public int getWeaponId() {
		return GRENADE_ID;
	}

}
