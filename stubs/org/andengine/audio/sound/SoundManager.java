// Stand-in for AndEngine's SoundManager (nothing heard): the engine hands one out when the options ask for sound.
package org.andengine.audio.sound;

public class SoundManager {
}
