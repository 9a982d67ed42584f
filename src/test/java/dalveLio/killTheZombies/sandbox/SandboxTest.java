/*
 * Drives the sandbox screen end to end through the shared test player, with taps, holds, drags and
 * key presses at screen coordinates. Each test seeds saved progress in progress(), opens the
 * sandbox from the menu, then checks HUD entities, the GameManager's zombie list and the camera.
 * Helpers find HUD sprites with a recursive walk of the entity tree, matching on the texture
 * region each sprite draws, so buttons, slots and icons are identified by image rather than by
 * field. Long holds open the zombie and weapon panels, while short taps spawn, fire or close, so
 * the waits between steps matter.
 */
package dalveLio.killTheZombies.sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.GameTest;
import dalveLio.killTheZombies.Fields;
import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.MenuActivity;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.extras.stars.Star;
import dalveLio.killTheZombies.weapons.WeaponInfo;
import dalveLio.killTheZombies.weapons.explosive.Grenade;
import dalveLio.killTheZombies.zombies.BaseZombie;
import dalveLio.killTheZombies.zombies.ZombieFactory;

/** The sandbox, opened from the menu by a player who reached level 4 and owns two slots and a grenade. */
public class SandboxTest extends GameTest {
	/**
	 * Shared singleton that supplies the texture regions used to identify HUD sprites, plus the
	 * HUD and camera under inspection.
	 */
	private final ResourceManager mRes = ResourceManager.getInstance();

	/**
	 * Runs before every test and before open() launches the menu, so the activity starts from this
	 * stored progress.
	 */
	@Before
	public void progress() {
		// Level 4 unlocks the fast zombie (big needs 11); two weapon slots; grenade at level 2, books bought but at 0.
		RuntimeEnvironment.getApplication().getSharedPreferences("KZT_USERDATA", 0).edit().putInt("unlockedLevels", 4)
				.putInt("武器卡槽", 2).putInt("手榴弹", 2).putInt("书本", 0).commit();
	}

	/**
	 * Waits for the menu to load, taps the sandbox entry, then casts the front activity; the cast
	 * throws ClassCastException if the tap opened anything else.
	 */
	private Sandbox open() {
		mPlayer.launch(MenuActivity.class);
		mPlayer.waitSeconds(1);
		mPlayer.tap(660, 192);
		mPlayer.waitSeconds(0.5);
		return (Sandbox) mPlayer.front();
	}

	/**
	 * A 1.2 s press is long enough to open a panel, which a 0.6 s press is not; the 0.4 s wait
	 * after release lets the panel settle before assertions.
	 */
	private void hold(final float pX, final float pY) {
		mPlayer.down(pX, pY);
		mPlayer.waitSeconds(1.2);
		mPlayer.up(pX, pY);
		mPlayer.waitSeconds(0.4);
	}

	/**
	 * Returns matches in depth-first child order, and the tests rely on that order, e.g.
	 * slots.get(0) being the slot at x 102.
	 */
	private List<Sprite> hudSprites(final ITextureRegion pRegion) {
		final List<Sprite> found = new ArrayList<Sprite>();
		collect(mRes.getHud(), pRegion, found);
		return found;
	}

	/**
	 * Texture regions are compared by identity, so a sprite matches only if it holds that exact
	 * region object from ResourceManager; the recursion also visits children of matched sprites,
	 * such as the stars on an icon.
	 */
	private static void collect(final IEntity pEntity, final ITextureRegion pRegion, final List<Sprite> pFound) {
		if (pEntity instanceof Sprite && ((Sprite) pEntity).getTextureRegion() == pRegion) {
			pFound.add((Sprite) pEntity);
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			collect(pEntity.getChildByIndex(i), pRegion, pFound);
		}
	}

	private static int zombies() {
		return GameManager.getInstance().getZombiesInScreen();
	}

	@Test
	public void opensWithHintsZombieButtonSlotsAndCameraButton() {
		assertTrue(open() instanceof Sandbox);
		final List<ITouchArea> areas = mRes.getHud().getTouchAreas();
		final Sprite zombieButton = hudSprites(mRes.mItemZombieTextureRegion).get(0);
		// The zombie button sits 25 px from the left edge, and the slots follow at 102 and 179, a
		// step of 77.
		assertEquals(25, zombieButton.getX(), 0.01f);
		assertTrue(areas.contains(zombieButton));
		final List<Sprite> slots = hudSprites(mRes.mItemEmptyTextureRegion);
		// Keeps only empty-slot sprites registered as HUD touch areas, because sprites that take
		// no touches may draw the same region.
		slots.removeIf(s -> !areas.contains(s));
		assertEquals(2, slots.size());
		assertEquals(102, slots.get(0).getX(), 0.01f);
		assertEquals(179, slots.get(1).getX(), 0.01f);
		final Sprite camera = hudSprites(mRes.mSandboxCameraSelect).get(0);
		// Right-aligned with a 25 px margin on an 800 px wide HUD, mirroring the zombie button's
		// left margin.
		assertEquals(800 - 25 - mRes.mSandboxCameraSelect.getWidth(), camera.getX(), 0.01f);
		assertTrue(areas.contains(camera));

		final Sprite hint1 = hudSprites(mRes.mSandboxTutorial1TextureRegion).get(0);
		final Sprite hint2 = hudSprites(mRes.mSandboxTutorial2TextureRegion).get(0);
		// Checks the hint timeline: at 9 s both hints are fully shown; by 12 s they fade together,
		// with alpha between 0.3 and 0.9 and within 0.05 of each other; by 15.5 s both are hidden.
		mPlayer.waitSeconds(9);
		assertTrue(hint1.isVisible() && hint2.isVisible());
		assertEquals(1, hint2.getAlpha(), 0.01f);
		mPlayer.waitSeconds(3);
		assertTrue(hint1.getAlpha() > 0.3f && hint1.getAlpha() < 0.9f);
		assertEquals(hint1.getAlpha(), hint2.getAlpha(), 0.05f);
		mPlayer.waitSeconds(3.5);
		assertFalse(hint1.isVisible() || hint2.isVisible());
	}

	@Test
	public void zombiePanelSpawnsUnlockedTypesAndClosesOnPress() {
		final Sandbox sandbox = open();
		// A 0.6 s press is too short to open the zombie panel, unlike hold's 1.2 s.
		mPlayer.down(61, 61);
		mPlayer.waitSeconds(0.6);
		mPlayer.up(61, 61);
		mPlayer.waitSeconds(0.4);
		assertFalse(sandbox.mZombieSelect.isVisible());
		hold(61, 61);
		assertTrue(sandbox.mZombieSelect.isVisible());
		final List<Sprite> locks = hudSprites(mRes.mItemLockedTextureRegion);
		locks.removeIf(s -> s.getParent() != sandbox.mZombieSelect);
		// At level 4 five zombie types remain locked in the panel.
		assertEquals(5, locks.size());

		// Panel cells are 67 px apart (72, 139, 206); the first spawns a normal zombie near x -50,
		// just left of the screen.
		mPlayer.tap(72, 155);
		assertEquals(1, zombies());
		final BaseZombie zombie = GameManager.getInstance().getZombies().get(0);
		assertEquals(ZombieFactory.ZOMBIE_NORMAL, zombie.getBaseAnimatedZombie().getZombieType());
		assertEquals(-50, zombie.getGeneralPos().x, 20);
		mPlayer.tap(139, 155);
		assertEquals(ZombieFactory.ZOMBIE_FAST, GameManager.getInstance().getZombies().get(1).getBaseAnimatedZombie().getZombieType());
		// The third cell is locked, so tapping it leaves the count at 2.
		mPlayer.tap(206, 155);
		assertEquals(2, zombies());

		mPlayer.tap(61, 61);
		mPlayer.waitSeconds(0.4);
		assertFalse(sandbox.mZombieSelect.isVisible());
	}

	@Test
	public void zombieSpawnsStopAtTenOfATypeAndFifteenOnScreen() {
		open();
		hold(61, 61);
		// Twelve taps yield only ten normal zombies, the per-type cap; seven fast taps then stop
		// at fifteen in total, the on-screen cap, so only five fast ones are added.
		for (int i = 0; i < 12; i++) {
			mPlayer.tap(72, 155);
		}
		assertEquals(10, ZombieFactory.getZombieCount(ZombieFactory.ZOMBIE_NORMAL));
		for (int i = 0; i < 7; i++) {
			mPlayer.tap(139, 155);
		}
		assertEquals(15, zombies());
	}

	@Test
	public void weaponPanelPutsAnUnlockedWeaponInTheSlotWithItsStars() {
		final Sandbox sandbox = open();
		hold(61, 61);
		// Holding the first slot opens the weapon panel and also closes the zombie panel left open
		// by the previous hold.
		hold(138, 61);
		assertTrue(sandbox.mWeaponSelect.isVisible());
		assertFalse(sandbox.mZombieSelect.isVisible());
		final List<Sprite> locks = hudSprites(mRes.mItemLockedTextureRegion);
		locks.removeIf(s -> s.getParent() != sandbox.mWeaponSelect);
		assertEquals(10, locks.size());
		// Reads the private slot vector by reflection; index 0 is the first slot.
		final Vector<WeaponInfo> slots = Fields.get(sandbox.mWeaponSelect, "mCurrentWeapon");

		// The cell at x 244 (117 + 15 + 67 + 45) is locked, so the tap leaves slot 0 empty and the
		// panel open.
		mPlayer.tap(117 + 15 + 67 + 45, 150);
		assertNull(slots.get(0));
		assertTrue(sandbox.mWeaponSelect.isVisible());

		// Tapping the grenade cell fills slot 0, closes the panel and places a grenade icon at the
		// slot's x 102, carrying a single star child.
		mPlayer.tap(160, 150);
		mPlayer.waitSeconds(0.4);
		assertEquals("手榴弹", slots.get(0).getName());
		assertFalse(sandbox.mWeaponSelect.isVisible());
		final List<Sprite> icons = hudSprites(mRes.mItemGrenadeTextureRegion);
		icons.removeIf(s -> s.getParent() != mRes.getHud());
		assertEquals(1, icons.size());
		assertEquals(102, icons.get(0).getX(), 0.01f);
		assertEquals(1, icons.get(0).getChildCount());
		assertSame(mRes.mUpgradeStarTextureRegion, ((Sprite) icons.get(0).getChildByIndex(0)).getTextureRegion());
	}

	@Test
	public void shortTapFiresAFilledSlotAndNothingFromAnEmptyOne() {
		open();
		hold(138, 61);
		mPlayer.tap(160, 150);
		mPlayer.waitSeconds(0.4);
		final List<ITouchArea> areas = mRes.getHud().getTouchAreas();
		// A shot is detected as one new HUD touch area whose sprite's body user data is a Grenade;
		// a tap on the empty second slot at x 215 adds none.
		final int before = areas.size();
		mPlayer.tap(138, 61);
		assertEquals(before + 1, areas.size());
		final Sprite grenade = (Sprite) areas.get(before);
		assertTrue(((Body) grenade.getUserData()).getUserData() instanceof Grenade);
		mPlayer.tap(215, 61);
		assertEquals(before + 1, areas.size());
	}

	@Test
	public void cameraButtonMovesTheCameraAndTheSpawnSide() {
		open();
		final GameCamera camera = mRes.getCamera();
		// Camera buttons: x 748 moves to the right position centred at 950, 696 to 675, and 642
		// back to 400, each move given 2 s.
		mPlayer.tap(748, 50);
		mPlayer.waitSeconds(2);
		assertEquals(GameCamera.CAMERA_RIGHT, camera.getCurrentPosition());
		assertEquals(950, camera.getCenterX(), 0.5f);
		hold(61, 61);
		mPlayer.tap(72, 155);
		// With the camera on the right, a zombie spawns past x 1350 (centre 950 plus half the 800
		// px width), i.e. off the right edge.
		assertTrue(GameManager.getInstance().getZombies().get(0).getGeneralPos().x > 950 + 400);
		mPlayer.tap(696, 50);
		mPlayer.waitSeconds(2);
		assertEquals(675, camera.getCenterX(), 0.5f);
		mPlayer.tap(642, 50);
		mPlayer.waitSeconds(2);
		assertEquals(400, camera.getCenterX(), 0.5f);
	}

	@Test
	public void aZombieThrownToTheGroundDiesWithoutStars() {
		open();
		hold(61, 61);
		mPlayer.tap(72, 155);
		mPlayer.waitSeconds(3);
		final BaseZombie zombie = GameManager.getInstance().getZombies().get(0);
		// Makes up to six throws: grab the scene-space centre of body part 0, lift it 300 px, then
		// drop it at y 470; the loop stops early once the zombie is dead.
		for (int i = 0; i < 6 && !zombie.isDead(); i++) {
			final Sprite torso = zombie.getBodyPartByName(0);
			final float[] at = torso.convertLocalToSceneCoordinates(torso.getWidth() / 2, torso.getHeight() / 2);
			final float x = at[0], y = at[1];
			mPlayer.down(x, y);
			mPlayer.move(x, y - 150);
			mPlayer.move(x, y - 300);
			mPlayer.move(x, 470);
			mPlayer.up(x, 470);
			mPlayer.waitSeconds(1);
		}
		assertTrue(zombie.isDead());
		mPlayer.waitSeconds(3);
		// Three seconds after death the zombie is removed and counted once, and no Star is among
		// the first HUD layer's children.
		assertEquals(0, zombies());
		assertEquals(1, GameManager.getInstance().getKilled());
		final IEntity layer = mRes.getHud().getFirstChild();
		for (int i = 0; i < layer.getChildCount(); i++) {
			assertFalse(layer.getChildByIndex(i) instanceof Star);
		}
	}

	@Test
	public void backAsksAndLeavesToTheMenuMenuKeyPauses() {
		final Sandbox sandbox = open();
		// The menu key toggles pause. Back pauses and shows a confirmation dialog without
		// finishing the activity; the dialog's button 1 returns to the menu and destroys the
		// sandbox.
		mPlayer.key(KeyEvent.KEYCODE_MENU);
		assertTrue(GameManager.getInstance().isPaused());
		mPlayer.key(KeyEvent.KEYCODE_MENU);
		assertFalse(GameManager.getInstance().isPaused());

		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameManager.getInstance().isPaused());
		assertSame(sandbox, mPlayer.front());
		assertFalse(sandbox.isFinishing());
		assertEquals("您确定吗?", org.robolectric.Shadows.shadowOf(mPlayer.dialog()).getMessage());
		mPlayer.button(1);
		assertTrue(mPlayer.front() instanceof MenuActivity);
		assertTrue(sandbox.isDestroyed());
	}
}
