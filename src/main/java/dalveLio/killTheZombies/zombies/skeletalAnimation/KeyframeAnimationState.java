/*
 * Plays one keyframe track and gives a rotation for each moment. Reset sets up the first section,
 * and each Update moves the time forward, steps across as many keyframes as that time covers, and
 * interpolates between the current and next keyframe. When the track wraps from its last keyframe
 * back to the first, Update returns true.
 */
package dalveLio.killTheZombies.zombies.skeletalAnimation;

/**Used by the SkeletonAnimationPlayer to instantiate the KeyframeAnimations*/
public class KeyframeAnimationState
{
	public final KeyframeAnimation Animation;
	public double CurrentKeyframeRotation;
	private int currentKeyframeIndex;
	private int nextKeyframeIndex;
	private double currentSectionLength;
	private double timeSinceFrameChange;
	
	// Temp variables
	int currentFrameNumber;
	int nextFrameNumber;
	int frameDifference;
	Float r1;
	Float r2;
	
	public KeyframeAnimationState(KeyframeAnimation animation)
	{
		this.Animation = animation;
		this.Reset();
	}
	
	public void Reset()
	{
		timeSinceFrameChange = 0.0f;
		currentKeyframeIndex = 0;
		nextKeyframeIndex = 0;
		currentSectionLength = 0.0f;
		
		// The animation has no keyframes.
		if (this.Animation.getSize() == 0)
		{
			this.CurrentKeyframeRotation = 0;
		}
		
		// If the animation only has one keyframe, then that will be the current rotation.
		if (this.Animation.getSize() == 1)
		{
			this.CurrentKeyframeRotation = this.Animation.Keyframes.get(0).getRotation();
		}
		
		if (this.Animation.getSize() > 1)
		{
			// Set the first keyframe values.
			this.CurrentKeyframeRotation = 0;
			
			// For example, keyframes at frames 0 and 10 at 10 frames per second give a first
			// section of 1 second.
			currentSectionLength = (float) (this.Animation.Keyframes.get(1).FrameNumber
					- this.Animation.Keyframes.get(0).FrameNumber) / this.Animation.getFramerate();
			
			nextKeyframeIndex = 1;
			
			// Update(0) replaces the 0 set above with the first keyframe's rotation, because the
			// interpolation weight is 0.
			Update(0);
		}
	}

	public boolean Update(float elapsedSeconds)
	{
		if (this.Animation.getSize() > 1)
		{
			timeSinceFrameChange += elapsedSeconds;
			
			// A loop, not an if, so a long frame can skip several whole sections.
			while (timeSinceFrameChange > currentSectionLength)
			{
				timeSinceFrameChange -= currentSectionLength;
				currentKeyframeIndex = nextKeyframeIndex;
				nextKeyframeIndex = (nextKeyframeIndex + 1) % this.Animation.getSize();
				
				currentFrameNumber = this.Animation.Keyframes.get(currentKeyframeIndex).FrameNumber;
				nextFrameNumber = this.Animation.Keyframes.get(nextKeyframeIndex).FrameNumber;

				// On wrap-around the gap runs through the track's length. With a length of 30,
				// moving from a keyframe at frame 20 to one at frame 0 gives 30 - 20 + 0 = 10
				// frames.
				frameDifference = nextFrameNumber > currentFrameNumber ? nextFrameNumber - currentFrameNumber : this.Animation.getLength()- currentFrameNumber + nextFrameNumber; 

				currentSectionLength = frameDifference / (float)this.Animation.getFramerate();
			}
			
			// Set current rotation to a value between
			// the current keyframe and the next.
			this.CurrentKeyframeRotation = Transformation.lerp(
					this.Animation.Keyframes.get(currentKeyframeIndex).getRotation(),
					this.Animation.Keyframes.get(nextKeyframeIndex).getRotation(),
					timeSinceFrameChange / currentSectionLength);

			// True while the section from the last keyframe back to the first is playing.
			return (nextKeyframeIndex == 0);
		}

		return false;
	}
}
