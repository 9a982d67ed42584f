// Stand-in for AndEngine's IBitmapTextureAtlasSource: a bitmap image source for a bitmap atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {
}
