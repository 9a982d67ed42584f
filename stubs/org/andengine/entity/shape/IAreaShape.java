// Stand-in for AndEngine's IAreaShape (no rendering): a shape with a width and a height (its local
// area is 0..width x 0..height).
package org.andengine.entity.shape;

public interface IAreaShape extends IShape {
	public float getWidth();

	public float getHeight();

	public float getWidthScaled();

	public float getHeightScaled();

	public void setWidth(float pWidth);

	public void setHeight(float pHeight);

	public void setSize(float pWidth, float pHeight);
}
