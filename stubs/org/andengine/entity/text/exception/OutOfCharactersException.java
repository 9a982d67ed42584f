// Stand-in for AndEngine's OutOfCharactersException: a text longer than a Text's capacity. This
// stand-in's Text keeps such text instead of throwing; the class exists for Text.setText's signature.
package org.andengine.entity.text.exception;

public class OutOfCharactersException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public OutOfCharactersException() {
	}

	public OutOfCharactersException(final String pMessage) {
		super(pMessage);
	}
}
