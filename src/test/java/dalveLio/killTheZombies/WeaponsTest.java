/*
 * Drives campaign levels through the Campaign helper to check how weapons reach the HUD slots and
 * act on zombies. Each test first calls start, then usually places a zombie with zombie, puts a
 * weapon into the bar with pickUp, fires a slot with use and advances game time with play. Results
 * are read from sprite positions, alpha and visibility, zombie health, and private fields fetched
 * with Fields.get. hang, sceneSprites, hurtsTheStrongest and rainsOnTheStrongest are shared
 * sequences that several tests build on, and each ends by leaving the game running for the caller
 * to inspect.
 */
package dalveLio.killTheZombies;

import static dalveLio.killTheZombies.Campaign.health;
import static dalveLio.killTheZombies.Campaign.torso;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.zombies.BaseZombie;
import dalveLio.killTheZombies.zombies.ZombieNormal;
import dalveLio.killTheZombies.zombies.ZombieSuit;

/** Weapons picked up from dead zombies into the HUD slots and used on the zombies of a campaign level. */
public class WeaponsTest extends GameTest {
	/**
	 * Wraps the player inherited from GameTest; its game field is read after start to reach the
	 * engine, camera and HUD.
	 */
	private final Campaign mGame = new Campaign(mPlayer);

	@Test
	public void deadZombieDropsItsWeaponIntoTheLowestFreeSlot() {
		mGame.start(6, BaseWeapon.WEAPON_SLOTS, 2, BaseWeapon.GRENADE_ID, 3);
		final BaseZombie suit = mGame.zombie(ZombieSuit.class, 150);
		final IEntity layer = mGame.game.getEngine().getCamera().getHUD().getFirstChild();
		// The kill appends the dropped icon to this HUD layer, so the icon sits at the index equal
		// to the child count taken before the kill.
		final int before = layer.getChildCount();
		mGame.kill(suit);
		assertTrue(suit.isDead());
		final Sprite icon = (Sprite) layer.getChildByIndex(before);
		// Identity comparison: the icon must use the very grenade region held by ResourceManager,
		// matching the weapon id given to start.
		assertEquals(ResourceManager.getInstance().mItemGrenadeTextureRegion, icon.getTextureRegion());
		mGame.tapCentre(icon);
		mGame.play(0.5);
		// Slot 0 sits at 25,25 on the HUD, so a tapped icon that reaches it has moved into the
		// lowest slot.
		assertEquals(25, icon.getX(), 0.5f);
		assertEquals(25, icon.getY(), 0.5f);
		// In these tests the icon's child count is one less than the number given after its id to
		// start: 3 here gives 2, rock's 1 gives 0 and book's 2 gives 1.
		assertEquals(2, icon.getChildCount());
	}

	@Test
	public void slotsFillLowestFirstAndAFullBarOnlyBlinks() {
		mGame.start(9, BaseWeapon.WEAPON_SLOTS, 2, BaseWeapon.ROCK_ID, 1, BaseWeapon.BOOK_ID, 2);
		mGame.play(4);
		// The bar is reached through a private field of the weapon manager; its own two children
		// are counted before any pickup so later icons can be told apart.
		final IEntity bar = Fields.get(GameManager.getInstance().getWeaponManager(), "mWeaponContainer");
		assertEquals(2, bar.getChildCount());
		final Sprite rocks = mGame.pickUp(BaseWeapon.ROCK_ID);
		final Sprite books = mGame.pickUp(BaseWeapon.BOOK_ID);
		assertEquals(25, rocks.getX(), 0.5f);
		assertEquals(0, rocks.getChildCount());
		// Slots are 85 px apart: slot 0 at x 25, slot 1 at x 110.
		assertEquals(110, books.getX(), 0.5f);
		assertEquals(1, books.getChildCount());
		final Sprite more = mGame.drop(BaseWeapon.ROCK_ID);
		// Both slots are taken, so this third icon has nowhere to go.
		mGame.tapCentre(more);
		assertTrue(more.getAlpha() < 0.9f);
		mGame.play(0.5);
		// The full bar makes the tapped icon blink, with alpha under 0.9, and leaves it falling
		// below y 60 instead of rising to the slot row at y 25.
		assertTrue(more.getY() > 60);
		mGame.use(0);
		// Using slot 0 hides its icon and frees the slot, so the next rock lands at x 25 again.
		assertFalse(rocks.isVisible());
		final Sprite again = mGame.pickUp(BaseWeapon.ROCK_ID);
		assertEquals(25, again.getX(), 0.5f);
	}

	@Test
	public void unlockedLaterWeaponInASlotDoesNotCrash() {
		// The number after the id is 0 here, yet pickup and use still place and then hide the icon
		// without throwing.
		mGame.start(9, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.STOPTIME_ID, 0);
		final Sprite icon = mGame.pickUp(BaseWeapon.STOPTIME_ID);
		assertEquals(25, icon.getX(), 0.5f);
		mGame.use(0);
		mGame.play(0.5);
		assertFalse(icon.isVisible());
	}

	/** Uses the weapon from slot 0 and returns it hanging from its rope on the HUD after the given time. */
	private Sprite hang(final int pWeapon, final double pSeconds) {
		mGame.pickUp(pWeapon);
		mGame.use(0);
		mGame.play(pSeconds);
		// use registers the hanging weapon as the newest HUD touch area, so the last entry is the
		// one returned.
		final java.util.List<org.andengine.entity.scene.ITouchArea> areas = mGame.game.getEngine().getCamera().getHUD().getTouchAreas();
		return (Sprite) areas.get(areas.size() - 1);
	}

	/** The game scene's sprites drawn with the given texture. */
	private static java.util.List<Sprite> sceneSprites(final Object pTextureRegion) {
		final java.util.List<Sprite> sprites = new java.util.ArrayList<Sprite>();
		final IEntity scene = ResourceManager.getInstance().getGameScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			// Matches by reference equality of the texture region and looks only at direct
			// children of the game scene.
			if (scene.getChildByIndex(i) instanceof Sprite && ((Sprite) scene.getChildByIndex(i)).getTextureRegion() == pTextureRegion) {
				sprites.add((Sprite) scene.getChildByIndex(i));
			}
		}
		return sprites;
	}

	@Test
	public void grenadeThrownOnAZombieBlowsItAway() {
		mGame.start(1, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.GRENADE_ID, 3);
		final BaseZombie zombie = mGame.zombie(ZombieNormal.class, 150);
		final Sprite grenade = hang(BaseWeapon.GRENADE_ID, 2);
		// After 2 s of swinging, the grenade's centre hangs near x 61, within 10 px.
		assertEquals(61, grenade.getX() + grenade.getWidth() / 2, 10);
		final Object weapon = ((Body) grenade.getUserData()).getUserData();
		// Radius grows by 25 per level in these tests: 150 at level 1 and 175 after one upgrade,
		// so 200 here at level 3.
		assertEquals(200, (int) Fields.get(weapon, "mRadius"));
		assertEquals(200, (int) Fields.get(weapon, "mForce"));
		final float[] at = grenade.convertLocalToSceneCoordinates(grenade.getWidth() / 2, grenade.getHeight() / 2);
		// Thrown from its centre toward a point 10 px above the zombie's torso.
		mGame.throwAt(at[0], at[1], torso(zombie)[0], torso(zombie)[1] - 10);
		mGame.play(0.5);
		// Either the explosion flag is set or the grenade is already hidden, so the check holds on
		// both sides of its removal.
		assertTrue((boolean) Fields.get(weapon, "mHasExploded") || !grenade.isVisible());
		assertTrue(String.valueOf(health(zombie)), health(zombie) < 150);
		// Blown away, the zombie is no longer walking as an animation.
		assertFalse(zombie.getIsAnimated());
	}

	@Test
	public void frostBombSlowsAndTintsTheZombiesAfterItsFuse() {
		mGame.start(1, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.FROSTBOMB_ID, 1);
		final BaseZombie zombie = mGame.zombie(ZombieNormal.class, 100);
		final Sprite bomb = hang(BaseWeapon.FROSTBOMB_ID, 0.5);
		final float[] at = bomb.convertLocalToSceneCoordinates(bomb.getWidth() / 2, bomb.getHeight() / 2);
		// Dragged to 150 px right of the torso at ground height y 380 and released there.
		mGame.drag(at[0], at[1], torso(zombie)[0] + 150, 380, 0);
		mGame.play(3.5);
		// 3.5 s after release the fuse has not run out, so the slow factor is still 1.
		assertEquals(1f, (float) Fields.get(zombie.getBaseAnimatedZombie(), "mSlowFactor"), 0f);
		mGame.play(1);
		// By 4.5 s it has gone off: the zombie moves at under 0.6 of its speed and is tinted
		// toward blue, with low red and full blue.
		assertTrue((float) Fields.get(zombie.getBaseAnimatedZombie(), "mSlowFactor") < 0.6f);
		assertTrue(zombie.getBodyPartByName(0).getRed() < 0.5f);
		assertEquals(1f, zombie.getBodyPartByName(0).getBlue(), 0.01f);
		// Tapped and let go where it hangs, the next bomb leaves the HUD for the scene and goes off.
		final Sprite tapped = hang(BaseWeapon.FROSTBOMB_ID, 0.5);
		mGame.tapCentre(tapped);
		// Tapping a hanging bomb reparents it from the HUD onto the game scene.
		assertSame(ResourceManager.getInstance().getGameScene(), tapped.getParent());
		mGame.play(4.5);
		assertFalse(tapped.isVisible());
	}

	@Test
	public void handgunShootsTheStrongestZombieAtItsRate() {
		mGame.start(8, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.HANDGUN_ID, 1);
		final BaseZombie suit = mGame.zombie(ZombieSuit.class, 50);
		mGame.pickUp(BaseWeapon.HANDGUN_ID);
		mGame.use(0);
		mGame.play(2.3);
		// 2.3 s after use no shot has landed yet: the suit still has its full 400.
		assertEquals(400, health(suit), 0.01);
		mGame.play(0.5);
		// Within the next half second it drops to exactly 100, so 300 is taken in that window.
		assertEquals(100, health(suit), 0.01);
	}

	@Test
	public void stopTimeFreezesEveryZombieForItsTime() {
		mGame.start(1, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.STOPTIME_ID, 1);
		final BaseZombie zombie = mGame.zombie(ZombieNormal.class, 50);
		mGame.pickUp(BaseWeapon.STOPTIME_ID);
		mGame.use(0);
		final float x = torso(zombie)[0];
		mGame.play(7.5);
		// 7.5 s after use the torso has moved less than 0.5 px, so the freeze lasts at least that
		// long.
		assertEquals(x, torso(zombie)[0], 0.5f);
		mGame.play(1);
		// By 8.5 s it walks again, more than 10 px to the right.
		assertTrue(torso(zombie)[0] > x + 10);
	}

	private void hurtsTheStrongest(final int pWeapon, final double pSeconds, final float pPastX) {
		mGame.start(8, BaseWeapon.WEAPON_SLOTS, 1, pWeapon, 1);
		final BaseZombie suit = mGame.zombie(ZombieSuit.class, pPastX);
		mGame.pickUp(pWeapon);
		// pickUp alone does no harm, so any later drop comes from use and the pSeconds of play.
		assertEquals(400, health(suit), 0.01);
		mGame.use(0);
		mGame.play(pSeconds);
		assertTrue(String.valueOf(health(suit)), health(suit) < 400);
	}

	/** Two uses at level 3 on the strongest zombie, held still at the van: 16 books or rocks, some fall straight. */
	private void rainsOnTheStrongest(final int pWeapon) {
		mGame.start(8, BaseWeapon.WEAPON_SLOTS, 2, pWeapon, 3);
		final BaseZombie suit = mGame.zombie(ZombieSuit.class, 50);
		// Held at 680,380 by the van so it stays still and close to the fall point.
		mGame.carry(suit, 680, 380);
		final float life = GameManager.getInstance().getLife();
		// Waits until the van first loses life, at most 40 × 0.25 s = 10 s, so the suit is
		// attacking before the weapons fall.
		for (int i = 0; i < 40 && GameManager.getInstance().getLife() == life; i++) {
			mGame.play(0.25);
		}
		mGame.pickUp(pWeapon);
		mGame.pickUp(pWeapon);
		// Health is taken after the van attack, so only the two uses can lower it.
		final double before = health(suit);
		mGame.use(0);
		mGame.use(1);
		mGame.play(3);
		assertTrue(String.valueOf(health(suit)), health(suit) < before);
	}

	@Test
	public void booksRainOnTheStrongestZombie() {
		rainsOnTheStrongest(BaseWeapon.BOOK_ID);
	}

	@Test
	public void rocksRainOnTheStrongestZombie() {
		rainsOnTheStrongest(BaseWeapon.ROCK_ID);
	}

	@Test
	public void lightningStrikesTheStrongestZombie() {
		hurtsTheStrongest(BaseWeapon.LIGHTNING_ID, 0.5, 100);
	}

	@Test
	public void wreckingBallSwingsThroughTheZombies() {
		// The ball swings low enough to reach a zombie near the camera centre.
		hurtsTheStrongest(BaseWeapon.WRECKING_BALL_ID, 3, 280);
		// Swung again from its pool, the ball hangs from one rope joint.
		mGame.play(3.5);
		mGame.pickUp(BaseWeapon.WRECKING_BALL_ID);
		mGame.use(0);
		final java.util.List<Sprite> balls = sceneSprites(ResourceManager.getInstance().mWreckingBallTextureRegion);
		// After the second use, a single wrecking-ball sprite is in the scene, so the ball is
		// reused rather than added.
		assertEquals(1, balls.size());
		// Its body carries exactly one joint, so swinging it again does not stack rope joints.
		assertEquals(1, ((Body) balls.get(0).getUserData()).getJointList().size);
	}

	@Test
	public void minesBlowUpWhenAZombiePushesThem() {
		mGame.start(1, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.MINE_ID, 1);
		final BaseZombie zombie = mGame.zombie(ZombieNormal.class, 100);
		mGame.pickUp(BaseWeapon.MINE_ID);
		mGame.use(0);
		final java.util.List<Sprite> mines = sceneSprites(ResourceManager.getInstance().mMineTextureRegion);
		// One use lays two mines in the scene.
		assertEquals(2, mines.size());
		mGame.play(0.5);
		assertEquals(285, mines.get(0).getX(), 1);
		// They settle at x 285 and x 505, within 1 px.
		assertEquals(505, mines.get(1).getX(), 1);
		// Plays up to 10 s in 0.25 s steps until the first mine disappears.
		for (int i = 0; i < 40 && mines.get(0).isVisible(); i++) {
			mGame.play(0.25);
		}
		assertFalse(mines.get(0).isVisible());
		// Only the mine the zombie reached goes off; the other stays visible.
		assertTrue(mines.get(1).isVisible());
		// A normal zombie starts at 250 health, as ZombiesTest checks, so less than that means the
		// blast hurt it.
		assertTrue(health(zombie) < 250);
	}

	@Test
	public void bigBoxFallsAndCrushesAZombieByTheVan() {
		mGame.start(1, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.BIG_BOX_ID, 1);
		final BaseZombie zombie = mGame.zombie(ZombieNormal.class, 50);
		mGame.carry(zombie, 680, 380);
		mGame.pickUp(BaseWeapon.BIG_BOX_ID);
		final double before = health(zombie);
		mGame.use(0);
		// Up to 12 × 0.25 s = 3 s for the box to take more than 50 health.
		for (int i = 0; i < 12 && health(zombie) > before - 50; i++) {
			mGame.play(0.25);
			}
		assertTrue(String.valueOf(health(zombie)), health(zombie) < before - 50);
		// The next box from the pool falls by script again, not as the dynamic body the last one ended.
		mGame.play(8);
		mGame.pickUp(BaseWeapon.BIG_BOX_ID);
		mGame.use(0);
		// A box may own several bodies; the set keeps each BigBox once, so the body type is
		// checked per box and the box count is counted correctly.
		final java.util.Set<Object> boxes = new java.util.HashSet<Object>();
		for (final java.util.Iterator<Body> it = ((org.andengine.extension.physics.box2d.PhysicsWorld) Fields.get(mGame.game, "mPhysicsWorld")).getBodies(); it.hasNext();) {
			final Object box = it.next().getUserData();
			if (box instanceof dalveLio.killTheZombies.weapons.basic.BigBox && boxes.add(box)) {
				// Each box found must be kinematic again after the earlier one ended as a dynamic
				// body.
				assertEquals(BodyType.KinematicBody, ((Body) Fields.get(box, "mBody")).getType());
			}
		}
		// Exactly one BigBox is in the physics world after the second use.
		assertEquals(1, boxes.size());
	}

	@Test
	public void antiGravityLiftsAndSpinsTheZombiesThenGivesGravityBack() {
		mGame.start(9, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.ANTIGRAVITY_ID, 1);
		final BaseZombie zombie = mGame.zombie(ZombieNormal.class, 100);
		mGame.pickUp(BaseWeapon.ANTIGRAVITY_ID);
		final float y = torso(zombie)[1];
		mGame.use(0);
		mGame.play(2);
		assertFalse(zombie.getIsAnimated());
		// Scene y grows downward, so a torso more than 30 px lower in y has been lifted.
		assertTrue(torso(zombie)[1] < y - 30);
		// The Box2D world is reached through two private fields: the level's mPhysicsWorld, then
		// its mWorld.
		final com.badlogic.gdx.physics.box2d.World world = Fields.get(Fields.get(mGame.game, "mPhysicsWorld"), "mWorld");
		// 2 s after use, gravity points up at -1.
		assertEquals(-1, world.getGravity().y, 0f);
		mGame.play(2.5);
		// By 4.5 s it is back to the level's 60.
		assertEquals(60, world.getGravity().y, 0f);
	}

	@Test
	public void anUpgradeReachesTheNextGrenadeTakenFromThePool() {
		mGame.start(9, BaseWeapon.WEAPON_SLOTS, 1, BaseWeapon.GRENADE_ID, 1);
		final Sprite used = hang(BaseWeapon.GRENADE_ID, 0.5);
		// Level 1 gives radius 150.
		assertEquals(150, (int) Fields.get(((Body) used.getUserData()).getUserData(), "mRadius"));
		final float[] at = used.convertLocalToSceneCoordinates(used.getWidth() / 2, used.getHeight() / 2);
		// Dropped at 400,380 so it goes off on the ground and leaves the HUD.
		mGame.drag(at[0], at[1], 400, 380, 0);
		mGame.play(4.5);
		assertFalse(used.isVisible());
		// Enough stars are set for the upgrade to succeed.
		UserData.getInstance().setStars(1000);
		assertEquals(WeaponCatalogue.WEAPON_UPGRADED_OK, WeaponCatalogue.getInstance().upgradeWeapon(BaseWeapon.GRENADE_ID));
		// Restarts level 9 with only its number, so the grenade's level now comes from the
		// catalogue upgrade.
		mGame.start(9);
		final Sprite next = hang(BaseWeapon.GRENADE_ID, 0.5);
		// 150 + 25 for one level = 175, read from a grenade taken from the pool after the upgrade.
		assertEquals(175, (int) Fields.get(((Body) next.getUserData()).getUserData(), "mRadius"));
	}
}
