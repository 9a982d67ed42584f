// Stand-in for AndEngine's ITextureAtlas (no GL): a texture that holds the sources added to it.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface ITextureAtlas<T extends ITextureAtlasSource> extends ITexture {
	public void addTextureAtlasSource(T pTextureAtlasSource);
}
