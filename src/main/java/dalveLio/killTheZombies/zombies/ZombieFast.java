/*
 * A fast zombie: its x velocity is several times higher than that of the other types here, it
 * plays a run animation, has 100 health and deals 1 damage, and is built from six body parts with
 * fast-zombie textures.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.zombies.animations.AnimationAttack;
import dalveLio.killTheZombies.zombies.animations.AnimationRun;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ZombieFast extends BaseAnimatedZombie{
	
	/**
	 * Width of the random spread that getXVel adds to its 210 base.
	 */
	private static int MAXVEL = 50;
	/**
	 * Public and not final, so other code can read it or change it; getZombieUnlockLevel returns
	 * its current value.
	 */
	public static int UNLOCKED_LEVEL = 4;
	
	@Override
	public int getHeight() {
		return 22;
	}
	
	@Override
	public void defineAnimations()
	{
		animWalk = new AnimationRun();
		animAttack = new AnimationAttack();
	}

	/**
	 * The torso passes -1 as the first argument and the other five parts pass 0. Each part gets a
	 * distinct third argument and a distinct last argument, both from 0 to 5. The torso's 15
	 * offset and the 18 arm offsets differ from the 10 and 15 used by the other types.
	 */
	@Override
	public void createJoints() {
		//cache body parts
		torsoBone = new BodyPart(-1, Vector2Pool.obtain(0, 0), 0, Vector2Pool.obtain(0, 15), ResourceManager.getInstance().mZombieFastTorsoTextureRegion, 2);
		armRBone = new BodyPart(0, Vector2Pool.obtain(-3, 0), 3, Vector2Pool.obtain(-18, 0), ResourceManager.getInstance().mZombieFastArmRTextureRegion, 0);
		legRBone = new BodyPart(0, Vector2Pool.obtain(4, 20), 5, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieFastLegRTextureRegion, 1);
		headBone = new BodyPart(0, Vector2Pool.obtain(0, -8), 1, Vector2Pool.obtain(0, 8), ResourceManager.getInstance().mZombieFastHeadTextureRegion, 3);
		legLBone = new BodyPart(0, Vector2Pool.obtain(-2, 20), 4, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieFastLegLTextureRegion, 4);
		armLBone = new BodyPart(0, Vector2Pool.obtain(-5, 0), 2, Vector2Pool.obtain(-18, 0), ResourceManager.getInstance().mZombieFastArmLTextureRegion, 5);
	}
	
	@Override
	public int getXVel() {
		// Math.random() lies in [0, 1), so the result runs from 210 to 259 after truncation; a
		// random value of 0.5 gives 210 + 25 = 235.
		return (int)(210.0 + Math.random()*MAXVEL);
	}

	@Override
	public int getHealth() {
		return 100;
	}

	@Override
	public boolean amIDraggable() {
		return true;
	}

	@Override
	public int getDamage() {
		return 1;
	}

	@Override
	public int getStars() {
		return 2;
	}
	
	@Override
	public int getZombieType()
	{
		// ZombieFactory.recycle casts to ZombieFast when it sees this code, so the code must stay
		// matched to this class.
		return ZombieFactory.ZOMBIE_FAST;
	}

	@Override
	public int getZombieUnlockLevel() {
		return UNLOCKED_LEVEL;
	}
	
	
}
