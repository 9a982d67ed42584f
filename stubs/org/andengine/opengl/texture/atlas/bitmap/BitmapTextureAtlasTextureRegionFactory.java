// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (no decoding): makes regions sized from
// their image asset's header, read through the Context's assets under the asset base path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	/** @param pAssetBasePath empty, or ending with '/', e.g. "gfx/". */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalStateException("pAssetBasePath must end with '/' or be empty: '" + pAssetBasePath + "'");
		}
	}

	/**
	 * Here and in createTiledFromAsset, the region stays at 0,0 because nothing moves it after
	 * build(). AndEngine's factory moves it to where the builder placed the source.
	 */
	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), sAssetBasePath + pAssetPath);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(source);
		return new TextureRegion(pBuildableBitmapTextureAtlas.getTextureAtlas(), 0, 0, source.getTextureWidth(), source.getTextureHeight());
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), sAssetBasePath + pAssetPath);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(source);
		return TiledTextureRegion.create(pBuildableBitmapTextureAtlas.getTextureAtlas(), 0, 0, source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
	}
}
