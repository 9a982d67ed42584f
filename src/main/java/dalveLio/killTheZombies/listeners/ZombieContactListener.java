/*
 * Box2D contact callback that turns fast collisions into damage. When a contact begins, it
 * measures the relative speed of the two bodies at the first contact point. Above a threshold, it
 * reads the game element stored as each body's user data. It then damages zombies, passes the hit
 * to weapons, and gives a zombie struck by a weapon extra damage and a flag to become dynamic. The
 * other three callbacks do nothing.
 */
package dalveLio.killTheZombies.listeners;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import dalveLio.killTheZombies.objects.Element;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.zombies.BaseZombie;

public class ZombieContactListener implements ContactListener
{	
	/**
	 * Relative speed, in the physics world's units, that a contact must exceed before any effect
	 * applies.
	 */
	private static int DAMAGE_THRESHOLD = 5;
	
	@Override
	public void beginContact(Contact contact){
		Vector2 contactPos = contact.getWorldManifold().getPoints()[0];
		Vector2 va = contact.getFixtureA().getBody().getLinearVelocityFromWorldPoint(contactPos);
		// Subtracting B's velocity from A's at the same point gives the closing speed; for example
		// A at (3,0) and B at (-4,0) give length 7, which is above the threshold.
		va.sub(contact.getFixtureB().getBody().getLinearVelocityFromWorldPoint(contactPos));
		float force = va.len();
		if (force > DAMAGE_THRESHOLD){
			Element e1 = (Element) contact.getFixtureA().getBody().getUserData();
			Element e2 = (Element) contact.getFixtureB().getBody().getUserData();
			
			if (e1 != null && e1.getType()== "ZOMBIE"){
				BaseZombie z = (BaseZombie) e1;
				z.addDamageOnUpdate(force);
				}
			if (e2 != null && e2.getType()== "ZOMBIE"){
				BaseZombie z = (BaseZombie) e2;
				z.addDamageOnUpdate(force);
				}
			if (e1 != null && e1.getType() == "WEAPON"){
				BaseWeapon w = (BaseWeapon) e1;
				// Each weapon receives its own body first and the other body second, which is why
				// the B-side call below swaps the arguments.
				w.contact(force, contact.getFixtureA().getBody(), contact.getFixtureB().getBody());
				}
			if (e2 != null && e2.getType() == "WEAPON"){
				BaseWeapon w = (BaseWeapon) e2;
				w.contact(force, contact.getFixtureB().getBody(), contact.getFixtureA().getBody());
				}
			// A weapon hitting a zombie adds twice the weapon body's mass on top of the
			// speed-based damage the zombie already got above.
			if (e2 != null && e1 != null && e1.getType()== "WEAPON" && e2.getType() == "ZOMBIE"){
				BaseZombie z = (BaseZombie) e2;
				z.convertToDynamic = true;
				z.addDamageOnUpdate(contact.getFixtureA().getBody().getMass()*2);
				}
			if (e1 != null && e2 != null && e2.getType() == "WEAPON" && e1.getType()== "ZOMBIE"){
				BaseZombie z = (BaseZombie) e1;
				z.convertToDynamic = true;
				z.addDamageOnUpdate(contact.getFixtureB().getBody().getMass()*2);
				}
			
			}
	}
	@Override
	public void endContact(Contact contact){};
	@Override
	public void preSolve(Contact contact, Manifold oldManifold){};
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse){};

}
