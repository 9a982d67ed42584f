// Stand-in for AndEngine's Entity (no rendering): keeps the entity tree, transform (position,
// rotation and scale with their centres), colour, visibility, user data, update handlers and
// entity modifiers, and converts points between local and scene coordinates.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
	private IEntity mParent;
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mChildrenIgnoreUpdate;
	private boolean mCullingEnabled;
	private int mZIndex;
	private Object mUserData;

	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;

	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// ===========================================================
	// Tree
	// ===========================================================

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public boolean hasParent() {
		return this.mParent != null;
	}

	/** Appends pEntity as the last child. An entity that already has a parent is refused, as on a device. */
	@Override
	public void attachChild(final IEntity pEntity) throws IllegalStateException {
		if(pEntity.hasParent()) {
			throw new IllegalStateException("pEntity '" + pEntity.getClass().getName() + "' already has a parent: '" + pEntity.getParent().getClass().getName() + "'. New parent: '" + this.getClass().getName() + "'!");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
		pEntity.onAttached();
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if(pEntity == null || !this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		pEntity.onDetached();
		return true;
	}

	@Override
	public boolean detachSelf() {
		final IEntity parent = this.mParent;
		return parent != null && parent.detachChild(this);
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/** @return the first child, or null when there is none. */
	@Override
	public IEntity getFirstChild() {
		return this.mChildren.isEmpty() ? null : this.mChildren.get(0);
	}

	/** @return the last child, or null when there is none. */
	@Override
	public IEntity getLastChild() {
		return this.mChildren.isEmpty() ? null : this.mChildren.get(this.mChildren.size() - 1);
	}

	@Override
	public void onAttached() {
	}

	@Override
	public void onDetached() {
	}

	@Override
	public int getZIndex() {
		return this.mZIndex;
	}

	@Override
	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	/** Orders the children by z-index, lowest first; equal z-indices keep their order. */
	@Override
	public void sortChildren() {
		Collections.sort(this.mChildren, new Comparator<IEntity>() {
			@Override
			public int compare(final IEntity pA, final IEntity pB) {
				return Integer.compare(pA.getZIndex(), pB.getZIndex());
			}
		});
	}

	@Override
	public Object getUserData() {
		return this.mUserData;
	}

	@Override
	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	// ===========================================================
	// State
	// ===========================================================

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public void setChildrenIgnoreUpdate(final boolean pChildrenIgnoreUpdate) {
		this.mChildrenIgnoreUpdate = pChildrenIgnoreUpdate;
	}

	@Override
	public boolean isCullingEnabled() {
		return this.mCullingEnabled;
	}

	@Override
	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	// ===========================================================
	// Transform
	// ===========================================================

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/** In degrees, clockwise on screen (y grows downwards). */
	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	@Override
	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	@Override
	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	@Override
	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	@Override
	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	@Override
	public void setScaleCenterX(final float pScaleCenterX) {
		this.mScaleCenterX = pScaleCenterX;
	}

	@Override
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	/** Local point to the parent's coordinates: scale about the scale centre, rotate about the
	 * rotation centre, then move by the position. */
	protected void convertLocalToParent(final float[] pPoint) {
		float x = pPoint[0];
		float y = pPoint[1];
		if(this.mScaleX != 1 || this.mScaleY != 1) {
			x = this.mScaleCenterX + (x - this.mScaleCenterX) * this.mScaleX;
			y = this.mScaleCenterY + (y - this.mScaleCenterY) * this.mScaleY;
		}
		if(this.mRotation != 0) {
			final double radians = Math.toRadians(this.mRotation);
			final double cos = Math.cos(radians);
			final double sin = Math.sin(radians);
			final double dx = x - this.mRotationCenterX;
			final double dy = y - this.mRotationCenterY;
			x = (float) (this.mRotationCenterX + dx * cos - dy * sin);
			y = (float) (this.mRotationCenterY + dx * sin + dy * cos);
		}
		pPoint[0] = x + this.mX;
		pPoint[1] = y + this.mY;
	}

	/** The inverse of convertLocalToParent. A zero scale maps every point onto the scale centre. */
	protected void convertParentToLocal(final float[] pPoint) {
		float x = pPoint[0] - this.mX;
		float y = pPoint[1] - this.mY;
		if(this.mRotation != 0) {
			final double radians = Math.toRadians(this.mRotation);
			final double cos = Math.cos(radians);
			final double sin = Math.sin(radians);
			final double dx = x - this.mRotationCenterX;
			final double dy = y - this.mRotationCenterY;
			x = (float) (this.mRotationCenterX + dx * cos + dy * sin);
			y = (float) (this.mRotationCenterY - dx * sin + dy * cos);
		}
		if(this.mScaleX != 1 || this.mScaleY != 1) {
			x = this.mScaleX == 0 ? this.mScaleCenterX : this.mScaleCenterX + (x - this.mScaleCenterX) / this.mScaleX;
			y = this.mScaleY == 0 ? this.mScaleCenterY : this.mScaleCenterY + (y - this.mScaleCenterY) / this.mScaleY;
		}
		pPoint[0] = x;
		pPoint[1] = y;
	}

	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] point = new float[] { pX, pY };
		IEntity entity = this;
		while(entity instanceof Entity) {
			((Entity) entity).convertLocalToParent(point);
			entity = entity.getParent();
		}
		return point;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final List<Entity> chain = new ArrayList<Entity>();
		IEntity entity = this;
		while(entity instanceof Entity) {
			chain.add((Entity) entity);
			entity = entity.getParent();
		}
		final float[] point = new float[] { pX, pY };
		for(int i = chain.size() - 1; i >= 0; i--) {
			chain.get(i).convertParentToLocal(point);
		}
		return point;
	}

	// ===========================================================
	// Colour
	// ===========================================================

	@Override
	public float getRed() {
		return this.mRed;
	}

	@Override
	public float getBlue() {
		return this.mBlue;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	// ===========================================================
	// Update handlers and entity modifiers
	// ===========================================================

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Adds the modifier; one already registered here is not added twice. */
	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		// A modifier already registered is not added again in this stub. AndEngine's Entity adds
		// it a second time, so the same modifier would be stepped twice each tick.
		if(!this.mEntityModifiers.contains(pEntityModifier)) {
			this.mEntityModifiers.add(pEntityModifier);
		}
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	// ===========================================================
	// Update
	// ===========================================================

	/** One tick: nothing while update is ignored, else onManagedUpdate. */
	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if(!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The update handlers, then the entity modifiers (a finished one is unregistered unless it says
	 * otherwise), then, unless they are told to ignore updates, the children in order. Each list is
	 * walked on a copy, so anything may be registered, unregistered, attached or detached meanwhile;
	 * what was removed meanwhile is skipped.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// This stub runs the update handlers before the entity modifiers. AndEngine's Entity runs
		// the entity modifiers first and the update handlers after them, which matters when both
		// change the same property in one tick.
		if(!this.mUpdateHandlers.isEmpty()) {
			final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>(this.mUpdateHandlers);
			for(final IUpdateHandler updateHandler : updateHandlers) {
				if(this.mUpdateHandlers.contains(updateHandler)) {
					updateHandler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if(!this.mEntityModifiers.isEmpty()) {
			final List<IEntityModifier> entityModifiers = new ArrayList<IEntityModifier>(this.mEntityModifiers);
			for(final IEntityModifier entityModifier : entityModifiers) {
				if(this.mEntityModifiers.contains(entityModifier)) {
					entityModifier.onUpdate(pSecondsElapsed, this);
					if(entityModifier.isFinished() && entityModifier.isAutoUnregisterWhenFinished()) {
						this.mEntityModifiers.remove(entityModifier);
					}
				}
			}
		}
		if(!this.mChildrenIgnoreUpdate && !this.mChildren.isEmpty()) {
			final List<IEntity> children = new ArrayList<IEntity>(this.mChildren);
			for(final IEntity child : children) {
				if(child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	/** Restarts the registered entity modifiers. */
	@Override
	public void reset() {
		// This stub only restarts the modifiers. AndEngine's Entity.reset also restores
		// visibility, position, rotation, scale and colour, and resets the children.
		for(final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}

	// ===========================================================
	// Drawing (nothing is drawn; kept for the game's overrides)
	// ===========================================================

	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	protected void postDraw(final GLState pGLState, final Camera pCamera) {
	}
}
