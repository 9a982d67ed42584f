// Stand-in for AndEngine's TiledTextureRegion (no GL): its tiles, in rows from the top left, and the current tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTextureRegions;
	/**
	 * Nothing here changes this index from 0, so getWidth and getHeight always give tile 0's size.
	 * AndEngine's tiled region lets callers set or advance the current tile.
	 */
	private int mCurrentTileIndex;

	public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTextureRegions) {
		if (pTextureRegions.length == 0) {
			throw new IllegalArgumentException("A tiled region needs at least one tile");
		}
		this.mTexture = pTexture;
		this.mTextureRegions = pTextureRegions;
	}

	/** Splits the given rectangle into pTileColumns x pTileRows tiles (tile width = width / columns). */
	public static TiledTextureRegion create(final ITexture pTexture, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		if (pTileColumns <= 0 || pTileRows <= 0) {
			throw new IllegalArgumentException("Tile columns and rows must be positive: " + pTileColumns + "x" + pTileRows);
		}
		final int tileWidth = pWidth / pTileColumns;
		final int tileHeight = pHeight / pTileRows;
		final ITextureRegion[] tiles = new ITextureRegion[pTileColumns * pTileRows];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				tiles[row * pTileColumns + column] = new TextureRegion(pTexture, pTextureX + column * tileWidth, pTextureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(pTexture, tiles);
	}

	@Override
	public int getTileCount() {
		return this.mTextureRegions.length;
	}

	@Override
	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return this.mTextureRegions[pTileIndex];
	}

	@Override
	public float getWidth() {
		return this.mTextureRegions[this.mCurrentTileIndex].getWidth();
	}

	@Override
	public float getHeight() {
		return this.mTextureRegions[this.mCurrentTileIndex].getHeight();
	}

	@Override
	public ITexture getTexture() {
		return this.mTexture;
	}
}
