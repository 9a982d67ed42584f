// Stand-in for AndEngine's IBuildableTextureAtlas: an atlas whose sources are placed by a builder.
package org.andengine.opengl.texture.atlas.buildable;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/**
 * Unlike AndEngine's version, this does not extend ITextureAtlas, so a buildable atlas is not a
 * texture.
 */
public interface IBuildableTextureAtlas<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> {
	public void addTextureAtlasSource(S pTextureAtlasSource);

	public IBuildableTextureAtlas<S, T> build(ITextureAtlasBuilder<S, T> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException;

	public void load();

	public T getTextureAtlas();
}
