/*
 * Gives each body part of an animated skeleton a Box2D body and lets it switch between animation
 * and ragdoll physics. LoadContent must run first: it attaches the sprites, stores the world and
 * scene, and builds six kinematic bodies, each tied to its sprite by a PhysicsConnector.
 * setDynamic turns every body dynamic and joins each limb to the torso with a revolute joint.
 * setAnimated destroys those joints, makes the bodies kinematic again, and marks the skeleton as
 * recovering.
 */
package dalveLio.killTheZombies.zombies.ragdoll;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;
import dalveLio.killTheZombies.zombies.skeletalAnimation.Skeleton;

import java.util.Vector;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class RagdollSkeleton extends Skeleton
{
	/**
	 * Bodies start kinematic, so gravity and collisions do not move them until setDynamic changes
	 * their type.
	 */
	protected final BodyDef.BodyType mInitialBodyType = BodyDef.BodyType.KinematicBody;
	protected PhysicsWorld mPhysicsWorld;
	protected Scene mScene;
	public final static short CATEGORYBIT_HEAD = 1;
	public final static short MASKBITS_ALL = 1;

	// Define additional physics information for our zombie.
	private static final float MASS = 1;
	private static final float ELASTICITY = 0f;
	private static final float FRICTION = 1f;
	
	/**
	 * In Box2D, fixtures that share the same negative group index never collide with each other,
	 * so the ragdoll's parts pass through one another.
	 */
	public static final short RAGDOLL_GROUP = -2;

	public Body torsoBody;
	public Body headBody;
	public Body legLBody;
	public Body legRBody;
	public Body armLBody;
	public Body armRBody;


	protected Joint headTorso;
	protected Joint torsoArmL;
	protected Joint torsoArmR;
	protected Joint torsoLegL;
	protected Joint torsoLegR;

	/**
	 * One definition is reused for every joint. buildJoints sets the limit flags once, and each
	 * joint then overwrites the angles and the anchor.
	 */
	private final RevoluteJointDef jd = new RevoluteJointDef();

	/**
	 * The order is torso, right arm, right leg, head, left leg, left arm, the order in which
	 * buildRagdoll adds them. setDynamic and setAnimated walk this list by index.
	 */
	public final Vector<Body> bodies = new Vector<Body>(6, 5);
	
	/**
	 * Each flag pairs with the joint of its name. destroyJoints
	 * uses them to skip joints never made or already destroyed.
	 */
	public boolean headTorsoActive = false;
	public boolean torsoArmLActive = false;
	public boolean torsoLegLActive = false;
	public boolean torsoArmRActive = false;
	public boolean torsoLegRActive = false;
	
	/**
	 * True while the bodies are kinematic. setDynamic and setAnimated check it, so a repeated call
	 * to either does nothing.
	 */
	protected boolean mIsAnimated = true;
	protected boolean mIsRecovering = false;
	
	// Some variables for control the flow of the new converted zombies
	public boolean convertToDynamic = false;
	
	/**
	 * One filter object is reused for every fixture that updateFilterData touches.
	 */
	private final Filter mFilter = new Filter();
	
	/* =========================================================
	 * CONSTRUCTOR
	 * ========================================================= */
	public RagdollSkeleton()
	{ super(); };
	
	public RagdollSkeleton(final float pX, final float pY)
	{
		super(pX, pY);
	}
	
	public RagdollSkeleton(Vector<BodyPart> bodyParts)
	{
		super(bodyParts);
	}
	
	public boolean getIsRecovering() { return this.mIsRecovering; }
	public void setRecovering(boolean value) { this.mIsRecovering = value; }
		
	public PhysicsWorld getPhysicsWorld() { return this.mPhysicsWorld; }
	public Scene getScene() { return this.mScene; }
	
	/**
	 * The world is stored before buildRagdoll because the body builders use it. super.LoadContent
	 * runs first so the sprites are placed and attached before the bodies are created from them.
	 */
	public void LoadContent(Scene pScene, PhysicsWorld pPhysicsWorld, Entity layer, short categoryGround)
	{
		super.LoadContent(pScene, layer);
		mPhysicsWorld = pPhysicsWorld;
		this.mScene = pScene;

		buildRagdoll(categoryGround);
	}

	/* =========================================================
	 * METHODS FOR PHYSICS ABILITIES 
	 * ========================================================= */
	public Body buildBodyCircle(final BodyPart pSprite, final Body pBody, FixtureDef pFixture) 
	{
		// The connector moves the sprite to follow the body on each physics step. The user data
		// lets code reach the body from the sprite.
		final Body body = PhysicsFactory.createCircleBody(this.mPhysicsWorld, pSprite, mInitialBodyType, pFixture);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(pSprite, body));
		
		pSprite.setUserData(body);
		
		return body;
	}

	public Body buildBodyBox(final BodyPart pSprite, final Body pBody, FixtureDef pFixture) 
	{
		final Body body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, pSprite, mInitialBodyType, pFixture);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(pSprite, body));
		pSprite.setUserData(body);

		return body;
	}
	public void updateFilterData(short categoryGround)
	{
		// The same value serves as both category and mask. For example, a ground category of 1
		// gives 2 for both.
		final short CATEGORY = (short) (categoryGround + 1);

		
		for (Body body : bodies)
		{
			for (Fixture fixture : body.getFixtureList())
			{
				mFilter.categoryBits = CATEGORY;
				mFilter.maskBits = CATEGORY;
				mFilter.groupIndex = RAGDOLL_GROUP;
				fixture.setFilterData(mFilter);
			}
		}
	}
	/**
	 * All six bodies share one fixture definition that uses the category rule from
	 * updateFilterData. The head is a circle and the other parts are boxes. If a part name is
	 * missing, getBodyPartByName returns null for it.
	 */
	public void buildRagdoll(short categoryGround)
	{
		final short CATEGORY = (short) (categoryGround + 1);

		FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(MASS, ELASTICITY, FRICTION, false, CATEGORY, CATEGORY, RAGDOLL_GROUP);
		
		torsoBody = buildBodyBox(getBodyPartByName(BodyPart.TORSO), torsoBody, fixtureDef);
		armRBody = buildBodyBox(getBodyPartByName(BodyPart.ARM_R), armRBody, fixtureDef);
		legRBody = buildBodyBox(getBodyPartByName(BodyPart.LEG_R), legRBody, fixtureDef);
		headBody = buildBodyCircle(getBodyPartByName(BodyPart.HEAD), headBody, fixtureDef);
		legLBody = buildBodyBox(getBodyPartByName(BodyPart.LEG_L), legLBody, fixtureDef);
		armLBody = buildBodyBox(getBodyPartByName(BodyPart.ARM_L), armLBody, fixtureDef);

		bodies.add(torsoBody);
		bodies.add(armRBody);
		bodies.add(legRBody);
		bodies.add(headBody);
		bodies.add(legLBody);
		bodies.add(armLBody);
	}

	/*
	 * Builds the joints for the ragdoll.
	 */
	private void buildJoints ()
	{
		// Joint limits are on, and joined pairs are kept from colliding.
		jd.enableLimit = true;
		jd.collideConnected = false;

		// The head may swing 40 degrees either way from its pose when the joint is made.
		jd.lowerAngle = (float) Math.toRadians(-40);
		jd.upperAngle = (float) Math.toRadians(40);
		jd.initialize(torsoBody, headBody, getJointPosition(getBodyPartByName(BodyPart.HEAD), headBody));
		headTorso = mPhysicsWorld.createJoint(jd);
		headTorsoActive=true;

		// The arms get a range of a full turn each way.
		jd.lowerAngle = (float) Math.toRadians(-360);
		jd.upperAngle = (float) Math.toRadians(360);
		jd.initialize(torsoBody, armLBody, getJointPosition(getBodyPartByName(BodyPart.ARM_L), armLBody));
		torsoArmL = mPhysicsWorld.createJoint(jd);
		torsoArmLActive=true;

		jd.lowerAngle = (float) Math.toRadians(-360);
		jd.upperAngle = (float) Math.toRadians(360);
		jd.initialize(torsoBody, armRBody, getJointPosition(getBodyPartByName(BodyPart.ARM_R), armRBody));
		torsoArmR = mPhysicsWorld.createJoint(jd);
		torsoArmRActive=true;

		// The legs get uneven ranges: the left leg from -55 to 80 degrees and the right leg from
		// -50 to 80.
		jd.lowerAngle = (float) Math.toRadians(-55);
		jd.upperAngle = (float) Math.toRadians(80);
		jd.initialize(torsoBody, legLBody, getJointPosition(getBodyPartByName(BodyPart.LEG_L), legLBody));
		torsoLegL = mPhysicsWorld.createJoint(jd);
		torsoLegLActive=true;

		jd.lowerAngle = (float) Math.toRadians(-50);
		jd.upperAngle = (float) Math.toRadians(80);
		jd.initialize(torsoBody, legRBody, getJointPosition(getBodyPartByName(BodyPart.LEG_R), legRBody));
		torsoLegR = mPhysicsWorld.createJoint(jd);
		torsoLegRActive=true;
	}

	/**
	 * Each flag is cleared after its joint is destroyed, so a second call does not destroy the
	 * same joint again.
	 */
	public void destroyJoints()
	{
		if(headTorsoActive)
		{
			mPhysicsWorld.destroyJoint(headTorso);
			headTorsoActive = false;
		}
			
		if(torsoArmLActive)
		{
			mPhysicsWorld.destroyJoint(torsoArmL);
			torsoArmLActive = false;
		}
			
		if(torsoLegLActive)
		{
			mPhysicsWorld.destroyJoint(torsoLegL);
			torsoLegLActive = false;
		}
			
		if(torsoArmRActive)
		{
			mPhysicsWorld.destroyJoint(torsoArmR);
			torsoArmRActive = false;
		}
		
		if(torsoLegRActive)
		{
			mPhysicsWorld.destroyJoint(torsoLegR);
			torsoLegRActive = false;
		}
	}
	
	/**
	 * The part's offset is rotated by its current rotation and negated by
	 * getAnchorPointByRotationOffset. Subtracting it adds the offset to the body's center, after
	 * conversion from pixels to meters.
	 */
	public Vector2 getJointPosition(BodyPart part, Body body)
	{
		final Vector2 position = body.getPosition();
		final Vector2 offset = part.getAnchorPointByRotationOffset(part.getRotation());

		position.sub(offset.x / PIXEL_TO_METER_RATIO_DEFAULT, offset.y / PIXEL_TO_METER_RATIO_DEFAULT);
		
		// The rotated offset is only needed for this subtraction, so it goes back to the pool
		// here.
		Vector2Pool.recycle(offset);
	
		return position;
	}
	
	/**
	 * The request flag is cleared even when the skeleton is already dynamic. The bodies switch
	 * type before the joints are built, so the joint anchors come from the body positions the
	 * animation left.
	 */
	public void setDynamic()
	{
		convertToDynamic = false;
		if(mIsAnimated)
		{
			for (int i = 0; i < mBodyParts.size(); i++)
			{
				bodies.get(i).setType(BodyDef.BodyType.DynamicBody);
			}
			buildJoints();
			mIsAnimated = false;
			return;
		}
	}
	public void setAnimated()
	{
		if (!mIsAnimated)
		{
			// The joints are removed before the bodies return to kinematic.
			destroyJoints();
			for (int i = 0; i < mBodyParts.size(); i++)
			{
				bodies.get(i).setType(BodyDef.BodyType.KinematicBody);
			}
			mIsAnimated = true;
			mIsRecovering = true;
			// The animation restarts from where the ragdoll's torso ended up.
			mGeneralPosition.x = getBodyPartByName(BodyPart.TORSO).getX();
		}
	}

}
