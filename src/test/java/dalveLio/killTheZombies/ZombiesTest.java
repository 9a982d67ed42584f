/*
 * Checks each zombie type's health, walking speed, damage to the van and star drop by playing
 * levels through the Campaign helper. lives runs the whole check for one type: it starts the
 * level, waits for that type, measures half a second of walking, carries it to the van to time its
 * attacks, then kills it and looks for its star with star. The mummy and big tests vary that
 * sequence for their special deaths. The baby test goes through the menu and sandbox activities
 * and puts the front activity into mGame.game itself.
 */
package dalveLio.killTheZombies;

import static dalveLio.killTheZombies.Campaign.health;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.ITouchArea;
import org.junit.Test;

import dalveLio.killTheZombies.extras.stars.Star;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.zombies.BaseAnimatedZombie;
import dalveLio.killTheZombies.zombies.BaseZombie;
import dalveLio.killTheZombies.zombies.ZombieBaby;
import dalveLio.killTheZombies.zombies.ZombieBig;
import dalveLio.killTheZombies.zombies.ZombieFast;
import dalveLio.killTheZombies.zombies.ZombieMummy;
import dalveLio.killTheZombies.zombies.ZombieNormal;
import dalveLio.killTheZombies.zombies.ZombieRugby;
import dalveLio.killTheZombies.zombies.ZombieSuit;

/** Each zombie type of the campaign levels: spawns, walks at its speed, attacks the van, dies dropping its stars. */
public class ZombiesTest extends GameTest {
	/**
	 * Shares the GameTest player; start and the helpers drive that player.
	 */
	private final Campaign mGame = new Campaign(mPlayer);

	/** Meets the type in the level, checks its walk, carries it to the van, then throws it to death. */
	private BaseZombie lives(final int pLevel, final Class<? extends BaseAnimatedZombie> pType, final int pHealth, final int pMinSpeed, final int pMaxSpeed, final float pDamage, final int pStars) {
		mGame.start(pLevel);
		final BaseZombie zombie = mGame.zombie(pType, -1000);
		assertEquals(pHealth, health(zombie), 0.01);
		// xVel holds the walking speed in px per second as an int.
		final int speed = Fields.get(zombie.getBaseAnimatedZombie(), "xVel");
		assertTrue(speed >= pMinSpeed && speed <= pMaxSpeed);
		final float x = zombie.getGeneralPos().x;
		mGame.play(0.5);
		// Half a second of walking covers speed × 0.5 within 10 % of speed: at 40 px/s that is 20
		// px ± 4.
		assertEquals(speed * 0.5f, Math.abs(zombie.getGeneralPos().x - x), speed * 0.1f);

		mGame.carry(zombie, 690, 380);
		float life = GameManager.getInstance().getLife();
		// Waits at most 10 s for the first hit on the van, then skips 0.5 s so the next second is
		// a steady attack.
		for (int i = 0; i < 40 && GameManager.getInstance().getLife() == life; i++) {
			mGame.play(0.25);
		}
		mGame.play(0.5);
		life = GameManager.getInstance().getLife();
		mGame.play(1);
		// Damage is per second, within 10 %: a normal zombie takes 2 life in the measured second.
		assertEquals(pDamage, life - GameManager.getInstance().getLife(), pDamage * 0.1f);

		mGame.kill(zombie);
		assertTrue(zombie.isDead());
		// The kill must leave a visible star of the type's value on the HUD.
		assertTrue(star(pStars));
		return zombie;
	}

	/** Whether a star of the value is out on the HUD. */
	private boolean star(final int pValue) {
		for (final ITouchArea area : mGame.game.getEngine().getCamera().getHUD().getTouchAreas()) {
			// Only visible stars count, so faded or tapped ones are ignored; the value comes from
			// the private mStars field.
			if (area instanceof Star && ((Star) area).isVisible() && (int) Fields.get(area, "mStars") == pValue) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void normalZombie() {
		// Arguments: level, health, speed range, van damage per second, star value.
		lives(1, ZombieNormal.class, 250, 35, 59, 2, 1);
	}

	@Test
	public void fastZombie() {
		lives(3, ZombieFast.class, 100, 210, 259, 1, 2);
	}

	@Test
	public void rugbyZombie() {
		lives(5, ZombieRugby.class, 800, 55, 99, 2, 5);
	}

	@Test
	public void suitZombie() {
		lives(9, ZombieSuit.class, 400, 50, 94, 2, 15);
	}

	@Test
	public void mummyBlowsItselfUpWhenKilledAndAtTheVan() {
		mGame.start(10);
		final BaseZombie killed = mGame.zombie(ZombieMummy.class, -1000);
		// A mummy has only 25 health, so one fling kills it.
		assertEquals(25, health(killed), 0.01);
		mGame.fling(killed);
		assertTrue(killed.isDead());
		// Killed by the player, it still explodes.
		assertTrue(killed.mIsExplodingZombie);
		assertTrue(star(2));

		final BaseZombie mummy = mGame.zombie(ZombieMummy.class, -1000);
		final float life = GameManager.getInstance().getLife();
		// Left alone, it walks to the van; up to 10 s are allowed for it to die there.
		for (int i = 0; i < 40 && !mummy.isDead(); i++) {
			mGame.play(0.25);
		}
		assertTrue(mummy.isDead());
		// Dying at the van costs the van 25 life, ±0.5.
		assertEquals(25, life - GameManager.getInstance().getLife(), 0.5f);
		assertTrue(mummy.mIsExplodingZombie);
		assertTrue(star(2));
	}

	@Test
	public void bigZombieCannotBeDraggedAndFallsToTheHandgun() {
		mGame.start(10, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.HANDGUN_ID, 3);
		final BaseZombie big = mGame.zombie(ZombieBig.class, -1000);
		assertEquals(700, health(big), 0.01);
		// A big zombie walks at a fixed 10 px/s.
		assertEquals(10, (int) Fields.get(big.getBaseAnimatedZombie(), "xVel"));
		// Its torso is not registered as a touch area of the scene, so it cannot be grabbed.
		assertFalse(mGame.game.getEngine().getScene().getTouchAreas().contains(big.getBodyPartByName(0)));
		mGame.pickUp(BaseWeapon.HANDGUN_ID);
		mGame.use(0);
		// The level-3 handgun kills its 700 health within 5 s.
		for (int i = 0; i < 20 && !big.isDead(); i++) {
			mGame.play(0.25);
		}
		assertTrue(big.isDead());
		assertTrue(star(8));
	}

	/** No level of the campaign has babies: the sandbox spawns one once level 12 is reached (KTZLVLUP's way). */
	@Test
	public void babyZombieSpewsFromAfarEveryTwoSeconds() {
		final android.app.Activity menu = mGame.player.launch(MenuActivity.class);
		// Unlocks levels one by one until the baby's level is reached.
		while (UserData.getInstance().getMaxUnlockedLevel() < ZombieBaby.UNLOCKED_LEVEL) {
			UserData.getInstance().unlockNextLevel();
		}
		// FLAG_ACTIVITY_NEW_TASK lets the sandbox start from the menu's context; the menu is
		// finished so the sandbox is front after the wait.
		menu.startActivity(new android.content.Intent(menu, dalveLio.killTheZombies.sandbox.Sandbox.class).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
		menu.finish();
		mGame.player.waitSeconds(1);
		mGame.game = (BaseZombieGameActivity) mGame.player.front();
		// A 1.3 s press at 50,50 and a tap at 139,222 are the sandbox touches after which a baby
		// is found.
		mGame.player.down(50, 50);
		mGame.player.waitSeconds(1.3);
		mGame.player.up(50, 50);
		mGame.player.waitSeconds(0.5);
		mGame.player.tap(139, 222);
		final BaseZombie baby = mGame.zombie(ZombieBaby.class, -1000);
		assertEquals(250, health(baby), 0.01);
		final int speed = Fields.get(baby.getBaseAnimatedZombie(), "xVel");
		assertTrue(speed >= 35 && speed <= 49);
		float life = GameManager.getInstance().getLife();
		// Up to 20 s for the baby's first hit.
		for (int i = 0; i < 80 && GameManager.getInstance().getLife() == life; i++) {
			mGame.play(0.25);
		}
		// It hurts the van from left of x 350, far from where others attack at about x 680.
		assertTrue(baby.getGeneralPos().x < 350);
		life = GameManager.getInstance().getLife();
		mGame.play(1.5);
		// No further damage in the next 1.5 s.
		assertEquals(life, GameManager.getInstance().getLife(), 0f);
		mGame.play(0.8);
		// By 2.3 s it has hit again, consistent with a two-second spew cycle.
		assertTrue(GameManager.getInstance().getLife() < life);
		mGame.kill(baby);
		assertTrue(baby.isDead());
	}
}
