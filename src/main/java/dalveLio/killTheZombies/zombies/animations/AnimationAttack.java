/*
 * Defines an attack cycle on a 20-long track at frame rate 12 by giving the torso, both arms and
 * the head two keyframes each, while the legs get none. AnimationBase calls buildAnimation,
 * getDuration and getFrameRate once from its constructor.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationAttack extends AnimationBase {

	private static int ANIMATIONDURATION = 20; 
	private static int FRAMERATE = 12; 
	
	@Override
	protected void buildAnimation() {
		
		TorsoAnimation.addKeyframe(  new Keyframe (0, -2));
		TorsoAnimation.addKeyframe(  new Keyframe (10, 2));
		
		armRAnimation.addKeyframe( new Keyframe (0, -25));
		armRAnimation.addKeyframe( new Keyframe (10, 10));
		
		armLAnimation.addKeyframe( new Keyframe (0, -5));
		armLAnimation.addKeyframe( new Keyframe (8, 15));
		
		headAnimation.addKeyframe( new Keyframe (0, -5));
		headAnimation.addKeyframe( new Keyframe (11, 5));		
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
