/*
 * A zombie variant drawn at 0.2 alpha. It builds a six-part skeleton from its own texture regions
 * and supplies its stats through BaseAnimatedZombie's overrides. defineAnimations sets alpha on
 * all six bones, so createJoints must have assigned them first, or those calls fail on null
 * fields. Walk speed and walk animation are picked at random for each call.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.zombies.animations.AnimationAttack;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk2;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk3;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ZombieInvisible extends BaseAnimatedZombie{
	
	private static final float ALPHA_LEVEL = 0.2f;
	private static final int MAXVEL = 50;
	/**
	 * Returned by getZombieUnlockLevel and public, so other code can compare levels without an
	 * instance.
	 */
	public static final int UNLOCKED_LEVEL = 13;

	@Override
	public void createJoints() {
		torsoBone = new BodyPart(-1, Vector2Pool.obtain(0, 0), 0, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mZombieInvisibleTorsoTextureRegion, 2);
		armRBone = new BodyPart(0, Vector2Pool.obtain(-6, 0), 3, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieInvisibleArmRTextureRegion, 0);
		legRBone = new BodyPart(0, Vector2Pool.obtain(6, 20), 5, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieInvisibleLegRTextureRegion, 1);
		headBone = new BodyPart(0, Vector2Pool.obtain(0, -10), 1, Vector2Pool.obtain(0, 10),  ResourceManager.getInstance().mZombieInvisibleHeadTextureRegion, 3);
		legLBone = new BodyPart(0, Vector2Pool.obtain(-4, 20), 4, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieInvisibleLegLTextureRegion, 4);
		armLBone = new BodyPart(0, Vector2Pool.obtain(-4, 0), 2, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieInvisibleArmLTextureRegion, 5);
	}

	@Override
	public int getHealth() {
		return 340;
	}

	@Override
	public int getXVel() {
		// Math.random() is in [0, 1), so the result is 35 to 84 after truncation. For example, 0.5
		// gives 35 + 25 = 60.
		return (int)(35 + (Math.random() * MAXVEL));
	}

	@Override
	public int getDamage() {
		return 3;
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
		// r is 0, 1 or 2 with equal chance, so exactly one walk case always assigns animWalk.
		int r = (int)(Math.random() * 3);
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
		// Applies to every bone, so the whole body fades together.
		headBone.setAlpha(ALPHA_LEVEL);
		torsoBone.setAlpha(ALPHA_LEVEL);
		armLBone.setAlpha(ALPHA_LEVEL);
		armRBone.setAlpha(ALPHA_LEVEL);
		legLBone.setAlpha(ALPHA_LEVEL);
		legRBone.setAlpha(ALPHA_LEVEL);
	}

	@Override
	public int getStars() {
		return 15;
	}

	@Override
	public int getZombieType() {
		return 7;
	}

	@Override
	public int getZombieUnlockLevel() {
		return UNLOCKED_LEVEL;
	}
}
