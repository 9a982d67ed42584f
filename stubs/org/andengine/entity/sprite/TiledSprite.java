// Stand-in for AndEngine's TiledSprite (no rendering): a sprite showing one tile of a tiled texture
// region at a time; its size is one tile's.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	private int mCurrentTileIndex;

	public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion.getTextureRegion(0).getWidth(), pTiledTextureRegion.getTextureRegion(0).getHeight(), pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) this.getTextureRegion();
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		if(pCurrentTileIndex < 0 || pCurrentTileIndex >= this.getTileCount()) {
			throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + this.getTileCount());
		}
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	public int getTileCount() {
		return this.getTiledTextureRegion().getTileCount();
	}
}
