// Stand-in for AndEngine's TextureManager (no GL): keeps the set of loaded textures and marks them loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	private final List<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public TextureManager() {
	}

	/** @return true if the texture was not loaded before. */
	public synchronized boolean loadTexture(final ITexture pTexture) {
		if (pTexture == null) {
			throw new IllegalArgumentException("pTexture must not be null");
		}
		pTexture.setLoadedToHardware(true);
		if (this.mTexturesLoaded.contains(pTexture)) {
			return false;
		}
		this.mTexturesLoaded.add(pTexture);
		return true;
	}
}
