// Stand-in for AndEngine's BuildableTextureAtlas (no GL): keeps the sources added since the last build;
// build() lets the builder check them and hands them to the wrapped atlas; load() loads that atlas.
package org.andengine.opengl.texture.atlas.buildable;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public class BuildableTextureAtlas<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> implements IBuildableTextureAtlas<S, T> {
	private final T mTextureAtlas;
	private final List<S> mSourcesToPlace = new ArrayList<S>();

	public BuildableTextureAtlas(final T pTextureAtlas) {
		this.mTextureAtlas = pTextureAtlas;
	}

	@Override
	public T getTextureAtlas() {
		return this.mTextureAtlas;
	}

	@Override
	public void addTextureAtlasSource(final S pTextureAtlasSource) {
		this.mSourcesToPlace.add(pTextureAtlasSource);
	}

	@Override
	public IBuildableTextureAtlas<S, T> build(final ITextureAtlasBuilder<S, T> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(this.mTextureAtlas, new ArrayList<S>(this.mSourcesToPlace));
		for (final S source : this.mSourcesToPlace) {
			this.mTextureAtlas.addTextureAtlasSource(source);
		}
		this.mSourcesToPlace.clear();
		return this;
	}

	@Override
	public void load() {
		this.mTextureAtlas.load();
	}
}
