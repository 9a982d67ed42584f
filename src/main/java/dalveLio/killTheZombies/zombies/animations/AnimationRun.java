/*
 * Builds a run cycle 8 long at frame rate 12, with one keyframe at frame 0 and one at the midpoint
 * on every track. The arms and legs mirror each other, so each left limb takes the right limb's
 * two values swapped, while the torso holds a constant 35 on both keyframes.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationRun extends AnimationBase {

	private static int ANIMATIONDURATION = 8; 
	private static int FRAMERATE = 12; 
	
	@Override
	protected void buildAnimation() {
		// Integer division gives 8 / 2 = 4; an odd duration would round down.
		int middleFrameNo = ANIMATIONDURATION/2;
 		
		TorsoAnimation.addKeyframe(  new Keyframe (0, 35));
		TorsoAnimation.addKeyframe(  new Keyframe (middleFrameNo, 35));
		
		armRAnimation.addKeyframe( new Keyframe (0, 30));
		armRAnimation.addKeyframe( new Keyframe (middleFrameNo, 130));
		
		armLAnimation.addKeyframe( new Keyframe (0, 130));
		armLAnimation.addKeyframe( new Keyframe (middleFrameNo, 30));
		
		headAnimation.addKeyframe( new Keyframe (0, -15));
		headAnimation.addKeyframe( new Keyframe (middleFrameNo, -5));
		
		legRAnimation.addKeyframe( new Keyframe (0, 50));
		legRAnimation.addKeyframe( new Keyframe (middleFrameNo , -50));
		
		legLAnimation.addKeyframe( new Keyframe (0, -50));
		legLAnimation.addKeyframe( new Keyframe (middleFrameNo, 50));
		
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
