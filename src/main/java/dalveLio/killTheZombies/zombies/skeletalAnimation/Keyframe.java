package dalveLio.killTheZombies.zombies.skeletalAnimation;

import android.util.Log;

/**
 * Represents the state of a single joint in an animation.
 */
public class Keyframe
{
	// ===========================================================
	// Variables
	// ===========================================================
	/**Indicates the frame number.*/
	public int FrameNumber;
	/**Indicates the rotation for the current frame*/
	public double mRotation;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	/**
	* Constructs a new empty KeyFrame.*/
	public Keyframe() { }
	
	/**
	* Constructs a new Keyframe with the specified frame number and rotation.
	*/
	public Keyframe(int frame, float rotation)
	{
		// KeyframeAnimationState reads frame numbers as ascending within a track and no greater
		// than the track length. The rotation is widened from float to double.
		this.FrameNumber = frame;
		this.mRotation = rotation;
	}
	
	// ===========================================================
	// Getters & Setters
	// ===========================================================
	public int getFrameNumber(){ return this.FrameNumber; }
	public double getRotation(){ return this.mRotation; }
	public void setFrameNumber(int value) { this.FrameNumber = value; }
	public void setRotation(double value){ this.mRotation = value; }
	
	// ===========================================================
	// Methods
	// ===========================================================
	/**
	* For debugging, you can call this to print this particular keyframe.
	*/
	public void print()
	{
		// Logs at verbose level under the KEYFRAME tag.
		Log.v("KEYFRAME", "Frame:" + this.FrameNumber + "-Rotation:" + this.mRotation);
	}
}
