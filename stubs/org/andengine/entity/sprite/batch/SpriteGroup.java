// Stand-in for AndEngine's SpriteGroup (no rendering): a shape that batches the drawing of its child
// sprites of one texture; here it is a plain parent of those sprites that keeps its texture and capacity.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteGroup extends Shape {
	private final ITexture mTexture;
	private final int mCapacity;

	public SpriteGroup(final ITexture pTexture, final int pCapacity, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pVertexBufferObjectManager);
		this.mTexture = pTexture;
		this.mCapacity = pCapacity;
	}

	public void attachChild(final Sprite pSprite) {
		super.attachChild(pSprite);
	}

	/** A group has no area of its own. */
	@Override
	public boolean contains(final float pX, final float pY) {
		return false;
	}

	@Override
	public boolean collidesWith(final org.andengine.entity.shape.IShape pOtherShape) {
		return false;
	}
}
