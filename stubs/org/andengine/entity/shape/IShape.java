// Stand-in for AndEngine's IShape (no rendering): an entity that can be a touch area and can be
// tested against another shape.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	/** Whether the two shapes overlap in scene coordinates. */
	public boolean collidesWith(IShape pOtherShape);

	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination);
}
