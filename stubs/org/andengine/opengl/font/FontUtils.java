// Stand-in for AndEngine's FontUtils: text measurement through the font's Paint.
package org.andengine.opengl.font;

public class FontUtils {
	private FontUtils() {
	}

	/** @return the width in pixels of pText drawn on one line with pFont. */
	public static float measureText(final IFont pFont, final CharSequence pText) {
		if (pText == null || pText.length() == 0) {
			return 0;
		}
		return pFont.measureText(pText);
	}
}
