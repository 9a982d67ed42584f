// Stand-in for AndEngine's IEntity (no rendering): a node of the entity tree with its transform,
// colour, visibility, update handlers and entity modifiers; updated once per tick with onUpdate.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	// Tree

	public IEntity getParent();

	/** Called by attachChild/detachChild; the game does not call it. */
	public void setParent(IEntity pEntity);

	public boolean hasParent();

	public void attachChild(IEntity pEntity) throws IllegalStateException;

	public boolean detachChild(IEntity pEntity);

	public boolean detachSelf();

	public int getChildCount();

	public IEntity getChildByIndex(int pIndex);

	public IEntity getFirstChild();

	public IEntity getLastChild();

	public void onAttached();

	public void onDetached();

	public int getZIndex();

	public void setZIndex(int pZIndex);

	public void sortChildren();

	public Object getUserData();

	public void setUserData(Object pUserData);

	// State

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	public void setIgnoreUpdate(boolean pIgnoreUpdate);

	public void setChildrenIgnoreUpdate(boolean pChildrenIgnoreUpdate);

	public boolean isCullingEnabled();

	public void setCullingEnabled(boolean pCullingEnabled);

	// Transform

	public float getX();

	public float getY();

	public void setX(float pX);

	public void setY(float pY);

	public void setPosition(float pX, float pY);

	public float getRotation();

	public void setRotation(float pRotation);

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

	public float getScaleX();

	public float getScaleY();

	public void setScale(float pScale);

	public void setScale(float pScaleX, float pScaleY);

	public void setScaleX(float pScaleX);

	public void setScaleCenterX(float pScaleCenterX);

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	/** Local point to scene coordinates, through every parent's position, rotation and scale. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY);

	/** Scene point to this entity's local coordinates (the inverse of the above). */
	public float[] convertSceneToLocalCoordinates(float pX, float pY);

	// Colour

	public float getRed();

	public float getBlue();

	public float getAlpha();

	public void setAlpha(float pAlpha);

	public void setColor(float pRed, float pGreen, float pBlue);

	// Update handlers and entity modifiers

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	public void registerEntityModifier(IEntityModifier pEntityModifier);

	public void clearEntityModifiers();
}
