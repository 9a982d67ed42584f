/*
 * Builds a 30-long walk cycle at frame rate 12 with the same leg keyframes as AnimationWalk but
 * negative upper-body angles: torso -5 to -10, head -5 to -10, right arm 0 to -30 and left arm -50
 * to -10.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationWalk2 extends AnimationBase {

	private static int ANIMATIONDURATION = 30; 
	private static int FRAMERATE = 12; 
	
	
	@Override
	protected void buildAnimation() {
		// 30 / 2 = 15, so each track's second keyframe lands at frame 15.
		int halfFrame = ANIMATIONDURATION/2;
 		
		TorsoAnimation.addKeyframe(  new Keyframe (0, -5));
		TorsoAnimation.addKeyframe(  new Keyframe (halfFrame, -10));
		
		armRAnimation.addKeyframe( new Keyframe (0, 0));
		armRAnimation.addKeyframe( new Keyframe (halfFrame, -30));
		
		armLAnimation.addKeyframe( new Keyframe (0, -50));
		armLAnimation.addKeyframe( new Keyframe (halfFrame, -10));
		
		headAnimation.addKeyframe( new Keyframe (0, -5));
		headAnimation.addKeyframe( new Keyframe (halfFrame, -10));
		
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
