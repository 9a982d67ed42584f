/*
 * The basic zombie, available from unlock level 0. It uses the generic body-part textures and
 * gives each instance one of three walk animations, chosen at random. It walks at 35 to 59, has
 * 250 health, deals 2 damage and gives 1 star.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.zombies.animations.AnimationAttack;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk2;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk3;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ZombieNormal extends BaseAnimatedZombie {
	/**
	 * Random spread added to the 35 base in getXVel.
	 */
	private static int MAXVEL = 25;
	public static int UNLOCKED_LEVEL = 0;
	
	@Override
	public int getHeight() {
		return 25;
	}
	
	@Override
	public void defineAnimations()
	{
		// Math.random() lies in [0, 1), so r is always 0, 1 or 2 and the switch always sets
		// animWalk; for example, 0.7 * 3 = 2.1 truncates to 2, which picks AnimationWalk3.
		int r = (int)(Math.random()*3);
		switch (r) {
		case 0:
			animWalk = new AnimationWalk();
			break;
		case 1:
			animWalk = new AnimationWalk2();
			break;
		case 2:
			animWalk = new AnimationWalk3();
			break;			
		}
		
		animAttack = new AnimationAttack();
	}

	@Override
	public void createJoints() {
		//cache body parts
		torsoBone = new BodyPart(-1, Vector2Pool.obtain(0, 0), 0, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mTorsoTextureRegion, 2);
		armRBone = new BodyPart(0, Vector2Pool.obtain(-6, 0), 3, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mArmRTextureRegion, 0);
		legRBone = new BodyPart(0, Vector2Pool.obtain(6, 20), 5, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mLegRTextureRegion, 1);
		headBone = new BodyPart(0, Vector2Pool.obtain(0, -10), 1, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mHeadTextureRegion, 3);
		legLBone = new BodyPart(0, Vector2Pool.obtain(-4, 20), 4, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mLegLTextureRegion, 4);
		armLBone = new BodyPart(0, Vector2Pool.obtain(-4, 0), 2, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mArmLTextureRegion, 5);
	}
	
	@Override
	public int getXVel() {
		// The result runs from 35 to 59; a random value of 0.4 gives 35 + 10 = 45.
		return (int)(35.0 + Math.random()*MAXVEL);
	}

	@Override
	public int getHealth() {
		return 250;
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
		return 1;
	}

	@Override
	public int getZombieType() {
		// ZombieFactory.recycle casts to ZombieNormal on this code, and createZombie also uses the
		// normal pool for unknown codes.
		return ZombieFactory.ZOMBIE_NORMAL;
	}

	@Override
	public int getZombieUnlockLevel() {
		return UNLOCKED_LEVEL;
	}	
}
