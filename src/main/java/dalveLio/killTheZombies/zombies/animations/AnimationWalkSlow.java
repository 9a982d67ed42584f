/*
 * Builds an 80-long walk cycle at frame rate 12 with the same keyframe values as AnimationWalkFast
 * but eight times its length, so the step between the two keyframes spans 40 frames instead of 5.
 * The head stays at 0 while the legs swap between 30 and -15.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationWalkSlow extends AnimationBase {
	
	private static int ANIMATIONDURATION = 80; 
	private static int FRAMERATE = 12; 

	

	@Override
	protected void buildAnimation() {
		// Integer division gives 80 / 2 = 40; an odd duration such as 81 would also give 40.
		int middleFrame = ANIMATIONDURATION/2;
		
		TorsoAnimation.addKeyframe(  new Keyframe (0, 0));
		TorsoAnimation.addKeyframe(  new Keyframe (middleFrame, 5));
		
		armRAnimation.addKeyframe( new Keyframe (0, 30));
		armRAnimation.addKeyframe( new Keyframe (middleFrame, 0));
		
		armLAnimation.addKeyframe( new Keyframe (0, -10));
		armLAnimation.addKeyframe( new Keyframe (middleFrame, 20));
		
		headAnimation.addKeyframe( new Keyframe (0, 0));
		headAnimation.addKeyframe( new Keyframe (middleFrame, 0));
		
		legRAnimation.addKeyframe( new Keyframe (0, 30));
		legRAnimation.addKeyframe( new Keyframe (middleFrame, -15));
		
		legLAnimation.addKeyframe( new Keyframe (0, -15));
		legLAnimation.addKeyframe( new Keyframe (middleFrame, 30));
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
