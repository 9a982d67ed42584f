// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (no packing): keeps its spacing settings and only
// rejects sources that cannot fit: one too big for the atlas, or more total area than the atlas has.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> implements ITextureAtlasBuilder<T, A> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	/**
	 * No source is packed or given a position. Only a source larger than the atlas inside its
	 * borders, or a total area above the usable one, is rejected, so a set that AndEngine's
	 * packing cannot place may still pass here.
	 */
	@Override
	public void build(final A pTextureAtlas, final List<T> pTextureAtlasSources) throws TextureAtlasBuilderException {
		final int usableWidth = pTextureAtlas.getWidth() - 2 * this.mTextureAtlasBorderSpacing;
		final int usableHeight = pTextureAtlas.getHeight() - 2 * this.mTextureAtlasBorderSpacing;
		final int spacing = this.mTextureAtlasSourceSpacing;
		final int padding = this.mTextureAtlasSourcePadding;

		long areaNeeded = 0;
		for (final T source : pTextureAtlasSources) {
			final int width = source.getTextureWidth() + 2 * padding;
			final int height = source.getTextureHeight() + 2 * padding;
			if (width > usableWidth || height > usableHeight) {
				throw new TextureAtlasBuilderException("Could not place " + source + " (" + width + "x" + height
						+ " with padding) on a " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
			}
			/* Each source takes its padded size plus the spacing to its neighbours. */
			areaNeeded += (long) (width + spacing) * (height + spacing);
		}
		final long areaAvailable = (long) (usableWidth + spacing) * (usableHeight + spacing);
		if (areaNeeded > areaAvailable) {
			throw new TextureAtlasBuilderException("Could not place " + pTextureAtlasSources.size() + " sources (" + areaNeeded
					+ " px with padding and spacing) on a " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
		}
	}
}
