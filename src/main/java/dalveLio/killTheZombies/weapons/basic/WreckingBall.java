/*
 * Swings a heavy ball on a rope for a fixed time and then removes it. addToScene builds the
 * sprite, circle body and SwingingRope only while mSprite is null, and on later calls only shows
 * and wakes the body. On every call it reattaches the rope, plays the swing sound and registers
 * itself as an update handler on the sprite. onUpdate adds elapsed seconds and, past TIME, leaves
 * particles below the ball and passes the weapon to WeaponFactory.recycle. recycle removes the
 * rope, hides and deactivates the ball and zeroes the timer for reuse.
 */
package dalveLio.killTheZombies.weapons.basic;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.particles.DeadParticlesPool;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.Ropes.SwingingRope;
import dalveLio.killTheZombies.weapons.WeaponFactory;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class WreckingBall extends BaseWeapon implements IUpdateHandler {
	
	private static final float FRICTION = 0.0f;
	private static final float MASS = 45f;
	private static final float ELASTICITY = 0.0f;
	private static final int TIME = 6;
	
	private SwingingRope mRope;
	public Sprite mSprite;
	private Body mBody;
	
	//Rope variables
	private static final int ROPE_LENGTH = 20;
	private static final int ROPE_PADDING = 20;
    private static final int ROPE_DAMPING = 20;

	private static final float ROPE_MASS = 110f;
	private static final float ROPE_ELASTICITY = 0.f;
	private static final float ROPE_FRICTION = 0.f;
	
	private static final int LINEAR_DAMPING = 0;
	private static final int ANGULAR_DAMPING = 1;
	
	private float mCurrentTime;
	
	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene) {
		if (mSprite == null) {
			mPhysicsWorld = pw;
			mScene = scene;

			float width = ResourceManager.getInstance().mWreckingBallTextureRegion.getWidth();
			float height = ResourceManager.getInstance().mWreckingBallTextureRegion.getHeight();

			// The ball is always placed at (550, 200) whatever x and y are passed, and is sized to
			// 0.6 of the texture, so the body made from the sprite gets that smaller size.
			mSprite = new Sprite(550, 200,  0.6f*width, 0.6f*height,ResourceManager.getInstance().mWreckingBallTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());

			FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(MASS, ELASTICITY, FRICTION);
			mBody = PhysicsFactory.createCircleBody(pw, mSprite, BodyDef.BodyType.DynamicBody, objectFixtureDef);
			pw.registerPhysicsConnector(new PhysicsConnector(mSprite, mBody));
			mBody.setLinearDamping(LINEAR_DAMPING);
			mBody.setAngularDamping(ANGULAR_DAMPING);
			// The sprite holds its body and the body holds this weapon, linking sprite to body to
			// weapon.
			mSprite.setUserData(mBody);
			mBody.setUserData(this);

			mRope = new SwingingRope(mSprite, mBody, scene, pw);
			mRope.setProperties(ROPE_LENGTH,ROPE_PADDING,ROPE_DAMPING, ROPE_MASS, ROPE_ELASTICITY, ROPE_FRICTION);

			scene.attachChild(mSprite);
		} else {
			mSprite.setVisible(true);
			mBody.setActive(true);
			mBody.setAwake(true);
		}
		
		// This runs on both paths because recycle removes the rope every time.
		mRope.attachRope();
		
		ResourceManager.getInstance().mSwingSound.play();
		// The handler sits on the sprite, not the scene, so recycle must unregister it from the
		// sprite.
		mSprite.registerUpdateHandler(this);
		mIsRegistered = true;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mCurrentTime += pSecondsElapsed;

		if (mCurrentTime > TIME) {
			// Particles appear 50 px below the sprite's position.
			DeadParticlesPool.obtain(mSprite.getX(), mSprite.getY()+50, mScene);
			WeaponFactory.recycle(this);
		}
	}

	@Override
	public void reset() {}

	@Override
	public int getWeaponId() {
		return WRECKING_BALL_ID;
	}

	@Override
	public void recycle() {
		Log.v("WRECKINGBALL", "RECYCLED");
		// The guard makes repeat calls do nothing until the next addToScene.
		if (mIsRegistered) {
			mRope.removeRope();

			mSprite.setVisible(false);
			
			mBody.setActive(false);
			mBody.setAwake(false);
			
			mCurrentTime = 0;
			
			mSprite.unregisterUpdateHandler(this);
			mIsRegistered = false;
		}
	}
	
	@Override
	public void contact(float force, Body weapon, Body zombiePart) {	}
}
