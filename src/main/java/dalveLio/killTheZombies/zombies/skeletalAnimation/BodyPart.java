package dalveLio.killTheZombies.zombies.skeletalAnimation;

import com.badlogic.gdx.math.Vector2;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One sprite of a skeleton. Offset and origin are the vectors passed in, and flip() changes them
 * in place.
 */
public class BodyPart extends Sprite
{
	// ===========================================================
	// Names of body parts.
	// ===========================================================
	public static final int TORSO = 0;
	/**
	 * getBodyPartByName compares against these names. They are not positions in the skeleton's
	 * part list.
	 */
	public static final int HEAD = 1;
	public static final int ARM_L = 2;
	public static final int ARM_R = 3;
	public static final int LEG_L = 4;
	public static final int LEG_R = 5;
	
	// ===========================================================
	// Variables
	// ===========================================================
	/** Indicates the name for this body part. */
	private int mName;
	/** Indicates the drawing order. */
	private int mDrawingOrder;
	/** Indicates the parent id. */
	private int mParentId;
	/**The point around which this part rotates. */
	private Vector2 mOrigin;
	/**The center of the sprite, measured as an offset from origin point. */
	private Vector2 mOffset;	
	
	/**Information related with this body part shadow*/
	private Sprite mShadow;
	/**
	 * Last x seen by the shadow update. The shadow moves only when the part's x differs from this.
	 */
	private double previousX;
	/**Indicates the initial ScaleX for this body part.*/
	private double mInitialScaleX;
	/**Indicates the height where the shadow is drawn*/
	private double mShadowY;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	/**
	* Creates a new BodyPart with the specified origin point and listing it as the specified part.
	*/
	public BodyPart(int parentID, Vector2 origin, int name, Vector2 offset,
			ITextureRegion textureRegion, int drawingOrder)
	{
		super(0, 0, textureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());

		if(!isCullingEnabled())
			setCullingEnabled(true);

		/** Get the initial ScaleX (flipped or not)*/
		mInitialScaleX = this.getScaleX();		
		this.setZIndex(5);
		// An index into the skeleton's part list, with -1 marking the root. A parent must come
		// before its children in that list.
		mParentId = parentID;
		mOrigin = origin;
		mOffset = offset;
		mName = name;
		mDrawingOrder = drawingOrder;
	}
	
	// ===========================================================
	// Getters & Setters
	// ===========================================================
	
	public int getDrawingOrder(){ return mDrawingOrder; }
	
	public Vector2 getOffset(){ return this.mOffset; }
	
	public Vector2 getOrigin(){ return this.mOrigin; }
	
	public int getParentID(){ return this.mParentId; }
	
	public int getName(){ return this.mName; }
	
	// ===========================================================
	// Methods
	// ===========================================================
	/**
	* Flips this body part so that it is facing left or right.
	*/
	public void flipLeft()
	{
		// This is absolute: facing left is always the negated initial scale, whatever the current
		// state.
		this.setScaleX((float) - mInitialScaleX);
	}
	
	public void flipRight()
	{
		this.setScaleX((float) mInitialScaleX);
	}
	
	/**
	* Flips this body part in place by reversing the x offset and origin point.
	* Use this when an entire skeleton is being flipped.
	*/
	public void flip()
	{
		// This is relative to the current scale, so two calls restore the part.
		this.setScaleX(this.getScaleX() * -1);
		mOffset.x = - mOffset.x;
		mOrigin.x = - mOrigin.x;
	}

  /**
   * Draws a debugging rectangle at our sprite's center offset point.
   */
	@SuppressWarnings("unused")
	private void drawJoint()
	{
		final Rectangle r = new Rectangle(
				(this.getWidth() / 2) + mOffset.x - 2.5f,
				(this.getHeight() / 2) + mOffset.y - 2.5f,
				5,
				5, ResourceManager.getInstance().getVertexBufferObjectManager());

		this.attachChild(r);
	}
	
	/**
	* Calculates where the body part's center should be by adding
	* the specified rotation to its offset and returning it.
	* The result is that various body parts attached to the same
	* parent will be in the correct locations.
	*/
	public Vector2 getAnchorPointByRotationOffset(final double angle)
	{
		// The rotated offset is negated, pointing from the center back to the origin. Callers
		// recycle the result into Vector2Pool.
		Vector2 v = Transformation.rotate(mOffset, angle);
		v.x = -v.x;
		v.y = -v.y;
		return v;
	}
	
	/**
	* Calculates where this BodyPart's origin point should be by adding
	* the specified rotation to its origin,
	* and returning it.
	*/
	public Vector2 getAnchorPointByRotationOrigin(double angle)
	{
		return Transformation.rotate(mOrigin, angle);
	}
	
	/**
	* Calculates where this BodyPart's origin point should be by adding
	* the specified rotation to (its origin - its offset),
	* and returning it.
	*/
	public Vector2 getAnchorPointByRotationOriginAndOffset(final double angle)
	{
		// Works on a pooled copy so the origin is untouched. Only the rotated result is returned.
		Vector2 originToOffset = Vector2Pool.obtain(mOrigin);
		originToOffset.sub(mOffset);
		Vector2 rotated = Transformation.rotate(originToOffset, angle);
		Vector2Pool.recycle(originToOffset);
		return rotated;
	}
	
	/*
	 * ===========================================================
	 * MANAGING SHADOW METHODS
	 * ===========================================================
	 * */
	public void attachShadow(Entity layer)
	{
		// With the background off, no shadow is made and getShadowSprite returns null.
		if(UserData.getInstance().isBackgroundEnabled())
		{
			/*Add the shadow*/
			final float x = this.getX();
			final float y = this.getY();
			// The shadow's starting y, just below the part.
			final float shadowY = y + this.getHeight();
			//Using the actual width for the zombie
			final float shadowWidth = this.getWidth();
			final ITextureRegion shadowTextureRegion = ResourceManager.getInstance().mShadowTextureRegion;
			final VertexBufferObjectManager vertexBufferObjectManager = ResourceManager.getInstance().getVertexBufferObjectManager();
		
			this.mShadow = new Sprite(x, shadowY, shadowWidth, 10, shadowTextureRegion, vertexBufferObjectManager)
			{
				@Override
				protected void onManagedUpdate(final float pSecondsElapsed)
				{
					// Once the shadow is hidden this block stops running, so it stays hidden until
					// made visible elsewhere.
					if(isVisible())
					{	
						// Places the shadow 4 pixels left of the part, at the height from
						// setGroundHeight.
						if( BodyPart.this.previousX != BodyPart.this.getX())
							this.setPosition(BodyPart.this.getX() - 4, (float) BodyPart.this.mShadowY);
						
						if(!BodyPart.this.isVisible() )
							this.setVisible(false);
						BodyPart.this.previousX = BodyPart.this.getX();
						super.onManagedUpdate(pSecondsElapsed);
					}
				}
			};
			this.mShadow.setCullingEnabled(true);
			layer.attachChild(this.mShadow);
			this.mShadow.setZIndex(-5);
		}
	}
	
	public Sprite getShadowSprite(){ return this.mShadow; }
	
	public void setGroundHeight(int layerNo)
	{
		// Each layer raises the shadow by 10: layer 0 gives 453, and layer 2 gives 433.
		int offSet = layerNo*10;
		//Setting the height to create the shadow rectangle
		this.mShadowY = 480 - ( offSet + 25 ) - 2;
	}
}
