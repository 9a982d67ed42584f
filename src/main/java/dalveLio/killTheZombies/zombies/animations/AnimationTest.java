/*
 * Builds a 100-long test track at frame rate 12 in which only the head moves, from -20 at frame 0
 * to 20 at frame 50. The torso, arms and legs keep both of their keyframes at 0.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationTest extends AnimationBase {

	private static int ANIMATIONDURATION = 100; 
	private static int FRAMERATE = 12; 
	
	@Override
	protected void buildAnimation() {
		// 100 / 2 = 50, so the second keyframe sits at the middle and frames 50 to 100 come after
		// the last keyframe.
		int middleFrame = ANIMATIONDURATION/2;
		
		
		TorsoAnimation.addKeyframe(  new Keyframe (0, 0));
		TorsoAnimation.addKeyframe(  new Keyframe (middleFrame, 0));
		
		armRAnimation.addKeyframe( new Keyframe (0, 0));
		armRAnimation.addKeyframe( new Keyframe (middleFrame, 0));
		
		armLAnimation.addKeyframe( new Keyframe (0, 0));
		armLAnimation.addKeyframe( new Keyframe (middleFrame, 0));
		
		headAnimation.addKeyframe( new Keyframe (0, -20));
		headAnimation.addKeyframe( new Keyframe (middleFrame, 20));
		
		legRAnimation.addKeyframe( new Keyframe (0, 0));
		legRAnimation.addKeyframe( new Keyframe (middleFrame , 0));
		
		legLAnimation.addKeyframe( new Keyframe (0, 0));
		legLAnimation.addKeyframe( new Keyframe (middleFrame, 0));
	}

	@Override
	protected int getFrameRate() {
		return FRAMERATE;
		
	}

	@Override
	protected int getDuration() {
		return ANIMATIONDURATION;
	}
}
