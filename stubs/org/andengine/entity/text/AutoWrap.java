// Stand-in for AndEngine's AutoWrap: how a Text breaks lines longer than its auto-wrap width.
package org.andengine.entity.text;

public enum AutoWrap {
	/** No breaking: only the text's own line breaks. */
	NONE,
	/** Breaks between words (at spaces); a word longer than the width stays whole on its own line. */
	WORDS;
}
