/*
 * A late-unlocking zombie with 400 health, a fast walk and the standard attack. It deals 2 damage
 * and gives 15 stars, the largest reward of the types in these files.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.zombies.animations.AnimationAttack;
import dalveLio.killTheZombies.zombies.animations.AnimationWalkFast;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ZombieSuit extends BaseAnimatedZombie{
	
	/**
	 * Random spread added to the 50 base in getXVel.
	 */
	private static int MAXVEL = 45;
	/**
	 * Level 9 is higher than the unlock level of Fast, Rugby, Mummy or Normal.
	 */
	public static int UNLOCKED_LEVEL = 9;
	
	@Override
	public int getHeight() {
		return 25;
	}
	
	@Override
	public void defineAnimations()
	{
		animWalk = new AnimationWalkFast();
		animAttack = new AnimationAttack();
	}

	@Override
	public void createJoints() {
		//cache body parts
		torsoBone = new BodyPart(-1, Vector2Pool.obtain(0, 0), 0, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mZombieSuitTorsoTextureRegion, 2);
		armRBone = new BodyPart(0, Vector2Pool.obtain(-6, 0), 3, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieSuitArmRTextureRegion, 0);
		legRBone = new BodyPart(0, Vector2Pool.obtain(6, 20), 5, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieSuitLegRTextureRegion, 1);
		headBone = new BodyPart(0, Vector2Pool.obtain(0, -10), 1, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mZombieSuitHeadTextureRegion, 3);
		legLBone = new BodyPart(0, Vector2Pool.obtain(-4, 20), 4, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieSuitLegLTextureRegion, 4);
		armLBone = new BodyPart(0, Vector2Pool.obtain(-4, 0), 2, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieSuitArmLTextureRegion, 5);
	}

	@Override
	public int getXVel() {
		// The result runs from 50 to 94; a random value of 0.5 gives 50 + 22 = 72.
		return (int)(50.0 + Math.random()*MAXVEL);
	}

	@Override
	public int getHealth() {
		return 400;
	}

	@Override
	public boolean amIDraggable() {
		return true;
	}

	@Override
	public int getDamage() {
		return 2;
	}

	@Override
	public int getStars() {
		return 15;
	}

	@Override
	public int getZombieType() {
		// ZombieFactory.recycle casts to ZombieSuit on this code, so the code and the class must
		// stay matched.
		return ZombieFactory.ZOMBIE_SUIT;
	}

	@Override
	public int getZombieUnlockLevel() {
		return UNLOCKED_LEVEL;
	}
}
