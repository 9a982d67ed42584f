// Stand-in for AndEngine's ITiledTextureRegion (no GL): a region split into tiles; width and height are
// those of the current tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();

	public ITextureRegion getTextureRegion(int pTileIndex);
}
