// Stand-in for AndEngine's IFont (no glyph texture): a font that can measure text and tell its line height.
package org.andengine.opengl.font;

public interface IFont {
	public void load();

	/** Height of one line of text, in pixels. */
	public float getLineHeight();

	/** Width of the text drawn on one line, in pixels (used by FontUtils.measureText). */
	public float measureText(CharSequence pText);
}
