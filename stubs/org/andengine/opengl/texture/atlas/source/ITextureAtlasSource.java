// Stand-in for AndEngine's ITextureAtlasSource: an image placed on an atlas, known by its size.
package org.andengine.opengl.texture.atlas.source;

public interface ITextureAtlasSource {
	public int getTextureWidth();

	public int getTextureHeight();
}
