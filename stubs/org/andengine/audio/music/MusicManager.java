// Stand-in for AndEngine's MusicManager (nothing heard): the engine hands one out when the options ask for music.
package org.andengine.audio.music;

public class MusicManager {
}
