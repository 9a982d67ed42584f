// Stand-in for AndEngine's MusicManager (nothing heard): keeps the Music objects made with it.
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<Music> mMusics = new ArrayList<Music>();

	public MusicManager() {
	}

	public synchronized void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	public synchronized boolean remove(final Music pMusic) {
		return this.mMusics.remove(pMusic);
	}

	public synchronized List<Music> getMusics() {
		return new ArrayList<Music>(this.mMusics);
	}

	public synchronized void releaseAll() {
		for (final Music music : new ArrayList<Music>(this.mMusics)) {
			if (!music.isReleased()) {
				music.release();
			}
		}
		this.mMusics.clear();
	}
}
