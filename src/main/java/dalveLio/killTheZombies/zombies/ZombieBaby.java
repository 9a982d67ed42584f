/*
 * Defines a small, fast, draggable zombie with 250 health that is worth one star and is unlocked
 * at level 12. It uses its own body textures and AnimationWalk2. Its attack is rate-limited by
 * onAttack: elapsed time builds up, and every two seconds it sprays particles from the head toward
 * one side of the screen before running the base attack.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.particles.SpewParticlesPool;
import dalveLio.killTheZombies.zombies.animations.AnimationAttack;
import dalveLio.killTheZombies.zombies.animations.AnimationWalk2;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ZombieBaby extends BaseAnimatedZombie { 
	
	
	private final int ATTACK_TIME = 2;
	private float mCurrentTime = 0;
	private static int MAXVEL = 15;
	public static int UNLOCKED_LEVEL = 12;

	@Override
	public void createJoints(){
			torsoBone	= new BodyPart(-1,Vector2Pool.obtain( 0,0),		0,Vector2Pool.obtain(0, 0),ResourceManager.getInstance().mZombieBabyTorsoTextureRegion, 2);
			armRBone 	= new BodyPart(0,Vector2Pool.obtain( 4, -1), 	3,Vector2Pool.obtain(0, -10),ResourceManager.getInstance().mZombieBabyArmRTextureRegion, 0);
			
			legRBone	= new BodyPart(0,Vector2Pool.obtain(-8, 0),		5,Vector2Pool.obtain(-1, -5),ResourceManager.getInstance().mZombieBabyLegRTextureRegion, 1);
			headBone 	= new BodyPart(0,Vector2Pool.obtain( 5, -12), 	1,Vector2Pool.obtain(-9, 8),ResourceManager.getInstance().mZombieBabyHeadTextureRegion, 3);
			
			legLBone 	= new BodyPart(0,Vector2Pool.obtain(-10, 0),	4,Vector2Pool.obtain(-1, -5),ResourceManager.getInstance().mZombieBabyLegLTextureRegion, 4);
			armLBone 	= new BodyPart(0,Vector2Pool.obtain( 5, -1), 	2,Vector2Pool.obtain(0, -10),ResourceManager.getInstance().mZombieBabyArmLTextureRegion, 5);
	}
	
	@Override 
	public int getHeight()
	{
		return 10;
	}
	
	@Override
	public void defineAnimations() {		
		xToAttack = 300;
		mAttackThreshold = 600;
		animWalk  = new AnimationWalk2();
		animAttack = new AnimationAttack();
	}
	
	@Override
	public int getXVel()
	{
		// Truncating 35 plus a random value below 15 gives a speed from 35 to 49.
		return (int) (35 + (Math.random() * MAXVEL));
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
	public int getDamage(){
		return 65;
	}
	
	@Override
	public int getStars()
	{
		return 1;
	}
	
	@Override
	public int getZombieType(){
		return ZombieFactory.ZOMBIE_BABY;
	}
	
	@Override
	public int getZombieUnlockLevel() {
		return UNLOCKED_LEVEL;
	}
	
	@Override
	protected void onAttack(float pSecondsElapsed){
		// The base attack runs only when two seconds have built up, then the timer restarts from
		// zero.
		mCurrentTime += pSecondsElapsed;
		if (mCurrentTime >= ATTACK_TIME){
			int targetXPos = 600;
			
			// A head right of x 600 sprays toward -600; anywhere else it sprays toward 600.
			if(headBone.getX() > 600)
				targetXPos = -600;
			
			SpewParticlesPool.obtain(targetXPos, headBone, ResourceManager.getInstance().getGameScene());
			mCurrentTime = 0;
			super.onAttack(pSecondsElapsed);
		}
	}
}
