/*
 * Builds a 30-long walk cycle at frame rate 12 with keyframes at frame 0 and frame 15 on every
 * track. The legs swap values, right 30 to -15 and left -15 to 30, while the left arm stays
 * between 90 and 80 and the torso tilts from 0 to 5.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationWalk extends AnimationBase {
	
	private static int ANIMATIONDURATION = 30; 
	private static int FRAMERATE = 12; 

	

	@Override
	protected void buildAnimation() {
		// Integer division gives 30 / 2 = 15.
		int halfFrame = ANIMATIONDURATION/2;
		
		TorsoAnimation.addKeyframe(  new Keyframe (0, 0));
		TorsoAnimation.addKeyframe(  new Keyframe (halfFrame, 5));
		
		armRAnimation.addKeyframe( new Keyframe (0, -10));
		armRAnimation.addKeyframe( new Keyframe (halfFrame, 20));
		
		armLAnimation.addKeyframe( new Keyframe (0, 90));
		armLAnimation.addKeyframe( new Keyframe (halfFrame, 80));
		
		headAnimation.addKeyframe( new Keyframe (0, -3));
		headAnimation.addKeyframe( new Keyframe (halfFrame, 3));
		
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
