/*
 * Applies area effects around a pixel point (x, y). Each routine takes a body's world centre,
 * forms the vector from that point in metres, and scales its length back to pixels with
 * PIXEL_TO_METER_RATIO_DEFAULT. It acts only on active bodies within radius pixels. explosion and
 * explosionOnlyZombies push bodies outward and damage zombies, frostExplosion tints and slows
 * zombies, lightningEffect flashes them, and the FX helpers play sound, a screen flash and
 * particles. A body counts as a zombie's when its user data casts to BaseZombie, and a failed cast
 * is caught. Every pooled Vector2 is recycled in the same pass.
 */
package dalveLio.killTheZombies.weapons;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.particles.ExplosionParticlesPool;
import dalveLio.killTheZombies.particles.SmokeParticlesPool;
import dalveLio.killTheZombies.weapons.explosive.Mines;
import dalveLio.killTheZombies.zombies.BaseZombie;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import java.util.Iterator;
import java.util.Vector;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class Utils 
{
	public static final int EXPLOSION_EXCEPTION 	= 100;
	/**
	 * Shared by every call of explosion: set for each body to mark a zombie part other than its
	 * torso, then reset to 0 for the next body.
	 */
	public	static int exception = 0;
	
	/**
	 * Reassigned for each body in explosion, so it only holds the zombie of the body currently
	 * examined, or null.
	 */
	private static BaseZombie z = null;

	public static void explosionOnlyZombies(PhysicsWorld pw, int x, int y, int radius, int force)
	{
		// The impulse scale here is five times force, whereas explosion scales by force itself.
		int maxImpulse  = force * 5;
		Vector<BaseZombie> zombies = GameManager.getInstance().getZombies();

		for (BaseZombie z : zombies)
		{
			Body body 				= z.getTorsoBody();
			Vector2 pBodyPos 		= Vector2Pool.obtain(body.getWorldCenter());
			Vector2 pHitVector 		= Vector2Pool.obtain(pBodyPos.x - (x / PIXEL_TO_METER_RATIO_DEFAULT), pBodyPos.y - (y / PIXEL_TO_METER_RATIO_DEFAULT));
			float	radDist 		= pHitVector.len() * PIXEL_TO_METER_RATIO_DEFAULT;

			if (body.isActive() && (radDist <= radius)) // applies force to the bodies in radius
			{
				// Linear falloff: with radius 150, force 100 (maxImpulse 500) and a torso 75 px
				// away, nHitForce is (150 - 75) / 150 * 500 = 250, used as both the damage and the
				// impulse scale.
				float nHitForce = (radius - radDist) / radius * maxImpulse;
				// The impulse is the offset vector in metres times nHitForce, so it points away
				// from the blast centre.
				Vector2 appForce = Vector2Pool.obtain(pHitVector.x * nHitForce, pHitVector.y * nHitForce);
				
				// A failure in setDynamic or addDamage is swallowed, so the impulse below is still
				// applied.
				try {
					z.setDynamic();
					z.addDamage(nHitForce);
				}catch (Exception _ex) { }

				body.applyLinearImpulse(appForce, body.getWorldCenter(),true);
				
				Vector2Pool.recycle(appForce);
			}

			Vector2Pool.recycle(pBodyPos);
			Vector2Pool.recycle(pHitVector);
		
		}
	}

	public static void explosion(PhysicsWorld pw, int x, int y, int radius, int force)
	{
		Iterator<Body> it = pw.getBodies();
		
		while (it.hasNext())
		{
			final Body pBody  =  it.next();
						
			// Only the torso of a zombie takes the blast; its other parts are skipped
			try {				
					// Non-zombie user data makes the cast throw, and null user data makes
					// getTorsoBody throw. Both land in the catch below, which treats the body as
					// an ordinary one.
					z = (BaseZombie) pBody .getUserData();
					
					if (pBody == z.getTorsoBody()){					
						exception = 0;					
					}
					else
					{
						exception = EXPLOSION_EXCEPTION;		
					}
			}
			catch(Exception e){
				z = null;
				exception = 0;
			}
			
			// Pushes zombie torsos and ordinary bodies, and skips other zombie parts, static
			// bodies and mines.
			if ((exception != EXPLOSION_EXCEPTION) && (pBody.getType() != BodyDef.BodyType.StaticBody) && !(pBody.getUserData() instanceof Mines))
			{
				Vector2 pBodyPos 		= Vector2Pool.obtain(pBody .getWorldCenter());
				Vector2 pHitVector 		= Vector2Pool.obtain(pBodyPos.x - (x / PIXEL_TO_METER_RATIO_DEFAULT), pBodyPos.y - (y / PIXEL_TO_METER_RATIO_DEFAULT));
				float	radDist 		= pHitVector.len() * PIXEL_TO_METER_RATIO_DEFAULT;
	
				if (pBody .isActive() && (radDist <= radius)) // applies force to the bodies in radius
				{
					// Same linear falloff as explosionOnlyZombies but scaled by force itself, so a
					// body at the centre gets the full force and one at the edge nearly none.
					float nHitForce = (radius - radDist) / radius * force;
					Vector2 appForce = Vector2Pool.obtain(pHitVector.x * nHitForce, pHitVector.y * nHitForce);
					// Only a torso leaves z set, so damage is counted once per zombie rather than
					// once per body part.
					if (z!=null){
						z.setDynamic();
						z.addDamage(nHitForce);}

					pBody .applyLinearImpulse(appForce, pBody.getWorldCenter(),true);
	
					Vector2Pool.recycle(appForce);
				}
	
				Vector2Pool.recycle(pBodyPos);
				Vector2Pool.recycle(pHitVector);
			}
		}
	}
	
	
	
	public static void explosionFX(boolean showWhiteRectangle){
		ResourceManager.getInstance().mGrenadeSound.play();
		
		if (showWhiteRectangle){
			GameManager.getInstance().getWhiteRectangle().setVisible(true);
			// The flash fades in over 0.1 s and out over 0.3 s, and the rectangle stays visible at
			// alpha 0 afterwards.
			SequenceEntityModifier flashModifier = new SequenceEntityModifier(new AlphaModifier(0.1f, 0.0f, 1.0f), new AlphaModifier(0.3f, 1.0f, 0.0f));
			GameManager.getInstance().getWhiteRectangle().registerEntityModifier(flashModifier);}
	}


	public static void explosionParticlesFX(float x, float y, Scene scene, Entity layer) 
	{ 
		// Smoke and explosion particles both spawn at the same point in the given layer.
		SmokeParticlesPool.obtain(x,y, scene, layer);
		ExplosionParticlesPool.obtain(x,y, scene, layer);
	}

	public static void frostExplosion(PhysicsWorld pw, int x, int y, int radius, float factor, float duration)
	{		
		Iterator<Body> it = pw.getBodies();
		float zombieColor = 0.2f;  		

		while (it.hasNext())
		{
			Body pBody  =  it.next();
			if (pBody.getType() != BodyDef.BodyType.StaticBody)
			{
				Vector2 pBodyPos 		= Vector2Pool.obtain(pBody .getWorldCenter());
				Vector2 pHitVector 		= Vector2Pool.obtain(pBodyPos.x - (x / PIXEL_TO_METER_RATIO_DEFAULT), pBodyPos.y - (y / PIXEL_TO_METER_RATIO_DEFAULT));
				float	radDist 		= pHitVector.len() * PIXEL_TO_METER_RATIO_DEFAULT;

				if (pBody .isActive() && (radDist <= radius)) // applies color and speed changes to all zombies in radius
				{
					//Zombie Changing
					try {
						// Any body whose user data is a zombie passes this cast, so a zombie with
						// several bodies inside the radius is retinted once per such body, and
						// each pass restarts the modifiers.
						BaseZombie z = (BaseZombie) pBody.getUserData();	
						
						for (BodyPart sprite : z.mBodyParts){
							// Clearing first keeps an earlier tint or flash from running alongside
							// the new one.
							sprite.clearEntityModifiers();
							// Red and green rise from 0.2 to 1 while blue stays at 1, so the
							// zombie starts blue and returns to normal over the same duration that
							// is passed to setSlowFactor.
							sprite.registerEntityModifier(new ColorModifier(duration, zombieColor, 1, zombieColor, 1, 1, 1));
						}					
						z.getBaseAnimatedZombie().setSlowFactor(duration, factor);
					}
					catch(Exception _ex){

					}
				}

				Vector2Pool.recycle(pBodyPos);
				Vector2Pool.recycle(pHitVector);
			}			
		}		
	}

	public static void lightningEffect(PhysicsWorld pw, int x, int y, int radius)
	{		
		Iterator<Body> it = pw.getBodies();
		float zBright = 1;
		float zDark = 0;  		

		while (it.hasNext())
		{
			Body pBody  =  it.next();
			if (pBody.getType() != BodyDef.BodyType.StaticBody)
			{
				Vector2 pBodyPos 		= Vector2Pool.obtain(pBody .getWorldCenter());
				Vector2 pHitVector 		= Vector2Pool.obtain(pBodyPos.x - (x / PIXEL_TO_METER_RATIO_DEFAULT), pBodyPos.y - (y / PIXEL_TO_METER_RATIO_DEFAULT));
				float	radDist 		= pHitVector.len() * PIXEL_TO_METER_RATIO_DEFAULT;

				if (pBody .isActive() && (radDist <= radius)) // applies a flashing color effect to all zombies in radius
				{
					//Zombie Changing
					try {
						BaseZombie z = (BaseZombie) pBody.getUserData();	
						
							for (BodyPart sprite : z.mBodyParts){
								sprite.clearEntityModifiers();
								// Eight 0.15 s steps alternate bright-to-dark and dark-to-bright,
								// giving four flashes over 1.2 s that end at full brightness.
								sprite.registerEntityModifier(new SequenceEntityModifier(
									new ColorModifier(0.15f, zBright, zDark, zBright, zDark, zBright, zDark),
									new ColorModifier(0.15f, zDark, zBright, zDark, zBright, zDark, zBright),
									new ColorModifier(0.15f, zBright, zDark, zBright, zDark, zBright, zDark),
									new ColorModifier(0.15f, zDark, zBright, zDark, zBright, zDark, zBright),
									new ColorModifier(0.15f, zBright, zDark, zBright, zDark, zBright, zDark),
									new ColorModifier(0.15f, zDark, zBright, zDark, zBright, zDark, zBright),
									new ColorModifier(0.15f, zBright, zDark, zBright, zDark, zBright, zDark),
									new ColorModifier(0.15f, zDark, zBright, zDark, zBright, zDark, zBright)									
									)									
								);
							}
						}					
				
					catch(Exception _ex){

					}
				}

				Vector2Pool.recycle(pBodyPos);
				Vector2Pool.recycle(pHitVector);
			}			
		}		
	}
}
