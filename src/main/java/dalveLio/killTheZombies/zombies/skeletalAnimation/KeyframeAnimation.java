package dalveLio.killTheZombies.zombies.skeletalAnimation;

import android.util.Log;

import java.util.Vector;

/**
* KeyframeAnimation represents an animation track which a bone in the
* skeletal animation can use.
* Properties:
* Length - The overall length of the animation, in frames.
* A 60 frames-per-second game and an animation that is 30
* frames long would mean the animation takes 0.5 seconds.
* Framerate - The frame rate at which the animation should be played.
* For example, if this is set to 30, and the Length is set to 60, then the
* animation should take 2 seconds to complete.
* Keyframes - A collection of KeyFrame objects.
*/
public class KeyframeAnimation
{
	// ===========================================================
	// Variables
	// ===========================================================
	private int mFramerate;
	/**
	 * Counted in frames. It is used only for the section that wraps from the last keyframe back to
	 * the first.
	 */
	private int mLength;
	/**
	 * Keep these in ascending frame order. A state caches section lengths, so call Reset on it
	 * after editing this list.
	 */
	public final Vector<Keyframe> Keyframes = new Vector<Keyframe>();
	
	// ===========================================================
	// Getters & Setters
	// ===========================================================
	public int getFramerate(){ return this.mFramerate; }
	public int getLength(){ return this.mLength; }
	public int getSize(){ return this.Keyframes.size(); }
	/**
	 * Must not be zero, because section lengths are divided by it.
	 */
	public void setFramerate(final int value){ this.mFramerate = value; }
	public void setLength( final int length){ this.mLength = length; }
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void addKeyframe(final Keyframe keyframe){ this.Keyframes.add(keyframe); }
	
	public void clear(){ this.Keyframes.clear(); }
	
	/**
	* Prints out the contents of all keyframes to the log.
	*/
	public void print()
	{
		for (Keyframe k : this.Keyframes)
		{
			k.print();
		}
		
		Log.v("KEYFRAME ANIMATION","======================================");
	}
}
