/*
 * Moves a zombie from its current pose back to all-zero rotations. Every track gets zero keyframes
 * at frames 0 and 20 of a 25-long track. setCurrentState resets the player and overwrites each
 * frame-0 keyframe with the matching body part's current rotation, so without that call both
 * keyframes stay zero.
 */
package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.BaseZombie;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;
import dalveLio.killTheZombies.zombies.skeletalAnimation.Keyframe;

public class AnimationStandUP extends AnimationBase {

	/**
	 * Static, so it is already set when the AnimationBase constructor calls getDuration, before
	 * any instance field of this class is initialised.
	 */
	private static int ANIMATIONDURATION = 25;
	private static int FRAMERATE = 12;

	public void setCurrentState(BaseZombie zombie) {
		animationPlayer.reset();

		// Java's % keeps the sign, so 370 becomes 10 and -370 becomes -10. Index 0 is the frame-0
		// keyframe because buildAnimation adds that one first.
		TorsoAnimation.Keyframes.get(0).setRotation(zombie.getBodyPartByName(BodyPart.TORSO).getRotation() % 360);
		armRAnimation.Keyframes.get(0).setRotation(zombie.getBodyPartByName(BodyPart.ARM_R).getRotation() % 360);
		armLAnimation.Keyframes.get(0).setRotation(zombie.getBodyPartByName(BodyPart.ARM_L).getRotation() % 360);
		headAnimation.Keyframes.get(0).setRotation(zombie.getBodyPartByName(BodyPart.HEAD).getRotation() % 360);
		legRAnimation.Keyframes.get(0).setRotation(zombie.getBodyPartByName(BodyPart.LEG_R).getRotation() % 360);
		legLAnimation.Keyframes.get(0).setRotation(zombie.getBodyPartByName(BodyPart.LEG_L).getRotation() % 360);
	}

	@Override
	protected void buildAnimation() {

		TorsoAnimation.addKeyframe(new Keyframe(0, 0));
		armRAnimation.addKeyframe(new Keyframe(0, 0));
		armLAnimation.addKeyframe(new Keyframe(0, 0));
		headAnimation.addKeyframe(new Keyframe(0, 0));
		legRAnimation.addKeyframe(new Keyframe(0, 0));
		legLAnimation.addKeyframe(new Keyframe(0, 0));

		TorsoAnimation.addKeyframe(new Keyframe(20, 0));
		armRAnimation.addKeyframe(new Keyframe(20, 0));
		armLAnimation.addKeyframe(new Keyframe(20, 0));
		headAnimation.addKeyframe(new Keyframe(20, 0));
		legRAnimation.addKeyframe(new Keyframe(20, 0));
		legLAnimation.addKeyframe(new Keyframe(20, 0));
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
