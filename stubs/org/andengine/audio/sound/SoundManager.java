// Stand-in for AndEngine's SoundManager (nothing heard): keeps the Sound objects made with it.
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	private final List<Sound> mSounds = new ArrayList<Sound>();

	public SoundManager() {
	}

	public synchronized void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public synchronized boolean remove(final Sound pSound) {
		return this.mSounds.remove(pSound);
	}

	public synchronized List<Sound> getSounds() {
		return new ArrayList<Sound>(this.mSounds);
	}

	public synchronized void releaseAll() {
		for (final Sound sound : new ArrayList<Sound>(this.mSounds)) {
			if (!sound.isReleased()) {
				sound.release();
			}
		}
		this.mSounds.clear();
	}
}
