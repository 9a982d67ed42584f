/*
 * Advances one keyframe track per joint and writes the resulting rotations into a skeleton. A
 * caller runs Update, then Apply, then the skeleton's ComputeAbsoluteTransforms.
 */
package dalveLio.killTheZombies.zombies.skeletalAnimation;

import java.util.Vector;

/**
* Plays back a collection of KeyframeAnimations.
*/
public class SkeletonAnimationPlayer
{
	// ===========================================================
	// Variables
	// ===========================================================
	final Vector<KeyframeAnimationState> JointAnimationsState = new Vector<KeyframeAnimationState>(6, 5);
	
	// ===========================================================
	// Methods
	// ===========================================================
	/** Advances the playback of these animations.
	* Returns whether the animation is complete. */
	public boolean Update(float elapsedSeconds)
	{
		boolean animationEnd = false;
		
		for (KeyframeAnimationState jointAnimState : this.JointAnimationsState)
		{
			// Each pass overwrites the flag, so only the last track's result is returned. With no
			// tracks, the result is false.
			animationEnd = jointAnimState.Update(elapsedSeconds);
		}
		
		return animationEnd;
	}
	
	public void Apply(Skeleton skeleton)
	{
		int trackCount = this.JointAnimationsState.size();
		
		for (int i = 0; i < trackCount; i++)
		{
			// Track i drives body part i, so tracks must be added in body-part index order. The
			// skeleton's LoadContent must have run first, since it creates the rotation array.
			skeleton.setLocalRotation(i, this.JointAnimationsState.get(i).CurrentKeyframeRotation);
		}
	}
	
	public void addKeyframeAnimation(KeyframeAnimation animation)
	{ this.JointAnimationsState.add(new KeyframeAnimationState(animation)); }
	
	public void reset()
	{
		for (KeyframeAnimationState jointAnimState : this.JointAnimationsState)
		{
			jointAnimState.Reset();
		}
	}
}
