/*
 * Defines a large, slow zombie with 700 health and a fixed walking speed of 10 that is worth eight
 * stars and is unlocked at level 11. It uses its own body textures with AnimationWalkSlow and the
 * shared attack animation. It cannot be dragged and does only 25 damage, so it is much harder to
 * kill than other zombies but weaker when it attacks.
 */
package dalveLio.killTheZombies.zombies;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.zombies.animations.AnimationAttack;
import dalveLio.killTheZombies.zombies.animations.AnimationWalkSlow;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class ZombieBig extends BaseAnimatedZombie { 
	
	public static int UNLOCKED_LEVEL = 11;
	
	@Override
	public void createJoints(){
			torsoBone	= new BodyPart(-1,Vector2Pool.obtain( 0,0),		0,Vector2Pool.obtain(0, 30),ResourceManager.getInstance().mZombieBigTorsoTextureRegion, 2);
			armRBone 	= new BodyPart(0,Vector2Pool.obtain( 3, 10), 	3,Vector2Pool.obtain(-25, 0),ResourceManager.getInstance().mZombieBigArmRTextureRegion, 0);
			
			legRBone	= new BodyPart(0,Vector2Pool.obtain(2, 58),		5,Vector2Pool.obtain(0, -15),ResourceManager.getInstance().mZombieBigLegRTextureRegion, 1);
			headBone 	= new BodyPart(0,Vector2Pool.obtain( 8, 2), 	1,Vector2Pool.obtain(0, 15),ResourceManager.getInstance().mZombieBigHeadTextureRegion, 3);
			
			legLBone 	= new BodyPart(0,Vector2Pool.obtain(-10, 58),	4,Vector2Pool.obtain(0, -15),ResourceManager.getInstance().mZombieBigLegLTextureRegion, 4);
			armLBone 	= new BodyPart(0,Vector2Pool.obtain(-5, 10), 	2,Vector2Pool.obtain(-25, 0),ResourceManager.getInstance().mZombieBigArmLTextureRegion, 5);
	}
	
	@Override 
	public int getHeight()
	{
		return 32;
	}

	
	@Override
	public void defineAnimations() {		
		
		animWalk  = new AnimationWalkSlow();
		animAttack = new AnimationAttack();
	}
	
	@Override
	public int getXVel()
	{
		// Fixed rather than random, so every big zombie walks at the same pace.
		return 10;
	}

	
	@Override
	public int getHealth() {
		return 700;
	}

	@Override
	public boolean amIDraggable() {
		// Returning false marks this zombie as one the player cannot drag.
		return false;
	}
		
	
	@Override
	public int getDamage(){
		return 25;
	}
	
	@Override
	public int getStars()
	{
		return 8;
	}
	
	@Override
	public int getZombieType(){
		return ZombieFactory.ZOMBIE_BIG;
	}
	
	@Override
	public int getZombieUnlockLevel() {
		return UNLOCKED_LEVEL;
	}
}
