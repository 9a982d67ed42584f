/*
 * Sets up a head-bang attack on a 20-long track at frame rate 12: the arms stay at negative angles
 * between -75 and -60, the torso sways from -2 to 2, the head's keyframes give 10 at frame 0 and
 * -15 at frame 17, and the legs get no keyframes.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationAttackHeadBang extends AnimationBase {

	private static int ANIMATIONDURATION = 20; 
	private static int FRAMERATE = 12; 
	
	@Override
	protected void buildAnimation() {
		
		TorsoAnimation.addKeyframe(  new Keyframe (0, -2));
		TorsoAnimation.addKeyframe(  new Keyframe (10, 2));
		
		armRAnimation.addKeyframe( new Keyframe (0, -70));
		armRAnimation.addKeyframe( new Keyframe (10, -60));
		
		armLAnimation.addKeyframe( new Keyframe (0, -75));
		armLAnimation.addKeyframe( new Keyframe (8, -65));
		
		headAnimation.addKeyframe( new Keyframe (17, -15));
		headAnimation.addKeyframe( new Keyframe (0, 10));		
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
