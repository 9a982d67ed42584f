/*
 * A zombie that explodes both when it attacks and when it dies. An attack takes 25 life through
 * GameManager before the blast. explode reads the torso position from the skeleton for a physics
 * blast, a flash and particles, and only then destroys the skeleton's joints. Health is 25 and
 * getDamage returns 0, so the direct 25.0 decrement in onAttack is its only life cost shown here.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.weapons.Utils;
import dalveLio.killTheZombies.zombies.animations.AnimationAttack;
import dalveLio.killTheZombies.zombies.animations.AnimationWalkFast;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ZombieMummy extends BaseAnimatedZombie {
	
	/**
	 * Random spread added to the 55 base in getXVel.
	 */
	private static int MAXVEL = 45;
	public static int UNLOCKED_LEVEL = 8;
	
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
		torsoBone = new BodyPart(-1, Vector2Pool.obtain(0, 0), 0, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mZombieMummyTorsoTextureRegion, 2);
		armRBone = new BodyPart(0, Vector2Pool.obtain(-6, 0), 3, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieMummyArmRTextureRegion, 0);
		legRBone = new BodyPart(0, Vector2Pool.obtain(6, 20), 5, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieMummyLegRTextureRegion, 1);
		headBone = new BodyPart(0, Vector2Pool.obtain(0, -10), 1, Vector2Pool.obtain(0, 10), ResourceManager.getInstance().mZombieMummyHeadTextureRegion, 3);
		legLBone = new BodyPart(0, Vector2Pool.obtain(-4, 20), 4, Vector2Pool.obtain(0, -15), ResourceManager.getInstance().mZombieMummyLegLTextureRegion, 4);
		armLBone = new BodyPart(0, Vector2Pool.obtain(-4, 0), 2, Vector2Pool.obtain(-15, 0), ResourceManager.getInstance().mZombieMummyArmLTextureRegion, 5);
	}
	
	/**
	 * The superclass attack runs first, then life drops by 25.0, then the zombie explodes; explode
	 * destroys the joints, so it has to run last.
	 */
	@Override
	protected void onAttack(float pSecondsElapsed) {
		super.onAttack(pSecondsElapsed);
		
		GameManager.getInstance().decrementLife(25.0f);
		
		explode();
	}	
	
	@Override
	public void onDead() {
		// The superclass death handling runs before the explosion, so that work happens while the
		// joints still exist.
		super.onDead();
	
		explode();
	}	
	
	/**
	 * The blast, flash and particles are all placed at the torso. Its position must be read
	 * before destroyJoints.
	 */
	private void explode()
	{
		//explode and destroy self
		if(!skeleton.mIsExplodingZombie)
		{
			skeleton.mIsExplodingZombie = true;
		}
		
		// The physics blast is centred on the torso position truncated to int. The particle effect
		// is placed 10 units to the right of the torso, and the skeleton's scene is passed for
		// both scene arguments.
		Utils.explosion(skeleton.getPhysicsWorld(), (int)skeleton.getBodyPartByName(BodyPart.TORSO).getX(),
									(int)skeleton.getBodyPartByName(BodyPart.TORSO).getY(), 100, 100);
		Utils.explosionFX(false);
		Utils.explosionParticlesFX(skeleton.getBodyPartByName(BodyPart.TORSO).getX() + 10,
				skeleton.getBodyPartByName(BodyPart.TORSO).getY(), skeleton.getScene(), skeleton.getScene());
		// Last step, because every earlier line reads the torso from the skeleton.
		skeleton.destroyJoints();		
	}
	
	@Override
	public int getXVel() {
		// Math.random() lies in [0, 1), so the velocity runs from 55 to 99; a random value of 0.2
		// gives 55 + 9 = 64.
		return (int)(55.0 + Math.random()*MAXVEL);
	}

	@Override
	public int getHealth() {
		// Health of 25, the lowest of the types in these files.
		return 25;
	}

	@Override
	public boolean amIDraggable() {
		return true;
	}

	@Override
	public int getDamage() {
		return 0;
	}

	@Override
	public int getStars() {
		return 2;
	}
	
	@Override
	public int getZombieType() {
		return ZombieFactory.ZOMBIE_MUMMY;
	}

	@Override
	public int getZombieUnlockLevel() {
		return UNLOCKED_LEVEL;
	}	
}
