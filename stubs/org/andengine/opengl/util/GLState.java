// Stand-in for AndEngine's GLState (no OpenGL): keeps the few switches the game flips while drawing.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDitherEnabled = true;

	/** @return whether dithering was off before. */
	public boolean enableDither() {
		final boolean changed = !this.mDitherEnabled;
		this.mDitherEnabled = true;
		return changed;
	}

	/** @return whether dithering was on before. */
	public boolean disableDither() {
		final boolean changed = this.mDitherEnabled;
		this.mDitherEnabled = false;
		return changed;
	}
}
