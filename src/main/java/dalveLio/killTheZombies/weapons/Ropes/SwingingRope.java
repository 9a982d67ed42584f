/*
 * Swings a weapon on a chain of links hung from a hidden kinematic anchor at the camera's current
 * centre, at y = -25 px. attachRope() works out the anchor and the drop point from the camera,
 * then builds the chain on the first call or reactivates it on later calls. The weapon starts 450
 * px to the right of the anchor and 150 px below it. Hiding and showing again go through
 * removeRope and rebuildRope, and rebuildRope also makes the weapon joint anew.
 */
package dalveLio.killTheZombies.weapons.Ropes;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class SwingingRope extends Rope {

	/**
	 * These four fields are static, so every SwingingRope shares the points computed by the latest
	 * attachRope().
	 */
	private static float mDropPointY;
	private static float mAnchorY;
	private static float mAnchorX;
	private static float mDropPointX;

	public SwingingRope(Sprite sprite, Body body, Scene scene, PhysicsWorld phw) {

		this.mScene = scene;
		this.mPhysicsWorld = phw;
		this.mWeapon = body;
		this.mSprite = sprite;
		mAnchorShape = new Rectangle(0, 0, 0, 0, ResourceManager.getInstance()
				.getVertexBufferObjectManager());
		mAnchorShape.setVisible(false);

	}

	@Override
	public void attachRope() {

		GameCamera camera = ResourceManager.getInstance().getCamera();
		// The camera's current centre is used as the anchor's x and converted to meters.
		mAnchorX = camera.getCurrentCenter() / PIXEL_TO_METER_RATIO_DEFAULT;
		mAnchorY = -25 / PIXEL_TO_METER_RATIO_DEFAULT;

		// The drop point sits 450 px right of the anchor at y = 125 px, so it is 125 - (-25) = 150
		// px below the anchor.
		mDropPointX = mAnchorX + (450 / PIXEL_TO_METER_RATIO_DEFAULT);
		mDropPointY = 125 / PIXEL_TO_METER_RATIO_DEFAULT;

		setAnchor(mAnchorX, mAnchorY);

		if (linkBodies.size() < 1) {
			initBodies();
			initLinks();
		} else {
			rebuildRope();
		}
	}

	@Override
	protected void setAnchor(float x, float y) {

		// Same one-time anchor creation as in HangingRope; mFixtureDef must already be set by
		// setProperties.
		if (!mAnchorShape.hasParent()) {
			ResourceManager.getInstance().getHud().getFirstChild()
					.attachChild(mAnchorShape);
			mAnchorBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
					mAnchorShape, BodyDef.BodyType.KinematicBody, mFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					mAnchorShape, mAnchorBody));
		}
		mAnchorBody.setTransform(x, y, 0);

	}

	@Override
	protected void initBodies() {
		Vector2 anchorPosition;
		float anchorX;
		float anchorY;
		anchorPosition = mAnchorBody.getWorldCenter();
		anchorX = anchorPosition.x * PIXEL_TO_METER_RATIO_DEFAULT;
		anchorY = anchorPosition.y * PIXEL_TO_METER_RATIO_DEFAULT;

		for (int i = 0; i < mRopeLength; i++) {
			// Links are 28 px tall here, against 13 px in HangingRope.
			Rectangle face = new Rectangle(anchorX,
					mLinkPadding * i + anchorY, 5, 28,
					ResourceManager.getInstance()
							.getVertexBufferObjectManager());
			face.setColor(0.12156863f, 0.12156863f, 0.12156863f);
			// Link faces go on the scene, while the anchor shape goes on the HUD's first child.
			mScene.attachChild(face);
			if (i == mRopeLength - 1)
				face.setVisible(false);
			linkFaces.add(face);
			// Each link is one unit lighter than the one above it, e.g. a mass of 10 gives 10, 9
			// and 8.
			mFixtureDef = PhysicsFactory.createFixtureDef(mMass - i,
					mElasticity, mFriction, false, (short) 0, (short) 0,
					(short) 0);
			Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, face,
					BodyDef.BodyType.DynamicBody, mFixtureDef);
			// No negative damping past the fourth link, as in HangingRope.
			body.setLinearDamping(Math.max(0, mLinkDamping - i * 5));
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face,
					body, true, true));
			linkBodies.add(body);

		}

	}

	@Override
	protected void initLinks() {

		lastLink = null;

		for (Body b : linkBodies) {

			if (lastLink == null) {
				rjd.initialize(b, mAnchorBody, b.getPosition());
				rjd.enableLimit = false;
				rjd.collideConnected = false;
			} else {
				rjd.initialize(b, lastLink, b.getPosition());
				rjd.enableLimit = false;
				rjd.collideConnected = false;
			}

			mPhysicsWorld.createJoint(rjd);
			lastLink = b;
		}

		// Place the weapon just below the last link before joining them
		Vector2 localPoint = Vector2Pool.obtain(lastLink.getPosition().x,
				lastLink.getPosition().y + (23 / PIXEL_TO_METER_RATIO_DEFAULT));
		mWeapon.setTransform(localPoint, 0);
		Vector2Pool.recycle(localPoint);

		rjd.initialize(mWeapon, lastLink, lastLink.getPosition());
		// The joint keeps the anchors taken 23 px below the last link, so it pulls the weapon back
		// from the drop point.
		mWeapon.setTransform(mDropPointX, mDropPointY, 0);
		// With RevoluteJointDef's default bounds, both zero, the limit keeps the weapon at its
		// starting angle to the last link.
		rjd.enableLimit = true;
		rjd.collideConnected = false;
		mWeaponJoint = mPhysicsWorld.createJoint(rjd);
	}

	@Override
	public void removeRope() {

		// Bodies are only deactivated, so rebuildRope can bring back the same links and joints.
		mAnchorBody.setActive(false);

		for (Rectangle face : linkFaces) {
			face.setVisible(false);
			face.setIgnoreUpdate(true);
		}
		for (Body b : linkBodies) {
			b.setAwake(false);
			b.setActive(false);
		}

	}

	@Override
	protected void rebuildRope() {

		mAnchorBody.setActive(true);
		for (Rectangle face : linkFaces) {
			face.setVisible(true);
			face.setIgnoreUpdate(false);
		}
		for (Body b : linkBodies) {
			b.setAwake(true);
			b.setActive(true);
		}
		for (Body b : linkBodies) {
			// All links stack again on the anchor, not on the drop point as in HangingRope, and
			// the joints pull them back apart.
			b.setTransform(mAnchorX, mAnchorY, 0);
		}
		mWeapon.setTransform(mDropPointX, mDropPointY, 0);
		// The face loop above made the last link visible, so it is hidden again here.
		linkFaces.get(mRopeLength - 1).setVisible(false);
		// rjd still describes the weapon joint from initLinks. The joint made last time still holds
		// the weapon, so it goes first.
		mPhysicsWorld.destroyJoint(mWeaponJoint);
		mWeaponJoint = mPhysicsWorld.createJoint(rjd);
	}

	@Override
	public void attachRope(float x, float y) {

	}
}
