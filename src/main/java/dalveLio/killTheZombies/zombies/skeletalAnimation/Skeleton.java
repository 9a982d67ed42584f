package dalveLio.killTheZombies.zombies.skeletalAnimation;

import com.badlogic.gdx.math.Vector2;

import java.util.Vector;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

/**
 * A tree of body parts. LocalRotations hold each part's rotation against its parent, and
 * ComputeAbsoluteTransforms turns them into absolute positions and rotations.
 */
public class Skeleton
{
	// ===========================================================
	// Variables
	// ===========================================================
	public final Vector<BodyPart> mBodyParts;
	
	/**
	 * A pooled vector. getGeneralPos returns it directly, so callers change the skeleton through
	 * it.
	 */
	protected Vector2 mGeneralPosition;
	public Vector<Integer> mDrawOrder;
	
	/** Whether the skeleton is flipped horizontally. */
	private boolean mFlipped = false;
	
	public Transformation[] AbsoluteTransforms;
	protected double[] LocalRotations;
	
	// Temp variables
	private int size;
	private int i;
	private double rotation;
	private int parentId;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	public Skeleton()
	{ 
		this.mBodyParts = new Vector<BodyPart>();
		this.mGeneralPosition = Vector2Pool.obtain(0, 0);

	}
	
	public Skeleton(final float x, final float y)
	{
		this.mBodyParts = new Vector<BodyPart>();
		this.mGeneralPosition = Vector2Pool.obtain(x, y);
	}
	
	public Skeleton(Vector<BodyPart> bodyParts)
	{
		this.mBodyParts = bodyParts;
		this.mGeneralPosition = Vector2Pool.obtain(0, 0);
	}

	public Skeleton(Vector<BodyPart> bodyParts, final float x, final float y)
	{
		this.mBodyParts = bodyParts;
		this.mGeneralPosition = Vector2Pool.obtain(x, y);
	}
	
	// ===========================================================
	// Getters & Setters
	// ===========================================================
	public Vector2 getGeneralPos(){ return this.mGeneralPosition; }
	
	public void setGeneralPos(float x){	this.mGeneralPosition.x = x; }
	
	public void setGeneralPos(float x, float y)
	{
		this.mGeneralPosition.x = x;
		this.mGeneralPosition.y = y;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void LoadContent(Scene pScene, Entity layer)
	{
		// Must run before setLocalRotation or ComputeAbsoluteTransforms, which use these arrays.
		// Size is fixed here, so parts added later are left out.
		size = this.mBodyParts.size();
		AbsoluteTransforms = new Transformation[size];
		LocalRotations = new double[size];
		
		for (int i = 0; i < size; i++)
		{
			AbsoluteTransforms[i] = TransformationPool.obtain();
			LocalRotations[i] = 0;
		}
		
		this.attachSprites(layer);
	}
	
	/**
	* Attaches this Skeleton's collection of body part sprites to the specified
	layer.
	*/
	public void attachSprites(Entity layer)
	{
		this.mDrawOrder = new Vector<Integer>(this.size);
		this.mDrawOrder.setSize(this.size);
		
		// Drawing orders must run from 0 to size-1 with no repeats. A repeat leaves an empty slot,
		// which throws when unboxed below.
		for (i = 0; i < this.size; i++)
			this.mDrawOrder.set(this.mBodyParts.get(i).getDrawingOrder(), i);
		
		/** Attach shadow to the torso that is in the first position of the drawing order.*/
		this.mBodyParts.get(this.mDrawOrder.get(0).intValue()).attachShadow(layer);

		for (i = 0; i < this.size; i++)
		{
			this.mBodyParts.get(i).setPosition(-75, -100);
			int k = mDrawOrder.get(i);
			// Parts are attached in drawing order, lowest first.
			layer.attachChild(this.mBodyParts.get(k));
		}

	}
	
	/**
	* Call this method to update the AbsoluteTransforms data using the current
	Rotation values stored in the LocalRotations array.
	In some cases, users may want to adjust bone rotation programmatically.
	To prepare these changes for rendering, call this method.
	*/
	public void ComputeAbsoluteTransforms()
	{
		for (i = 0; i < size; i++)
		{
			final BodyPart bodyPart = this.mBodyParts.get(i);
			
			parentId = bodyPart.getParentID();
		
			// The flipped angle replaces the stored one, so rotations must be set afresh before
			// each call, as SkeletonAnimationPlayer.Apply does.
			if(this.mFlipped)
			{
				LocalRotations[i] = flipAngle( LocalRotations[i] );
			}
			
			// The old transform goes back to the pool before a new one is taken.
			TransformationPool.recycle(AbsoluteTransforms[i]);
			
			final Transformation absolute = TransformationPool.obtain();
			
			// For the root, the position is the general position plus the rotated, negated offset.
			if ( parentId == -1 )
			{
				absolute.Translate(this.getGeneralPos());
				absolute.TranslateAndRecycle(bodyPart.getAnchorPointByRotationOffset( LocalRotations[i]));
				absolute.setRotation( LocalRotations[i] );
			}
			else
			{
				// Reads the parent's transform from this same pass, so a parent must sit at a
				// lower index than its children.
				rotation = AbsoluteTransforms[parentId].getRotation();
				absolute.TranslateAndRecycle( bodyPart.getAnchorPointByRotationOffset(LocalRotations[i] + rotation));
				absolute.TranslateAndRecycle( bodyPart.getAnchorPointByRotationOrigin(rotation));
				absolute.TranslateAndRecycle(this.mBodyParts.get(parentId).getAnchorPointByRotationOriginAndOffset(rotation));
				absolute.Translate(AbsoluteTransforms[parentId].getPosition());
				absolute.setRotation( LocalRotations[i] + rotation );
			}
			AbsoluteTransforms[i] = absolute;
		}
	}
	
	/** Sets the local bone rotation for the specified jointIndex to the specified value.
	* Your program should call this method only when you wish to programmatically
	* adjust a bone's rotation (not via an animation). If you do make adjustments, remember
	* to call ComputeAbsoluteTransforms() to update the Skeleton's AbsoluteTransforms array. */
	public void setLocalRotation(final int jointIndex, final double rotation)
	{ this.LocalRotations[jointIndex] = rotation; }
	
	public void addBodyPart(BodyPart part)
	{ this.mBodyParts.add(part); }

	/** Retrieves the body part corresponding to the specified name. */
	public BodyPart getBodyPartByName(int jointName)
	{
		for (BodyPart bodyPart : this.mBodyParts)
		{
			if(bodyPart.getName() == jointName)
				return bodyPart;
		}
		// Returns null when no part has this name.
		return null;
	}
	
	/** Flips this entire skeleton so that the figure appears to be facing the opposite direction. */
	public void flip()
	{
		if(this.mFlipped)
			this.mFlipped = false;
		else
			this.mFlipped = true;

		for (BodyPart boneBodyPart : this.mBodyParts)
		{
			boneBodyPart.flip();
		}
	}
	
	/**
	 * Mirrors the angle: 30 gives 330. Java keeps the sign of %, so -30 gives 390.
	 */
	private double flipAngle(double angle)
	{ return 360 - (angle % 360); }
	
	/*
	* GENERAL DRAWING THINGS *
	*/
	protected void setVisible(boolean value)
	{
		// Only stops or resumes updates; visibility itself is unchanged.
		for (final BodyPart bodyPart : this.mBodyParts)
		{
			bodyPart.setIgnoreUpdate(!value);
		}
	}
}
