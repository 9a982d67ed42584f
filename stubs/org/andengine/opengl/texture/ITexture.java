// Stand-in for AndEngine's ITexture (no GL): a texture's size, and whether it was loaded.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();

	/** Hands the texture to its TextureManager, which marks it loaded. */
	public void load();

	public void setLoadedToHardware(boolean pLoadedToHardware);
}
