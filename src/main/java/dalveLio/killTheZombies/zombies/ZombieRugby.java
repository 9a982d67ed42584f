/*
 * A heavily armoured zombie: 800 health, the most of the types in these files, with a head-bang
 * attack and a fast walk. It uses the shared skeleton layout with rugby textures and gives 5
 * stars.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.zombies.animations.AnimationAttackHeadBang;
import dalveLio.killTheZombies.zombies.animations.AnimationWalkFast;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ZombieRugby extends BaseAnimatedZombie {
	
	/**
	 * Random spread added to the 55 base in getXVel.
	 */
	private static int MAXVEL = 45;
	public static int UNLOCKED_LEVEL = 6;
	
	@Override
	public int getHeight() {
		return 25;
	}
	
	@Override
	public void defineAnimations()
	{
		animWalk = new AnimationWalkFast();
		// This is the only type in these files that uses AnimationAttackHeadBang; the others use
		// AnimationAttack.
		animAttack = new AnimationAttackHeadBang();
	}

	@Override
	public void createJoints() {
		//cache body parts
		torsoBone = new BodyPart(-1, Vector2Pool.obtain(0, 0), 0, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mZombieRugbyTorsoTextureRegion, 2);
		armRBone = new BodyPart(0, Vector2Pool.obtain(-6, 0), 3, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieRugbyArmRTextureRegion, 0);
		legRBone = new BodyPart(0, Vector2Pool.obtain(6, 20), 5, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieRugbyLegRTextureRegion, 1);
		headBone = new BodyPart(0, Vector2Pool.obtain(0, -10), 1, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mZombieRugbyHeadTextureRegion, 3);
		legLBone = new BodyPart(0, Vector2Pool.obtain(-4, 20), 4, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieRugbyLegLTextureRegion, 4);
		armLBone = new BodyPart(0, Vector2Pool.obtain(-4, 0), 2, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieRugbyArmLTextureRegion, 5);
	}
	
	@Override
	public int getXVel() {
		// The result runs from 55 to 99; a random value of 0.6 gives 55 + 27 = 82.
		return (int)(55.0 + Math.random()*MAXVEL);
	}

	@Override
	public int getHealth() {
		return 800;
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
		return 5;
	}
	
	@Override
	public int getZombieType()
	{
		// ZombieFactory.recycle casts to ZombieRugby on this code, so the code and the class must
		// stay matched.
		return ZombieFactory.ZOMBIE_RUGBY;
	}

	@Override
	public int getZombieUnlockLevel() {
		return UNLOCKED_LEVEL;
	}
}
