// Stand-in for AndEngine's Music (nothing decoded or heard): keeps whether it plays and loops.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
