/*
 * Lays two to four mines, depending on the weapon level, in front of the camera and blows each one
 * up once something pushes it sideways. createPositions fills four fixed slots. addToScene builds
 * the sprites and dynamic circle bodies on first use, or shows them again, and setMinesPosition
 * places them relative to the camera's current position. onUpdate compares each live mine's x with
 * where it was placed, and hands the weapon to WeaponFactory once every mine has exploded. recycle
 * hides all the sprites, deactivates the bodies and stops the updates.
 */
package dalveLio.killTheZombies.weapons.explosive;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.Utils;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponFactory;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class Mines extends BaseWeapon implements IUpdateHandler {
	private GameCamera mCamera;

	// Mine info
	private List<Body> mBodies = new ArrayList<Body>();
	private List<Sprite> mSprites = new ArrayList<Sprite>();
	private List<Float> mXPositions = new ArrayList<Float>();
	private List<Float> mYPositions = new ArrayList<Float>();
	private List<Boolean> mHasExploded = new ArrayList<Boolean>();

	private static final float MASS = 7f;
	private static final float FRICTION = 1.5f;
	private static final float ELASTICITY = 0.1f;

	/**
	 * Must stay at four or below, the number of slots createPositions fills.
	 */
	private int mMinesCount = 2;
	private int mForce = 100;
	private int mRadius = 100;

	public Mines() {
		super();
		initVars();
		createPositions();
	}

	public Mines(PhysicsWorld pw, Scene scene) {
		super(scene, pw);
		initVars();
		createPositions();
		addToScene(0, 0, pw, scene);
	}

	protected void initVars() {
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());
		switch (level) {
		case 1:
			mMinesCount = 2;
			mForce = 100;
			mRadius = 100;
			break;
		case 2:
			mMinesCount = 3;
			mForce = 150;
			mRadius = 150;
			break;
		case 3:
			mMinesCount = 4;
			mForce = 200;
			mRadius = 200;
			break;
		default:
			break;
		}

	}

	private void createPositions() {
		// Fills the four slots once. The y values stay fixed, while setMinesPosition rewrites
		// every x.
		if (mXPositions.size() == 0) {
			mXPositions.add(150f);
			mYPositions.add(410f);
			mXPositions.add(300f);
			mYPositions.add(420f);
			mXPositions.add(450f);
			mYPositions.add(420f);
			mXPositions.add(600f);
			mYPositions.add(410f);
		}
	}

	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene) {
		mScene = scene;
		mPhysicsWorld = pw;
		// Builds the mines when the sprite list does not match the level's count, as on first use.
		// Otherwise the existing mines are shown and woken.
		if (mSprites.size() != mMinesCount) {
			mCamera = ResourceManager.getInstance().getCamera();
			Body body;
			FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(MASS, ELASTICITY, FRICTION, false, (short) 5, (short) 5, (short) 0);
			for (int i = 0; i < mMinesCount; i++) {

				Sprite sprite = new Sprite(mXPositions.get(i)
						, mYPositions.get(i)
						, ResourceManager.getInstance().mMineTextureRegion
						, ResourceManager.getInstance().getVertexBufferObjectManager());
				mSprites.add(sprite);
				body = PhysicsFactory.createCircleBody(pw, sprite, BodyDef.BodyType.DynamicBody, fixtureDef);
				mBodies.add(body);
				mSprites.get(i).setUserData(mBodies.get(i));
				mBodies.get(i).setUserData(this);
				// Sleeping is disabled so a resting mine stays simulated and a push moves it.
				mBodies.get(i).setSleepingAllowed(false);
				mHasExploded.add(false);
				pw.registerPhysicsConnector(new PhysicsConnector(sprite, body));
				scene.attachChild(sprite);
			}
		} else {

			for (int i = 0; i < mSprites.size(); i++) {
				mSprites.get(i).setVisible(true);
				mBodies.get(i).setActive(true);
				mBodies.get(i).setAwake(true);
			}

		}
		setMinesPosition();
		mScene.registerUpdateHandler(this);
	}

	private void setMinesPosition() {
		for (int i = 0; i < mSprites.size(); i++) {
			// The base x is 300, or 550 and 850 when the camera is at its centre or right
			// position, and offsets 0, 220, 73 and 146 follow. At the centre with four mines this
			// gives x 550, 770, 623 and 696.
			int initialPos = 300;
			if (mCamera.getCurrentCenter() == GameCamera.CAMERA_CENTER_PX) {
				initialPos = 550;
			}
			if (mCamera.getCurrentCenter() == GameCamera.CAMERA_RIGHT_PX) {
				initialPos = 850;
			}
			switch (i) {
			case 0:
				mXPositions.set(i, initialPos + 0f);
				break;
			case 1:
				mXPositions.set(i, initialPos + 220f);
				break;
			case 2:
				mXPositions.set(i, initialPos + 73f);
				break;
			case 3:
				mXPositions.set(i, initialPos + 146f);
				break;
			default:
				break;
			}
			mHasExploded.set(i, false);
			mSprites
					.get(i)
					.setPosition(mXPositions.get(i), mYPositions.get(i));
			// The body moves to the same point in meters, so sprite and body agree before the
			// first update.
			mBodies
					.get(i)
					.setTransform(Vector2Pool.obtain(mXPositions.get(i) / PIXEL_TO_METER_RATIO_DEFAULT, mYPositions.get(i) / PIXEL_TO_METER_RATIO_DEFAULT), 0);
		}

	}

	public void onUpdate(float pSecondsElapsed) {
		for (int i = 0; i < mMinesCount; i++) {
			if (!mHasExploded.get(i)) {
				// A mine fires when it sits more than 1 pixel right of, or more than 20 pixels
				// left of, where it was placed. A mine placed at 550 fires above x 551 or below x
				// 530. It is then hidden and frozen, and the blast is centred 15 pixels along y
				// from the sprite.
				if ((mSprites.get(i).getX() > mXPositions.get(i) + 1) || (mSprites.get(i).getX() < mXPositions.get(i) - 20)) {
					mSprites.get(i).setVisible(false);
					mBodies.get(i).setActive(false);
					mBodies.get(i).setAwake(false);
					Utils.explosion(mPhysicsWorld, (int) mSprites.get(i).getX(), (int) mSprites.get(i).getY() + 15, mRadius, mForce);
					Utils.explosionFX(false);
					Utils.explosionParticlesFX(mSprites.get(i).getX(), mSprites.get(i).getY(), mScene, mScene);
					mHasExploded.set(i, true);
					// The weapon is recycled only after the last mine has gone off.
					if(allExploded()){
						WeaponFactory.recycle(this);
					}
				}
			}
		}
	}

	/**
	 * True only when every flag is set; an empty list also gives true.
	 */
	private boolean allExploded() {
		for(int i = 0; i < mHasExploded.size(); i++){
			if(!mHasExploded.get(i)){
				return false;
			}
		}
		return true;
	}
	@Override
	public void contact(float force, Body weapon, Body zombiePart) {

	}
	@Override
	public void recycle() {
		for (int i = 0; i < mSprites.size(); i++) {
			mSprites.get(i).setVisible(false);
			mBodies.get(i).setActive(false);
			// Sleeping is allowed again while the mines are inactive.
			mBodies.get(i).setSleepingAllowed(true);
			mBodies.get(i).setAwake(false);
			mScene.unregisterUpdateHandler(this);
		}
		
	}

	@Override
	public void reset() {
	}

	@Override
	public int getWeaponId() {
		return MINE_ID;
	}

}
