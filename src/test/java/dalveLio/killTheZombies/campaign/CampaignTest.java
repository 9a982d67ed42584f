/*
 * Plays campaign levels through the real menu, level selector and touch input of the GameTest
 * player, then checks state in GameManager, ResourceManager, the level activity and stored
 * preferences. open writes an unlocked-level count to the KZT_USERDATA preferences, launches
 * MenuActivity and taps a level tile, keeping the front activity in mLevel, which scene, camera
 * and torso read from. play, loseTheVan, kill and win advance time in small steps and tap at
 * 400,250 whenever a popup has paused the game, so tutorial popups do not stall their loops.
 * Sprites are found by texture region identity and private state is read with Fields.get.
 */
package dalveLio.killTheZombies.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import net.robotmedia.billing.Store;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.model.Transaction.PurchaseState;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import dalveLio.killTheZombies.GameTest;
import dalveLio.killTheZombies.CampaingActivity;
import dalveLio.killTheZombies.Fields;
import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.MenuActivity;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.billing.Billing;
import dalveLio.killTheZombies.extras.ParallaxLayer;
import dalveLio.killTheZombies.extras.stars.Star;
import dalveLio.killTheZombies.levels.levelSelector.LevelSelector;
import dalveLio.killTheZombies.zombies.BaseZombie;

/** A campaign level played as a user does: from its tile through its waves to its end. */
public class CampaignTest extends GameTest {
	private final GameManager mGame = GameManager.getInstance();
	private final ResourceManager mRes = ResourceManager.getInstance();
	/**
	 * Set by tile; null until a level has been opened.
	 */
	private CampaingActivity mLevel;

	private static SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences("KZT_USERDATA", 0);
	}

	/** The menu on fresh stored data with the given levels unlocked. */
	private void menu(final int pUnlocked) {
		// commit writes synchronously, so the menu launched next reads the new count.
		prefs().edit().putInt("unlockedLevels", pUnlocked).commit();
		mPlayer.launch(MenuActivity.class);
		mPlayer.waitSeconds(1);
	}

	/** Opens the level from its tile in the level selector. */
	private void tile(final int pLevel) {
		// 660,127 opens the level selector.
		mPlayer.tap(660, 127);
		mPlayer.waitSeconds(1);
		// Tiles form rows of 6 at a 110 px pitch from 125,130: level 8 is column 1, row 1, tapped
		// at 235,240.
		mPlayer.tap(125 + (pLevel - 1) % 6 * 110, 130 + (pLevel - 1) / 6 * 110);
		mLevel = (CampaingActivity) mPlayer.front();
	}

	private void open(final int pLevel, final int pUnlocked) {
		menu(pUnlocked);
		tile(pLevel);
	}

	/** Lets the game play, tapping tutorial popups away. */
	private void play(final double pSeconds) {
		// Runs in 0.25 s steps while t < pSeconds, so 1.1 s plays five steps, 1.25 s in all.
		for (double t = 0; t < pSeconds; t += 0.25) {
			if (mGame.isPopupPaused()) {
				mPlayer.tap(400, 250);
			}
			mPlayer.waitSeconds(0.25);
		}
	}

	/** Plays on, tapping tutorial popups away every pStep seconds, until the van has no life left (at most 100 s). */
	private void loseTheVan(final double pStep) {
		// Stops when life reaches 0 or after 100 s: 400 steps of 0.25 s, 2000 of 0.05 s.
		for (int i = 0; i * pStep < 100 && mGame.getLife() > 0; i++) {
			if (mGame.isPopupPaused()) {
				mPlayer.tap(400, 250);
			}
			mPlayer.waitSeconds(pStep);
		}
	}

	private Scene scene() {
		return Fields.get(mLevel, "mScene");
	}

	private Camera camera() {
		return mLevel.getEngine().getCamera();
	}

	/** Screen (camera) coordinates of the zombie's torso centre. */
	private float[] torso(final BaseZombie pZombie) {
		// 12,18 is taken as the torso centre; subtracting the camera's minimum gives screen
		// coordinates that stay right after the camera pans.
		final float[] at = pZombie.getBodyPartByName(0).convertLocalToSceneCoordinates(12, 18);
		return new float[] { at[0] - camera().getXMin(), at[1] - camera().getYMin() };
	}

	/** The first living zombie that has come into view. */
	private BaseZombie zombie() {
		// 400 × 0.25 s = 100 s of play to wait for a zombie before failing.
		for (int i = 0; i < 400; i++) {
			for (final BaseZombie z : mGame.getZombies()) {
				if (!z.isDead() && torso(z)[0] > 40 && torso(z)[0] < 760) {
					return z;
				}
			}
			play(0.25);
		}
		throw new AssertionError("no zombie came");
	}

	/** Takes the zombie by its torso, lifts it 300 px and slams it to the ground. */
	private void fling(final BaseZombie pZombie) {
		final float[] at = torso(pZombie);
		mPlayer.down(at[0], at[1]);
		for (int k = 1; k <= 5; k++) {
			// Five moves of 60 px each lift the torso 300 px.
			mPlayer.move(at[0], at[1] - k * 60);
		}
		// Then it is pulled to y 460, near the bottom of the 480 px screen, and released there.
		mPlayer.move(at[0], 460);
		mPlayer.up(at[0], 460);
		mPlayer.waitSeconds(0.3);
	}

	private void kill(final BaseZombie pZombie) {
		// At most 30 attempts; a torso outside the 800 × 480 screen cannot be grabbed, so the loop
		// waits for it to come back.
		for (int i = 0; i < 30 && !pZombie.isDead(); i++) {
			final float[] at = torso(pZombie);
			if (at[0] > 0 && at[0] < 800 && at[1] > 0 && at[1] < 480) {
				fling(pZombie);
			} else {
				// Thrown out of sight: it falls back in.
				mPlayer.waitSeconds(0.5);
			}
		}
		assertTrue(pZombie.isDead());
	}

	private List<Star> stars() {
		final List<Star> stars = new ArrayList<Star>();
		// Dropped stars are HUD touch areas, so they are found there rather than in the scene.
		for (final ITouchArea area : camera().getHUD().getTouchAreas()) {
			if (area instanceof Star) {
				stars.add((Star) area);
			}
		}
		return stars;
	}

	private void tap(final Sprite pSprite) {
		// Taps the sprite's centre, converted from its local coordinates.
		final float[] at = pSprite.convertLocalToSceneCoordinates(pSprite.getWidth() / 2, pSprite.getHeight() / 2);
		mPlayer.tap(at[0], at[1]);
	}

	/** Throws every zombie to death and taps every star until the level loop ends. */
	private void win() {
		// Runs until the level clears mUpdateLevelLoop, or for at most 200 rounds.
		for (int i = 0; i < 200 && (Boolean) Fields.get(mGame.getCurrentLevel(), "mUpdateLevelLoop"); i++) {
			for (final Star star : stars()) {
				tap(star);
			}
			// Iterates a copy because kill lets game time pass, during which the zombie list can
			// change.
			for (final BaseZombie z : new ArrayList<BaseZombie>(mGame.getZombies())) {
				if (!z.isDead() && torso(z)[0] > 40 && torso(z)[0] < 760) {
					kill(z);
				}
			}
			play(0.25);
		}
	}

	/**
	 * Returns the first direct child drawn with that exact region, or null.
	 */
	private static Sprite child(final IEntity pParent, final Object pTextureRegion) {
		for (int i = 0; i < pParent.getChildCount(); i++) {
			if (pParent.getChildByIndex(i) instanceof Sprite && ((Sprite) pParent.getChildByIndex(i)).getTextureRegion() == pTextureRegion) {
				return (Sprite) pParent.getChildByIndex(i);
			}
		}
		return null;
	}

	private ParallaxLayer parallax() {
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (scene().getChildByIndex(i) instanceof ParallaxLayer) {
				return (ParallaxLayer) scene().getChildByIndex(i);
			}
		}
		return null;
	}

	@Test
	public void gameScreenOpensWithBackgroundGroundsHudAndMusic() {
		open(1, 1);
		assertTrue(Fields.get(scene(), "mBackground") instanceof SpriteBackground);
		final Sprite cloud = child(parallax(), mRes.mMenuCloudsLayerOneTextureRegion);
		final float cloudX = cloud.getX();
		final List<Short> grounds = new ArrayList<Short>();
		int statics = 0;
		for (final Iterator<Body> it = ((PhysicsWorld) Fields.get(mLevel, "mPhysicsWorld")).getBodies(); it.hasNext();) {
			final Body body = it.next();
			// Counts static bodies that carry user data: the level has 9.
			statics += body.getType() == BodyType.StaticBody && body.getUserData() != null ? 1 : 0;
			// Fixtures with category bits above 1 mark ground layers; four are expected, 2, 4, 8
			// and 16, one bit each.
			if (body.getFixtureList().get(0).getFilterData().categoryBits > 1) {
				grounds.add(body.getFixtureList().get(0).getFilterData().categoryBits);
			}
		}
		Collections.sort(grounds);
		assertEquals(9, statics);
		assertEquals(List.of((short) 2, (short) 4, (short) 8, (short) 16), grounds);
		final Sprite score = Fields.get(mGame, "mScoreBg");
		final IEntity weaponBar = Fields.get(mGame.getWeaponManager(), "mWeaponContainer");
		// The score panel starts hidden above the screen at y -120.
		assertEquals(-120, score.getY(), 0.01f);
		mPlayer.waitSeconds(1.9);
		// Clouds drift 3 px per second; the level's first popup has not come yet.
		assertEquals(cloudX - 5.7f, cloud.getX(), 0.2f);
		mPlayer.waitSeconds(2);
		// By 3.9 s it has slid down to y 25 and the weapon bar to y 0.
		assertEquals(25, score.getY(), 0.01f);
		assertEquals(0, weaponBar.getY(), 0.01f);
		assertTrue(mRes.mGameMusic.isPlaying());
	}

	@Test
	public void wavesRunInSceneTimeAndZombiesAttackTheVan() {
		open(1, 1);
		mPlayer.waitSeconds(2.1);
		// At 2.1 s the first popup has paused the game.
		assertTrue(mGame.isPopupPaused());
		assertTrue(mPlayer.show().contains("\"--任务--\""));
		final float waveTime = Fields.get(mGame.getCurrentLevel(), "mCurrentTime");
		mPlayer.waitSeconds(3);
		// The wave clock stays still for 3 s while the popup is open.
		assertEquals(waveTime, (Float) Fields.get(mGame.getCurrentLevel(), "mCurrentTime"), 0.001f);
		mPlayer.tap(400, 250);
		mPlayer.waitSeconds(2.5);
		// The info popup at 3 s waits for the tutorial ahead of it, then runs with it.
		assertTrue(mPlayer.show().contains("\"--武器--\""));
		assertTrue(mPlayer.show().contains("\"准备好!!\""));
		mPlayer.tap(400, 250);
		assertEquals(0, mGame.getZombiesInScreen());
		mPlayer.waitSeconds(1.1);
		// The zombie comes from the left, on layer 2.
		final BaseZombie zombie = mGame.getZombies().get(0);
		assertEquals(-50, zombie.getGeneralPos().x, 10);
		// y 408 is the ground line of layer 2.
		assertEquals(480 - 45 - 2 - 25, zombie.getGeneralPos().y, 0.01f);
		assertTrue(mPlayer.show().contains("\"准备好!!\""));
		// It goes by itself after 3.3 s of play.
		mPlayer.waitSeconds(2.5);
		assertFalse(mPlayer.show().contains("\"准备好!!\""));
		play(20);
		// After about 20 s of play it stands near x 625, within 35 px, and is attacking the van.
		assertEquals(625, zombie.getGeneralPos().x, 35);
		final Sprite lifeBar = Fields.get(mGame, "mLifeSprite");
		assertTrue(mGame.getLife() < 100);
		// The life bar scales with life: 80 life gives scale 0.8.
		assertEquals(mGame.getLife() / 100, lifeBar.getScaleX(), 0.001f);
		// A message that comes while the last one slides out stays on screen.
		mGame.getGameInfoPopup().show("ONE", false);
		mPlayer.waitSeconds(3.45);
		mGame.getGameInfoPopup().show("TWO", false);
		mPlayer.waitSeconds(1);
		assertTrue(mPlayer.show().contains("\"TWO\""));
	}

	@Test
	public void draggedZombieFollowsTheFingerFliesAndDiesDroppingAStar() {
		open(1, 1);
		final BaseZombie zombie = zombie();
		// Waits for the torso to pass x 150 before grabbing it.
		while (torso(zombie)[0] < 150) {
			mPlayer.waitSeconds(0.1);
		}
		final float[] at = torso(zombie);
		mPlayer.down(at[0], at[1]);
		// Holding it stops its walk animation.
		assertFalse(zombie.getIsAnimated());
		mPlayer.move(at[0], at[1] - 200);
		mPlayer.waitSeconds(0.2);
		assertEquals(at[1] - 200, torso(zombie)[1], 40);
		// Lifting alone does no harm: health stays 250.
		assertEquals(250, Fields.<Double>get(zombie, "mCurrentHealth"), 0.01);
		// Released, it falls to the ground and the impact hurts it.
		mPlayer.up(at[0], at[1] - 200);
		mPlayer.waitSeconds(0.5);
		assertTrue(Fields.<Double>get(zombie, "mCurrentHealth") < 250);
		// Left alone, it gets up and walks again.
		mPlayer.waitSeconds(3);
		assertTrue(zombie.getIsAnimated());
		assertTrue(stars().isEmpty());
		kill(zombie);
		assertEquals(1, stars().size());
		// The dead zombie still counts as on screen for a while.
		assertEquals(1, mGame.getZombiesInScreen());
		mPlayer.waitSeconds(2.6);
		// Within 2.6 s it is removed and its torso hidden.
		assertEquals(0, mGame.getZombiesInScreen());
		assertFalse(zombie.getBodyPartByName(0).isVisible());
	}

	@Test
	public void tappedStarAddsItsValueAndAnUntappedOneFades() {
		open(1, 1);
		kill(zombie());
		final Star star = stars().get(0);
		mPlayer.waitSeconds(1);
		tap(star);
		// Tapping the level-1 star adds 1 and flashes the white star.
		assertEquals(1, mGame.getStars());
		assertTrue(mPlayer.show().contains("\"1\""));
		assertTrue(((Sprite) Fields.get(mGame, "mWhiteStar")).getAlpha() > 0);
		assertFalse(star.isVisible());
		play(6);
		kill(zombie());
		final Star left = stars().get(0);
		mPlayer.waitSeconds(7.7);
		// An untapped star is gone within 7.7 s and adds nothing.
		assertFalse(left.isVisible());
		assertTrue(stars().isEmpty());
		assertEquals(1, mGame.getStars());
	}

	@Test
	public void clearedWaveMovesToTheNextAndPansTheCamera() {
		open(2, 2);
		final Sprite hill = child(parallax(), mRes.mHillCenter);
		// Kills the first zombie past x 40 every 0.1 s, for up to 20 s, until the camera reports
		// its right position.
		for (int i = 0; i < 200 && ((GameCamera) camera()).getCurrentPosition() != GameCamera.CAMERA_RIGHT; i++) {
			for (final BaseZombie z : mGame.getZombies()) {
				if (!z.isDead() && torso(z)[0] > 40) {
					kill(z);
					break;
				}
			}
			mPlayer.waitSeconds(0.1);
		}
		// The camera is still panning when the wave switches.
		assertTrue(camera().getCenterX() < 950);
		play(1.5);
		// After 1.5 s it rests at centre 950, with the right spawn point at 1400.
		assertEquals(950, camera().getCenterX(), 0.01f);
		assertEquals(1400, ((GameCamera) camera()).getSpawnPointRight(), 0.01f);
		// Hills scroll at half the camera's pace.
		assertEquals(200 + 550 * 0.5f, hill.getX(), 0.01f);
		final BaseZombie zombie = zombie();
		assertTrue(zombie.getGeneralPos().x > 1200);
	}

	@Test
	public void lastWaveClearedCountsUpSavesAndReturnsToTheSelector() {
		menu(1);
		// The cloner purchase is reported before the level so the end count doubles.
		Store.report(mPlayer.front(), new Transaction("1", Billing.PURCHASE_STARS_CLONER, PurchaseState.PURCHASED));
		tile(1);
		win();
		final int collected = mGame.getStars();
		// Level 1 gives 7 stars when every zombie is killed and every star tapped.
		assertEquals(7, collected);
		mPlayer.waitSeconds(12);
		// Collected, +50% for no damage, +20% the first time, then doubled.
		assertTrue(mPlayer.show().contains("\"+7 已收集\\n+50% 未受伤害奖励\\n+20% 第一时间奖励\\n**DOUBLE STARS**\\n已解锁新武器\\n已解锁新关卡\""));
		assertTrue(mPlayer.show().contains("\"24\""));
		// The shown total of 24 is also what is stored; level 1 gets 3 stars and level 2 is
		// unlocked.
		assertEquals(24, prefs().getInt("stars", 0));
		assertEquals(3, prefs().getInt("levelStars1", 0));
		assertEquals(2, prefs().getInt("unlockedLevels", 0));
		// 400,200 closes the summary and returns to the selector.
		mPlayer.tap(400, 200);
		mPlayer.waitSeconds(1);
		final MenuActivity menu = (MenuActivity) mPlayer.front();
		final LevelSelector selector = Fields.get(menu, "mLevelSelector");
		assertTrue(selector.isSelectorVisible());
		final List<?> tiles = Fields.get(selector, "mLevelTiles");
		// Tile index 1, level 2, now shows the open box, and level 1's third star is lit.
		assertEquals(mRes.mLevelBoxTextureRegion, ((Sprite) Fields.get(tiles.get(1), "mSprite")).getTextureRegion());
		assertEquals(mRes.mLevelSelectStarOkTextureRegion, ((Sprite) Fields.get(tiles.get(0), "mStar3")).getTextureRegion());
		assertFalse(mRes.mGameMusic.isPlaying());
	}

	@Test
	public void lifeAtZeroShowsTheFailedPopupAndRetryRestartsTheLevel() {
		open(1, 1);
		loseTheVan(0.25);
		mPlayer.waitSeconds(0.5);
		assertTrue(mGame.isPopupPaused());
		final Sprite lifeBar = Fields.get(mGame, "mLifeSprite");
		assertTrue(lifeBar.getScaleX() <= 0);
		// 400,264 is the retry button of the failed popup.
		mPlayer.tap(400, 264);
		mPlayer.waitSeconds(0.6);
		assertEquals(100, mGame.getLife(), 0);
		assertEquals(1, lifeBar.getScaleX(), 0);
		assertFalse(mGame.isPopupPaused());
		// Retry restores full life and bar, unpauses and clears the zombies.
		assertEquals(0, mGame.getZombiesInScreen());
		mPlayer.waitSeconds(1.5);
		assertTrue(mPlayer.show().contains("\"--任务--\""));
		// Lost again, the popup drops in from above once more.
		loseTheVan(0.05);
		mPlayer.waitSeconds(0.05);
		assertTrue(((Sprite) Fields.get(mGame.getLevelFailedPopup(), "mPopupBigSprite")).getY() < 80);
	}

	@Test
	public void levelsTwoToTenRunToTheirEndAndNextOpensTheFollowingOne() {
		open(2, 10);
		for (int level = 2; level <= 10; level++) {
			assertEquals(level, mGame.getCurrentLevel().getLevelNumber());
			loseTheVan(0.25);
			mPlayer.waitSeconds(0.5);
			assertTrue(mGame.isPopupPaused());
			// For levels 2 to 9, 481,264 opens the next level; at level 10, 319,264 leads back to
			// the menu.
			mPlayer.tap(level < 10 ? 481 : 319, 264);
		}
		assertTrue(mPlayer.front() instanceof MenuActivity);
	}

	@Test
	public void lastLevelLostHidesNextAndNextDoesNothing() {
		open(10, 11);
		loseTheVan(0.25);
		mPlayer.waitSeconds(0.5);
		// On the last level the next button is hidden.
		assertFalse(((Sprite) Fields.get(mGame.getLevelFailedPopup(), "mNextButtonSprite")).isVisible());
		mPlayer.tap(481, 264);
		mPlayer.waitSeconds(0.5);
		// A tap where it would be leaves the same level in front and still paused.
		assertSame(mLevel, mPlayer.front());
		assertTrue(mGame.isPopupPaused());
		mPlayer.tap(319, 264);
		assertTrue(mPlayer.front() instanceof MenuActivity);
	}

	@Test
	public void menuKeyPausesBackAsksAndLeavingPauses() {
		open(1, 1);
		mPlayer.waitSeconds(1);
		// The menu key toggles pause; the wave clock stays still while paused.
		mPlayer.key(KeyEvent.KEYCODE_MENU);
		mPlayer.waitSeconds(0.5);
		assertTrue(mGame.isPaused());
		assertTrue(mPlayer.show().contains("GAME PAUSED\""));
		final float waveTime = Fields.get(mGame.getCurrentLevel(), "mCurrentTime");
		mPlayer.waitSeconds(1);
		assertEquals(waveTime, (Float) Fields.get(mGame.getCurrentLevel(), "mCurrentTime"), 0.001f);
		mPlayer.key(KeyEvent.KEYCODE_MENU);
		assertFalse(mGame.isPaused());
		mPlayer.waitSeconds(1);

		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertTrue(mGame.isPaused());
		// Back pauses and opens a dialog; its button 3 resumes play in the same level.
		assertNotNull(mPlayer.dialog());
		mPlayer.button(3);
		assertFalse(mGame.isPaused());
		assertTrue(mPlayer.front() instanceof CampaingActivity);

		// The test takes the activity controller at index 0 of the player's private mStack and
		// drives it through pause and stop.
		final ActivityController<?> game = ((List<ActivityController<?>>) Fields.get(mPlayer, "mStack")).get(0);
		// Stopping the activity pauses the game and its music.
		game.pause().stop();
		assertTrue(mGame.isPaused());
		assertFalse(mRes.mGameMusic.isPlaying());
		game.restart().resume();
		mPlayer.waitSeconds(1);
		assertTrue(mRes.mGameMusic.isPlaying());
		// Once back in the foreground, the music plays but the game stays paused with its paused
		// text shown.
		assertTrue(mGame.isPaused());
		assertTrue(mPlayer.show().contains("\"GAME PAUSED\""));

		mPlayer.key(KeyEvent.KEYCODE_BACK);
		// Back then button 1 leaves to the menu with no intent extras and the music stopped.
		mPlayer.button(1);
		assertTrue(mPlayer.front() instanceof MenuActivity);
		assertNull(mPlayer.front().getIntent().getExtras());
		assertFalse(mRes.mGameMusic.isPlaying());
	}
}
