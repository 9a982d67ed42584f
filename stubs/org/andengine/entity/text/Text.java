// Stand-in for AndEngine's Text (no rendering): keeps its string, its character capacity and its
// auto-wrap, and sizes itself with its font: the widest line by the number of lines times the line
// height. Its rotation and scale centres stay in its middle as the text changes.
package org.andengine.entity.text;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final IFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;
	private AutoWrap mAutoWrap = AutoWrap.NONE;
	private float mAutoWrapWidth;
	private final List<CharSequence> mLines = new ArrayList<CharSequence>();
	private float mLineWidthMaximum;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	/** Takes the new text (even beyond the capacity, which is only recorded) and re-measures. */
	public void setText(final CharSequence pText) {
		this.mText = pText != null ? pText : "";
		this.updateLines();
	}

	public void setAutoWrap(final AutoWrap pAutoWrap) {
		this.mAutoWrap = pAutoWrap != null ? pAutoWrap : AutoWrap.NONE;
		this.updateLines();
	}

	public void setAutoWrapWidth(final float pAutoWrapWidth) {
		this.mAutoWrapWidth = pAutoWrapWidth;
		this.updateLines();
	}

	/** Width of the widest line. */
	public float getLineWidthMaximum() {
		return this.mLineWidthMaximum;
	}

	private void updateLines() {
		this.mLines.clear();
		final String[] paragraphs = this.mText.toString().split("\n", -1);
		for(final String paragraph : paragraphs) {
			if(this.mAutoWrap == AutoWrap.WORDS && this.mAutoWrapWidth > 0) {
				this.wrapWords(paragraph);
			} else {
				this.mLines.add(paragraph);
			}
		}
		float widest = 0;
		for(final CharSequence line : this.mLines) {
			widest = Math.max(widest, FontUtils.measureText(this.mFont, line));
		}
		this.mLineWidthMaximum = widest;
		this.setSize(widest, this.mLines.size() * this.mFont.getLineHeight());
		this.resetCenters();
	}

	/** Fills lines word by word while they fit in the auto-wrap width. */
	private void wrapWords(final String pParagraph) {
		final String[] words = pParagraph.split(" ", -1);
		StringBuilder line = new StringBuilder();
		boolean lineHasWord = false;
		for(final String word : words) {
			if(!lineHasWord) {
				line.append(word);
				lineHasWord = word.length() > 0;
				continue;
			}
			final String candidate = line + " " + word;
			if(FontUtils.measureText(this.mFont, candidate) > this.mAutoWrapWidth) {
				this.mLines.add(line.toString());
				line = new StringBuilder(word);
				lineHasWord = word.length() > 0;
			} else {
				line.append(' ').append(word);
			}
		}
		this.mLines.add(line.toString());
	}
}
