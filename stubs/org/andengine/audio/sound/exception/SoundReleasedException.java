// Stand-in for AndEngine's SoundReleasedException: thrown when a released Sound is used.
package org.andengine.audio.sound.exception;

public class SoundReleasedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public SoundReleasedException() {
		super("Sound was released");
	}
}
