/*
 * Hangs a weapon body from a chain of dynamic box links, joined by revolute joints to a hidden
 * kinematic anchor placed at a chosen point. attachRope(x, y) converts the pixel point to meters
 * and moves the anchor there. On the first call it then builds the links and joints; on later
 * calls it reactivates the ones already made. It ends by stacking every link on that point.
 * removeRope only hides faces and deactivates bodies, so the same links stay for the rope's
 * lifetime, and unattachWeapon removes just the weapon joint.
 */
package dalveLio.killTheZombies.weapons.Ropes;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class HangingRope extends Rope {

	private float mDropPointY;
	private float mDropPointX;

	/**
	 * True while mWeaponJoint exists in the world: set by initLinks and rebuildRope, cleared by
	 * unattachWeapon so the joint is never destroyed twice.
	 */
	private boolean isWeaponAttached = false;

	public HangingRope(Body body, Scene scene, PhysicsWorld phw) {

		mScene = scene;
		mPhysicsWorld = phw;
		mWeapon = body;
		// The 1x1 px rectangle only gives the anchor body a shape to be built from; it is never
		// shown.
		mAnchorShape = new Rectangle(0, 0, 1, 1, ResourceManager.getInstance()
				.getVertexBufferObjectManager());
		mAnchorShape.setVisible(false);

	}

	@Override
	public void attachRope(float x, float y) {

		// Input is in pixels and bodies work in meters, e.g. 320 px at a ratio of 32 gives 10 m.
		mDropPointX = x / PIXEL_TO_METER_RATIO_DEFAULT;
		mDropPointY = y / PIXEL_TO_METER_RATIO_DEFAULT;

		setAnchor(mDropPointX, mDropPointY);

		// The chain is created once; an existing one is only reactivated, not built again.
		if (linkBodies.size() < 1) {
			initBodies();
			initLinks();
		} else {
			rebuildRope();
		}

		// Every link starts on the drop point, and the joints then pull them back apart into a
		// chain.
		for (Body b : linkBodies) {
			b.setTransform(mDropPointX, mDropPointY, 0);
		}

	}

	@Override
	protected void setAnchor(float x, float y) {

		// The anchor body is made on the first call only, while the shape has no parent yet.
		// setProperties must have run before, so that mFixtureDef is set.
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
		// The anchor position goes back to pixels so that link i starts mLinkPadding * i px below
		// it, e.g. a padding of 10 puts link 2 at anchorY + 20.
		anchorPosition = mAnchorBody.getWorldCenter();
		anchorX = anchorPosition.x * PIXEL_TO_METER_RATIO_DEFAULT;
		anchorY = anchorPosition.y * PIXEL_TO_METER_RATIO_DEFAULT;

		for (int i = 0; i < mRopeLength; i++) {
			Rectangle face = new Rectangle(anchorX,
					mLinkPadding * i + anchorY, 5, 13,
					ResourceManager.getInstance()
							.getVertexBufferObjectManager());
			face.setColor(0.12156863f, 0.12156863f, 0.12156863f);
			ResourceManager.getInstance().getHud().getFirstChild()
					.attachChild(face);
			// The last link stays invisible; only the links above it are drawn.
			if (i == mRopeLength - 1)
				face.setVisible(false);
			linkFaces.add(face);
			mFixtureDef = PhysicsFactory.createFixtureDef(mMass, mElasticity,
					mFriction, false, (short) 0, (short) 0, (short) 0);
			Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, face,
					BodyDef.BodyType.DynamicBody, mFixtureDef);
			// Damping falls by 5 per link, e.g. 20 gives 20, 15, 10 for three links, and stays 0 past
			// that: Box2D steps a negative damping into ever faster, then endless, speeds.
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
				// The first link is joined to the anchor and each later one to the link before it,
				// each at its own position. Collisions between joined bodies are off.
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
				lastLink.getPosition().y + (6 / PIXEL_TO_METER_RATIO_DEFAULT));
		mWeapon.setTransform(localPoint, 0);
		Vector2Pool.recycle(localPoint);

		rjd.initialize(mWeapon, lastLink, lastLink.getPosition());
		// The joint took its local anchors from the position set just above. Moving the weapon to
		// the drop point afterwards leaves the joint to pull it back under the last link.
		mWeapon.setTransform(mDropPointX, mDropPointY, 0);
		rjd.enableLimit = false;
		rjd.collideConnected = false;
		// The handle is kept so that unattachWeapon and later rebuilds can reach this joint.
		mWeaponJoint = mPhysicsWorld.createJoint(rjd);
		isWeaponAttached = true;
	}

	@Override
	public void removeRope() {

		// Bodies are deactivated, not destroyed, so rebuildRope can reuse them together with their
		// joints.
		mAnchorBody.setActive(false);

		for (Rectangle r : linkFaces) {
			r.setVisible(false);
			r.setIgnoreUpdate(true);
		}
		for (Body b : linkBodies) {
			b.setAwake(false);
			b.setActive(false);
		}

	}

	@Override
	protected void rebuildRope() {

		for (Rectangle r : linkFaces) {
			r.setVisible(true);
			r.setIgnoreUpdate(false);
		}
		for (Body b : linkBodies) {
			b.setAwake(true);
			b.setActive(true);
		}


		mAnchorBody.setActive(true);
		// rjd still holds the weapon joint settings left by initLinks, so this joins the weapon to
		// the last link again.
		mWeaponJoint = mPhysicsWorld.createJoint(rjd);
		isWeaponAttached = true;
		mWeapon.setTransform(mDropPointX, mDropPointY, 0);
	}

	@Override
	public void attachRope() {

	}

	public void unattachWeapon() {
		if (isWeaponAttached) {
			mPhysicsWorld.destroyJoint(mWeaponJoint);
			isWeaponAttached = false;
		}
	}

}
