/*
 * Builds a 10-long walk cycle at frame rate 12 that uses the same keyframe values as
 * AnimationWalkSlow, which is 80 long, so this cycle is one eighth as long. The legs swap between
 * 30 and -15, the right arm goes from 30 to 0, the left arm from -10 to 20, and the head stays at
 * 0.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationWalkFast extends AnimationBase {
	
	private static int ANIMATIONDURATION = 10; 
	private static int FRAMERATE = 12; 

	

	@Override
	protected void buildAnimation() {
		// 10 / 2 = 5, which places the second keyframe of every track at frame 5.
		int halfFrame = ANIMATIONDURATION/2;
		
		TorsoAnimation.addKeyframe(  new Keyframe (0, 0));
		TorsoAnimation.addKeyframe(  new Keyframe (halfFrame, 5));
		
		armRAnimation.addKeyframe( new Keyframe (0, 30));
		armRAnimation.addKeyframe( new Keyframe (halfFrame, 0));
		
		armLAnimation.addKeyframe( new Keyframe (0, -10));
		armLAnimation.addKeyframe( new Keyframe (halfFrame, 20));
		
		headAnimation.addKeyframe( new Keyframe (0, 0));
		headAnimation.addKeyframe( new Keyframe (halfFrame, 0));
		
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
