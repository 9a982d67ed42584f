package dalveLio.killTheZombies.zombies.animations;

import dalveLio.killTheZombies.zombies.skeletalAnimation.KeyframeAnimation;
import dalveLio.killTheZombies.zombies.skeletalAnimation.Skeleton;
import dalveLio.killTheZombies.zombies.skeletalAnimation.SkeletonAnimationPlayer;

/**
 * Each subclass fills the six fixed tracks. All setup runs in this constructor, so subclass hooks
 * are called before the subclass's own instance fields are initialized.
 */
public abstract class AnimationBase {

	protected final KeyframeAnimation TorsoAnimation = new KeyframeAnimation();
	protected final KeyframeAnimation armRAnimation = new KeyframeAnimation();
	protected final KeyframeAnimation armLAnimation = new KeyframeAnimation();
	protected final KeyframeAnimation headAnimation = new KeyframeAnimation();
	protected final KeyframeAnimation legRAnimation = new KeyframeAnimation();
	protected final KeyframeAnimation legLAnimation = new KeyframeAnimation();

	SkeletonAnimationPlayer animationPlayer;

	public AnimationBase() {
		// The track fields are initialized before this body runs, so keyframes can be added here.
		// Lengths and framerates are then taken from the subclass getters.
		buildAnimation();
		setAnimationDuration();
		setFrameRate();
		// create a new animation player
		animationPlayer = new SkeletonAnimationPlayer();

		// Add the defined 6 animation tracks of the human animation
		// to the animation player
		animationPlayer.addKeyframeAnimation(TorsoAnimation);
		animationPlayer.addKeyframeAnimation(armRAnimation);
		animationPlayer.addKeyframeAnimation(legRAnimation);
		animationPlayer.addKeyframeAnimation(headAnimation);
		animationPlayer.addKeyframeAnimation(legLAnimation);
		animationPlayer.addKeyframeAnimation(armLAnimation);

	}

	/**
	 * Updates the animation player and applies the new values to the given Skeleton
	 * */
	public boolean update(float pSecondsElapsed, Skeleton skeleton) {
		// The player is advanced first so that Apply poses the skeleton for the new time. The pose
		// is applied even on the call that reports the end.
		boolean animationEnd = animationPlayer.Update(pSecondsElapsed);
		animationPlayer.Apply(skeleton);
		return animationEnd;
	}

	/**
	 * Adds the keyframes of the animation tracks
	 */
	protected abstract void buildAnimation();

	/** 
	 * returns the Framerate of the animation
	 */
	protected abstract int getFrameRate();
	
	protected abstract int getDuration();

	// sets the length of each animation track to the duration
	protected void setAnimationDuration() {
		int ANIMATIONDURATION = getDuration();

		TorsoAnimation.setLength(ANIMATIONDURATION);
		armRAnimation.setLength(ANIMATIONDURATION);
		armLAnimation.setLength(ANIMATIONDURATION);
		headAnimation.setLength(ANIMATIONDURATION);
		legRAnimation.setLength(ANIMATIONDURATION);
		legLAnimation.setLength(ANIMATIONDURATION);
	}

	protected void setFrameRate() {
		int FRAMERATE = getFrameRate();

		// we need to tell the animation player the framerate
		// of each animation track
		TorsoAnimation.setFramerate(FRAMERATE);
		armRAnimation.setFramerate(FRAMERATE);
		armLAnimation.setFramerate(FRAMERATE);
		headAnimation.setFramerate(FRAMERATE);
		legRAnimation.setFramerate(FRAMERATE);
		legLAnimation.setFramerate(FRAMERATE);

	}
}
