// Stand-in for AndEngine's Sound (nothing decoded or heard): counts how often it was played.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}

	/** How often play() was called. */
	public int getPlayCount() {
		return this.mPlayCount;
	}
}
