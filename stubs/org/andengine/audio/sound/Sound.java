// Stand-in for AndEngine's Sound (nothing decoded or heard): keeps the state of a sound effect:
// playing, paused, looping, volume and released.
package org.andengine.audio.sound;

import org.andengine.audio.sound.exception.SoundReleasedException;

public class Sound {
	private final SoundManager mSoundManager;
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private float mLeftVolume = 1;
	private float mRightVolume = 1;
	private int mPlayCount;
	private boolean mReleased;

	public Sound(final SoundManager pSoundManager, final String pAssetPath) {
		this.mSoundManager = pSoundManager;
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	private void assertNotReleased() throws SoundReleasedException {
		if (this.mReleased) {
			throw new SoundReleasedException();
		}
	}

	public void play() throws SoundReleasedException {
		this.assertNotReleased();
		this.mPlaying = true;
		this.mPaused = false;
		this.mPlayCount++;
	}

	public void stop() throws SoundReleasedException {
		this.assertNotReleased();
		this.mPlaying = false;
		this.mPaused = false;
	}

	public void pause() throws SoundReleasedException {
		this.assertNotReleased();
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	public void resume() throws SoundReleasedException {
		this.assertNotReleased();
		if (this.mPaused) {
			this.mPlaying = true;
			this.mPaused = false;
		}
	}

	/** True from play() until stop() or pause(): nothing is heard, so a sound never ends by itself. */
	public boolean isPlaying() throws SoundReleasedException {
		this.assertNotReleased();
		return this.mPlaying;
	}

	public boolean isPaused() throws SoundReleasedException {
		this.assertNotReleased();
		return this.mPaused;
	}

	/** How often play() was called. */
	public int getPlayCount() {
		return this.mPlayCount;
	}

	public boolean isLooping() throws SoundReleasedException {
		this.assertNotReleased();
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) throws SoundReleasedException {
		this.assertNotReleased();
		this.mLooping = pLooping;
	}

	public float getVolume() throws SoundReleasedException {
		this.assertNotReleased();
		return (this.mLeftVolume + this.mRightVolume) * 0.5f;
	}

	public void setVolume(final float pVolume) throws SoundReleasedException {
		this.setVolume(pVolume, pVolume);
	}

	public void setVolume(final float pLeftVolume, final float pRightVolume) throws SoundReleasedException {
		this.assertNotReleased();
		this.mLeftVolume = pLeftVolume;
		this.mRightVolume = pRightVolume;
	}

	public boolean isReleased() {
		return this.mReleased;
	}

	public void release() throws SoundReleasedException {
		this.assertNotReleased();
		this.mPlaying = false;
		this.mPaused = false;
		this.mReleased = true;
		if (this.mSoundManager != null) {
			this.mSoundManager.remove(this);
		}
	}
}
