// Stand-in for AndEngine's RectangularShape (no rendering): a shape of width x height whose position is
// its top-left corner; it rotates and scales about its centre unless told otherwise. contains and
// collidesWith work in scene coordinates through the whole parent chain.
package org.andengine.entity.shape;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Shape implements IAreaShape {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pVertexBufferObjectManager);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.resetCenters();
	}

	/** Puts the rotation and scale centres in the middle of the current size. */
	protected void resetCenters() {
		this.setRotationCenter(this.mWidth * 0.5f, this.mHeight * 0.5f);
		this.setScaleCenter(this.mWidth * 0.5f, this.mHeight * 0.5f);
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public float getWidthScaled() {
		return this.mWidth * this.getScaleX();
	}

	@Override
	public float getHeightScaled() {
		return this.mHeight * this.getScaleY();
	}

	/** The centres stay where they were. */
	@Override
	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	@Override
	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	@Override
	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** Whether the scene point (pX, pY) falls on this shape (edges included). */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	/** The four corners in scene coordinates, in order around the shape. */
	public float[] getSceneVertices() {
		final float[] vertices = new float[8];
		final float[][] corners = { { 0, 0 }, { this.mWidth, 0 }, { this.mWidth, this.mHeight }, { 0, this.mHeight } };
		for(int i = 0; i < 4; i++) {
			final float[] scene = this.convertLocalToSceneCoordinates(corners[i][0], corners[i][1]);
			vertices[2 * i] = scene[0];
			vertices[2 * i + 1] = scene[1];
		}
		return vertices;
	}

	/**
	 * Whether this shape and another rectangular shape overlap in scene coordinates (an area in common;
	 * shapes that only touch along an edge do not collide). Other kinds of shape never collide.
	 */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		if(!(pOtherShape instanceof RectangularShape)) {
			return false;
		}
		final float[] a = this.getSceneVertices();
		final float[] b = ((RectangularShape) pOtherShape).getSceneVertices();
		return !RectangularShape.hasSeparatingAxis(a, b) && !RectangularShape.hasSeparatingAxis(b, a);
	}

	/** Whether an edge normal of polygon pA separates the two convex polygons. */
	private static boolean hasSeparatingAxis(final float[] pA, final float[] pB) {
		for(int i = 0; i < 4; i++) {
			final int j = (i + 1) % 4;
			final double axisX = -(pA[2 * j + 1] - pA[2 * i + 1]);
			final double axisY = pA[2 * j] - pA[2 * i];
			if(axisX == 0 && axisY == 0) {
				continue;
			}
			double minA = Double.POSITIVE_INFINITY, maxA = Double.NEGATIVE_INFINITY;
			double minB = Double.POSITIVE_INFINITY, maxB = Double.NEGATIVE_INFINITY;
			for(int k = 0; k < 4; k++) {
				final double projectionA = pA[2 * k] * axisX + pA[2 * k + 1] * axisY;
				final double projectionB = pB[2 * k] * axisX + pB[2 * k + 1] * axisY;
				minA = Math.min(minA, projectionA);
				maxA = Math.max(maxA, projectionA);
				minB = Math.min(minB, projectionB);
				maxB = Math.max(maxB, projectionB);
			}
			if(maxA <= minB || maxB <= minA) {
				return true;
			}
		}
		return false;
	}
}
