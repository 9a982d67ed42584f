// Stand-in for AndEngine's Music (nothing decoded or heard): keeps the state a player would have:
// playing, paused, looping, volume, position and released.
package org.andengine.audio.music;

import org.andengine.audio.music.exception.MusicReleasedException;

public class Music {
	private final MusicManager mMusicManager;
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private float mLeftVolume = 1;
	private float mRightVolume = 1;
	private int mPosition;
	private int mPlayCount;
	private boolean mReleased;

	public Music(final MusicManager pMusicManager, final String pAssetPath) {
		this.mMusicManager = pMusicManager;
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	private void assertNotReleased() throws MusicReleasedException {
		if (this.mReleased) {
			throw new MusicReleasedException();
		}
	}

	public boolean isPlaying() throws MusicReleasedException {
		this.assertNotReleased();
		return this.mPlaying;
	}

	public boolean isPaused() throws MusicReleasedException {
		this.assertNotReleased();
		return this.mPaused;
	}

	public void play() throws MusicReleasedException {
		this.assertNotReleased();
		this.mPlaying = true;
		this.mPaused = false;
		this.mPlayCount++;
	}

	public void pause() throws MusicReleasedException {
		this.assertNotReleased();
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	public void resume() throws MusicReleasedException {
		this.assertNotReleased();
		if (this.mPaused) {
			this.mPlaying = true;
			this.mPaused = false;
		}
	}

	public void stop() throws MusicReleasedException {
		this.assertNotReleased();
		this.mPlaying = false;
		this.mPaused = false;
		this.mPosition = 0;
	}

	public void seekTo(final int pMilliseconds) throws MusicReleasedException {
		this.assertNotReleased();
		this.mPosition = pMilliseconds;
	}

	public int getPosition() throws MusicReleasedException {
		this.assertNotReleased();
		return this.mPosition;
	}

	/** How often play() was called. */
	public int getPlayCount() {
		return this.mPlayCount;
	}

	public boolean isLooping() throws MusicReleasedException {
		this.assertNotReleased();
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) throws MusicReleasedException {
		this.assertNotReleased();
		this.mLooping = pLooping;
	}

	public float getVolume() throws MusicReleasedException {
		this.assertNotReleased();
		return (this.mLeftVolume + this.mRightVolume) * 0.5f;
	}

	public void setVolume(final float pVolume) throws MusicReleasedException {
		this.setVolume(pVolume, pVolume);
	}

	public void setVolume(final float pLeftVolume, final float pRightVolume) throws MusicReleasedException {
		this.assertNotReleased();
		this.mLeftVolume = pLeftVolume;
		this.mRightVolume = pRightVolume;
	}

	public boolean isReleased() {
		return this.mReleased;
	}

	public void release() throws MusicReleasedException {
		this.assertNotReleased();
		this.mPlaying = false;
		this.mPaused = false;
		this.mReleased = true;
		if (this.mMusicManager != null) {
			this.mMusicManager.remove(this);
		}
	}
}
