/*
 * Holds the state that both rope kinds share: the link bodies with their drawn faces, the anchor
 * and weapon bodies, the weapon joint and one reusable RevoluteJointDef. Subclasses build the
 * chain in initBodies and then initLinks, and switch it off and on with removeRope and
 * rebuildRope. setProperties must run before the first attach, because link count, spacing,
 * damping and the first fixture definition all come from it.
 */
package dalveLio.killTheZombies.weapons.Ropes;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public abstract class Rope {

	/**
	 * linkBodies and linkFaces are filled together, so index i in each list is the same link.
	 */
	protected List<Body> linkBodies = new ArrayList<Body>();
	protected List<Rectangle> linkFaces = new ArrayList<Rectangle>();
	protected PhysicsWorld mPhysicsWorld;
	protected Scene mScene;
	protected Body mAnchorBody;
	protected FixtureDef mFixtureDef;
	protected Body mWeapon;
	protected Joint mWeaponJoint;
	protected Body lastLink;
	/**
	 * One definition serves every joint, and each initialize overwrites it, so after initLinks it
	 * describes the weapon joint.
	 */
	protected RevoluteJointDef rjd = new RevoluteJointDef();
	protected Rectangle mAnchorShape;
	protected Sprite mSprite;

	// properties
	protected int mRopeLength;
	/**
	 * Gap in pixels between the tops of neighbouring links when they are created.
	 */
	protected int mLinkPadding;
	protected int mLinkDamping;
	protected float mMass;
	protected float mElasticity;
	protected float mFriction;

	public void setProperties(int ropeLength, int linkPadding, int linkDamping,
			float mass, float elasticity, float friction) {
		this.mRopeLength = ropeLength;
		this.mLinkPadding = linkPadding;
		this.mLinkDamping = linkDamping;
		this.mMass = mass;
		this.mElasticity = elasticity;
		this.mFriction = friction;
		// This fixture is used for the anchor body; initBodies later replaces it with one per
		// link.
		mFixtureDef = PhysicsFactory.createFixtureDef(mMass, mElasticity,
				mFriction, false, (short) 0, (short) 0, (short) 0);

	}

	protected abstract void setAnchor(float x, float y);

	protected abstract void initBodies();

	protected abstract void initLinks();

	public abstract void attachRope(float x, float y);

	public abstract void attachRope();

	public abstract void removeRope();

	protected abstract void rebuildRope();

}
