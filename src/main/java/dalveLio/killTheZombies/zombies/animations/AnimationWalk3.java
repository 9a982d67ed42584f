/*
 * Builds a 26-long walk cycle at frame rate 12 with AnimationWalk's leg swing (right 30 to -15,
 * left -15 to 30) and positive upper-body angles: torso 10 to 15, head 5 to 10, right arm 50 to 30
 * and left arm 30 to 40.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationWalk3 extends AnimationBase {

	private static int ANIMATIONDURATION = 26;
	private static int FRAMERATE = 12; 
	
	@Override
	protected void buildAnimation() {
		// 26 / 2 = 13, so the second keyframes sit at frame 13 of 26.
		int halfFrame = ANIMATIONDURATION/2;
 		
		TorsoAnimation.addKeyframe(  new Keyframe (0, 10));
		TorsoAnimation.addKeyframe(  new Keyframe (halfFrame, 15));
		
		armRAnimation.addKeyframe( new Keyframe (0, 50));
		armRAnimation.addKeyframe( new Keyframe (halfFrame, 30));
		
		armLAnimation.addKeyframe( new Keyframe (0, 30));
		armLAnimation.addKeyframe( new Keyframe (halfFrame, 40));
		
		headAnimation.addKeyframe( new Keyframe (0, 5));
		headAnimation.addKeyframe( new Keyframe (halfFrame, 10));
		
		legRAnimation.addKeyframe( new Keyframe (0, 30));
		legRAnimation.addKeyframe( new Keyframe (halfFrame, -15));
		
		legLAnimation.addKeyframe( new Keyframe (0, -15));
		legLAnimation.addKeyframe( new Keyframe (halfFrame, 30));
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
