/*
 * The toughest of these variants: 1600 health, 20 damage and 20 stars. Its skeleton uses the same
 * part layout as the invisible zombie. Both arms share one arm texture region, and both legs share
 * one leg region. On death it runs the base death handling, then tears down its skeleton's joints.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.zombies.animations.AnimationAttack;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk2;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk3;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ZombieSkeleton extends BaseAnimatedZombie{
	
	/**
	 * Static but not final, unlike the invisible zombie's constants.
	 */
	private static int MAXVEL = 55;
	public static int UNLOCKED_LEVEL = 14;

	@Override
	public int getHealth(){
		return 1600;
	}

	@Override
	public int getXVel() {
		// Speed ranges from 35 to 89: 35 plus a truncated value below 55. For example, random 0.2
		// gives 35 + 11 = 46.
		return (int)(35 + (Math.random() * MAXVEL));
	}

	@Override
	public int getDamage() {
		return 20;
	}

	@Override
	public boolean amIDraggable() {
		return true;
	}

	@Override
	public int getHeight() {
		return 25;
	}

	@Override
	public void defineAnimations() {
		// Each walk animation has a one-in-three chance; the attack animation is the same every
		// time.
		int r = (int) (Math.random() * 3);
		switch(r){
			case 0:
				animWalk = new AnimationWalk();
				break;
			case 1:
				animWalk = new AnimationWalk2();
				break;
			case 2:
				animWalk = new AnimationWalk3();
		}
		animAttack = new AnimationAttack();
	}
	
	@Override
	public void createJoints(){
		torsoBone = new BodyPart(-1, Vector2Pool.obtain(0, 0), 0, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mZombieSkeletonTorsoTextureRegion, 2);
		// Left and right arms or legs differ only by offsets and the final argument, not by
		// texture.
		armRBone = new BodyPart(0, Vector2Pool.obtain(-6, 0), 3, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieSkeletonArmTextureRegion, 0);
		legRBone = new BodyPart(0, Vector2Pool.obtain(6, 20), 5, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieSkeletonLegTextureRegion, 1);
		headBone = new BodyPart(0, Vector2Pool.obtain(0, -10), 1, Vector2Pool.obtain(0, 10),  ResourceManager.getInstance().mZombieSkeletonHeadTextureRegion, 3);
		legLBone = new BodyPart(0, Vector2Pool.obtain(-4, 20), 4, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieSkeletonLegTextureRegion, 4);
		armLBone = new BodyPart(0, Vector2Pool.obtain(-4, 0), 2, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieSkeletonArmTextureRegion, 5);
	}
	
	@Override
	public void onDead(){
			// Base death handling runs first; the joints are destroyed afterwards.
			super.onDead();
			skeleton.destroyJoints();
	}

	@Override
	public int getStars() {
		return 20;
	}

	@Override
	public int getZombieType() {
		return 8;
	}

	@Override
	public int getZombieUnlockLevel() {
		return UNLOCKED_LEVEL;
	}

}
