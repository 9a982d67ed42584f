/*
 * Tests the main menu through Player at 800x480 camera coordinates. Each test launches the menu,
 * taps regions, presses keys or dialog buttons, and then checks private state read through Fields,
 * the stored preferences, log lines, toasts and the intents sent out. launch() clears UserData's
 * cached settings first, so preferences a test commits beforehand are the ones the menu reads.
 * tap() lets 0.3 s of play pass after each tap before the next step or assertion.
 */
package dalveLio.killTheZombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import dalveLio.killTheZombies.levels.levelSelector.LevelSelector;
import dalveLio.killTheZombies.options.OptionsWindow;
import dalveLio.killTheZombies.sandbox.Sandbox;
import dalveLio.killTheZombies.shop.ShopActivity;
import dalveLio.killTheZombies.shop.purchases.PurchaseActivity;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponInfo;
import net.robotmedia.billing.Store;
import net.robotmedia.billing.model.Transaction;

/** The main menu's controls, as a user reaches them with taps, keys and dialog buttons. */
public class MenuActivityTest extends GameTest {
	/**
	 * Tap points: the options tab closed and slid open, the full-effects and ads toggles, and the
	 * menu's campaign area. The tests tap FX and ADS only after TAB_CLOSED has opened the options.
	 */
	private static final float[] TAB_CLOSED = { 80, 440 }, TAB_OPEN = { 80, 290 }, FX = { 215, 375 }, ADS = { 215, 440 },
			CAMPAIGN = { 660, 127 };
	private MenuActivity mMenu;

	/**
	 * Nulling mSettings makes UserData read the preferences again, so values a test committed
	 * before launching take effect. The engine then runs half a second before any tap.
	 */
	private MenuActivity launch() {
		Fields.set(UserData.getInstance(), "mSettings", null);
		mMenu = (MenuActivity) mPlayer.launch(MenuActivity.class);
		mPlayer.waitSeconds(0.5);
		return mMenu;
	}

	/**
	 * The preference file that tests seed before a launch and read back afterwards; mode 0 is
	 * Context.MODE_PRIVATE.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("KZT_USERDATA", 0);
	}

	private void tap(final float[] pAt) {
		mPlayer.tap(pAt[0], pAt[1]);
		mPlayer.waitSeconds(0.3);
	}

	/** Taps the campaign area and lets the selector slide in. */
	private void openSelector() {
		tap(CAMPAIGN);
		mPlayer.waitSeconds(0.3);
	}

	private LevelSelector selector() {
		return Fields.get(mMenu, "mLevelSelector");
	}

	private OptionsWindow options() {
		return Fields.get(mMenu, "mOptionsWindow");
	}

	/**
	 * Null when no alert dialog is showing; otherwise the title as a string, taken from the
	 * dialog's Robolectric shadow.
	 */
	private String dialogTitle() {
		return mPlayer.dialog() == null ? null : org.robolectric.Shadows.shadowOf(mPlayer.dialog()).getTitle().toString();
	}

	/** Switches full effects off and on again, the given number of times. */
	private void switchFxOn(final int pTimes) {
		// Each pair of taps turns the toggle off and back on, so pTimes counts switch-ons. Five of
		// them raise the code dialog, as everyFifthSwitchOnOpensTheCodeDialog checks.
		for (int i = 0; i < pTimes * 2; i++) {
			mPlayer.tap(FX[0], FX[1]);
		}
	}

	/**
	 * Needs the options window open. The title assertion stops the test at once if the dialog did
	 * not come up. The positive button then submits the typed code. Tests call this many times in
	 * a row and the dialog appears each time.
	 */
	private void enterCode(final String pCode) {
		switchFxOn(5);
		assertEquals("CODE", dialogTitle());
		mPlayer.type(pCode);
		mPlayer.button(1);
	}

	/**
	 * Counts the log lines that start with the text, so a test can tell how often a billing
	 * request or an ad load happened.
	 */
	private static long logged(final String pText) {
		return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith(pText)).count();
	}

	/**
	 * The latest intent the app sent outside its own package, as Player recorded it. This throws
	 * an index exception when there is none.
	 */
	private Intent outside() {
		final List<Intent> intents = mPlayer.getOutsideIntents();
		return intents.get(intents.size() - 1);
	}

	@Test
	public void campaignAreaIsDeadUnderOpenOptionsAndBackClosesLayers() {
		// With the options open, a campaign tap must not open the selector. The first back closes
		// the options, a later back closes the selector, and neither back raises a dialog.
		launch();
		tap(TAB_CLOSED);
		assertTrue(options().areOptionsVisible());
		tap(CAMPAIGN);
		assertFalse(selector().isSelectorVisible());
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertFalse(options().areOptionsVisible());
		tap(CAMPAIGN);
		assertTrue(selector().isSelectorVisible());
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertFalse(selector().isSelectorVisible());
		assertNull(mPlayer.dialog());
	}

	@Test
	public void unlockedTileStartsItsLevelLockedAndSoonTilesDoNothing() {
		// Level 2 is seeded as unlocked with two stars and as mastered once. Tile 2 should then
		// show star 2 lit, star 3 unlit and a medal, while tile 1 has no medal object at all.
		prefs().edit().putInt("unlockedLevels", 2).putInt("levelStars2", 2).putBoolean("levelFirstTimeMastered2", true).commit();
		launch();
		openSelector();
		final List<?> tiles = Fields.get(selector(), "mLevelTiles");
		final Object tile2 = tiles.get(1);
		final ResourceManager rm = ResourceManager.getInstance();
		assertSame(rm.mLevelSelectStarOkTextureRegion, ((Sprite) Fields.get(tile2, "mStar2")).getTextureRegion());
		assertSame(rm.mLevelSelectStarNoTextureRegion, ((Sprite) Fields.get(tile2, "mStar3")).getTextureRegion());
		assertTrue(((Sprite) Fields.get(tile2, "mMedal")).hasParent());
		assertNull(Fields.get(tiles.get(0), "mMedal"));
		// Tiles start at x 73 and y 78, are 110 px apart and sit six to a row; adding 50 aims at a
		// tile's centre. Neither the locked tile nor the soon tile may start anything, so the menu
		// stays in front.
		tap(new float[] { 73 + 2 * 110 + 50, 128 }); // level 3, locked
		tap(new float[] { 73 + 50, 78 + 2 * 110 + 50 }); // level 13, soon
		assertSame(mMenu, mPlayer.front());
		// Level 2's tile, in column 2 of row 1. It starts CampaingActivity with levelNumber 2, and
		// the menu is destroyed rather than kept below.
		tap(new float[] { 73 + 110 + 50, 128 });
		final Activity campaign = mPlayer.front();
		assertTrue(campaign instanceof CampaingActivity);
		assertEquals(2, campaign.getIntent().getIntExtra("levelNumber", 0));
		assertTrue(mMenu.isDestroyed());
	}

	@Test
	public void selectorButtonsOpenShopAndPurchasesOverTheMenu() {
		launch();
		openSelector();
		// The selector's button at (600, 45) opens the shop over the menu, and back returns to
		// that same menu. (360, 45) opens purchases while the menu stays unfinished.
		tap(new float[] { 600, 45 });
		assertTrue(mPlayer.front() instanceof ShopActivity);
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertSame(mMenu, mPlayer.front());
		tap(new float[] { 360, 45 });
		assertTrue(mPlayer.front() instanceof PurchaseActivity);
		assertFalse(mMenu.isFinishing());
	}

	@Test
	public void sandboxAreaStartsSandboxAndFinishesMenu() {
		launch();
		// The sandbox area lies below the campaign area at y 127. Starting the sandbox destroys
		// the menu.
		tap(new float[] { 660, 192 });
		assertTrue(mPlayer.front() instanceof Sandbox);
		assertTrue(mMenu.isDestroyed());
	}

	@Test
	public void optionsWindowSlidesUpAndBack() {
		launch();
		tap(TAB_CLOSED);
		// The window's y is read 0.3 s after each tap. Tapping the closed tab moves it to y 275,
		// and tapping the tab at its raised place moves it back to y 425.
		assertEquals(275, options().getY(), 0.01f);
		tap(TAB_OPEN);
		assertEquals(425, options().getY(), 0.01f);
	}

	@Test
	public void fullEffectsToggleStoresBackground() {
		launch();
		tap(TAB_CLOSED);
		// Each tap flips the stored background flag, starting from on. Each getBoolean default is
		// the opposite of the expected value, so a missing key makes the assertion fail.
		tap(FX);
		assertFalse(prefs().getBoolean("background", true));
		tap(FX);
		assertTrue(prefs().getBoolean("background", false));
	}

	@Test
	public void everyFifthSwitchOnOpensTheCodeDialog() {
		launch();
		tap(TAB_CLOSED);
		// Four switch-ons (eight taps) leave no dialog; the fifth opens the code dialog.
		switchFxOn(4);
		assertNull(mPlayer.dialog());
		switchFxOn(1);
		assertEquals("CODE", dialogTitle());
	}

	@Test
	public void adsToggleAsksBillingUntilNoAdsIsOwnedThenTurnsAdsOff() {
		launch();
		tap(TAB_CLOSED);
		// Without the no-ads purchase, the ads toggle asks billing for it. Here the request is
		// logged as cancelled, so ads stay enabled both in memory and in the preferences.
		tap(ADS);
		assertEquals(1, logged("requestPurchase killthezombies.noads"));
		assertEquals(1, logged("purchase cancelled: killthezombies.noads"));
		assertTrue(UserData.getInstance().areAdsEnabled());
		assertTrue(prefs().getBoolean("adsEnabled", true));
		// the ads toggle's top edge flips the ads toggle alone
		tap(new float[] { 215, 418 });
		// A second billing request while full effects stay on shows that the tap at y 418 reached
		// the ads toggle (y 440), not the full-effects toggle at y 375.
		assertEquals(2, logged("requestPurchase killthezombies.noads"));
		assertTrue(UserData.getInstance().isBackgroundEnabled());

		// Reporting a purchased no-ads transaction to the billing store brings a toast. After
		// that, the toggle turns ads off and stores adsEnabled as false.
		Store.report(mMenu, new Transaction("order-1", "killthezombies.noads", Transaction.PurchaseState.PURCHASED));
		assertTrue(ShadowToast.showedToast("You can disable ads now"));
		tap(ADS);
		assertFalse(UserData.getInstance().areAdsEnabled());
		assertFalse(prefs().getBoolean("adsEnabled", true));
	}

	@Test
	public void codesDoWhatTheySayWithTheirToasts() {
		launch();
		tap(TAB_CLOSED);
		final UserData data = UserData.getInstance();
		final WeaponCatalogue weapons = WeaponCatalogue.getInstance();
		// Fresh data starts at level 1 with 0 stars, as wrongAndEmptyCodesDoNothing shows.
		// KTZLVLUP unlocks level 2. The two star codes together bring the total to 11000, and the
		// latest toast announces 10.000.
		enterCode("KTZLVLUP");
		assertEquals(2, data.getMaxUnlockedLevel());
		assertEquals("Next level unloked", ShadowToast.getTextOfLatestToast());
		enterCode("KTZSTARS");
		enterCode("KTZSUPERSTARS");
		assertEquals(11000, data.getStars());
		assertEquals("10.000 more stars!!", ShadowToast.getTextOfLatestToast());
		// Each row holds a code, a weapon id and the name its toast uses. Calling lockAll() before
		// each code shows that the code unlocks just that weapon at level 1, while weapon 1 stays
		// locked.
		final Object[][] weaponCodes = { { "KTZROCKS", 4, "Rocks" }, { "KTZWRECKING", 5, "Wrecking ball" }, { "KTZANTIGRAVITY", 10, "Antigravity" },
				{ "KTZMINES", 7, "Mines" }, { "KTZFROST", 6, "Frost bomb" }, { "KTZHANDGUN", 2, "Handgun" }, { "KTZGRENADE", 0, "Grenade" },
				{ "KTZTIME", 3, "Stop time" }, { "KTZBIGBOX", 9, "Big box" }, { "KTZTHUNDER", 11, "Lightning" } };
		for (final Object[] code : weaponCodes) {
			lockAll();
			enterCode((String) code[0]);
			assertEquals(code[0].toString(), 1, weapons.getWeaponCurrentLevel((Integer) code[1]));
			assertEquals(-1, weapons.getWeaponCurrentLevel(1));
			assertEquals(code[2] + " unlocked", ShadowToast.getTextOfLatestToast());
		}
		// KTZKTZKTZKTZ unlocks all ten listed weapons at level 1 but leaves weapon 8 locked.
		// KTZALLALL then raises every catalogue weapon to its upgrades' maximum level.
		lockAll();
		enterCode("KTZKTZKTZKTZ");
		for (final Object[] code : weaponCodes) {
			assertEquals(1, weapons.getWeaponCurrentLevel((Integer) code[1]));
		}
		assertEquals(-1, weapons.getWeaponCurrentLevel(8));
		enterCode("KTZALLALL");
		for (final WeaponInfo weapon : weapons.getWeaponList().values()) {
			assertEquals(weapon.getUpgrades().getMaxLevel(), weapon.getCurrentLevel());
		}
		assertEquals("ALL UNLOCKED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongAndEmptyCodesDoNothing() {
		launch();
		tap(TAB_CLOSED);
		// The lower-case form of a valid code and the empty string both change nothing and show no
		// toast.
		enterCode("ktzstars");
		enterCode("");
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(0, UserData.getInstance().getStars());
		assertEquals(1, UserData.getInstance().getMaxUnlockedLevel());
	}

	@Test
	public void creditsDialogOpensStudioPageOrResetsPlayCounter() {
		launch();
		// (40, 20) opens the credits dialog. Its positive button sends a view intent out of the
		// app, and its neutral button stores playTimes as 0.
		tap(new float[] { 40, 20 });
		assertEquals("致谢", dialogTitle());
		mPlayer.button(1);
		assertEquals(Intent.ACTION_VIEW, outside().getAction());
		assertEquals("http://studio.example", outside().getDataString());
		tap(new float[] { 40, 20 });
		mPlayer.button(3);
		assertEquals(0, prefs().getInt("playTimes", -1));
	}

	@Test
	public void twitterAndFacebookIconsOpenTheirPages() {
		launch();
		// The two icons at the bottom right, 45 px apart, each send a view intent out of the app
		// to their page.
		tap(new float[] { 715, 450 });
		assertEquals("http://twitter.com/examplestudio", outside().getDataString());
		tap(new float[] { 760, 450 });
		assertEquals("http://facebook.com/exampleGame", outside().getDataString());
		assertEquals(Intent.ACTION_VIEW, outside().getAction());
	}

	@Test
	public void backWithNothingOpenAsksBeforeExit() {
		launch();
		// Back with nothing open asks first. The neutral button keeps the menu, and the positive
		// button ends it.
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertEquals("退出游戏", dialogTitle());
		mPlayer.button(3);
		assertFalse(mMenu.isFinishing());
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		mPlayer.button(1);
		assertTrue(mMenu.isDestroyed());
	}

	@Test
	public void ratingDialogAtTheSeventhMenuWithItsThreeButtons() {
		// playTimes counts menu launches. From a stored 5, the first launch makes 6 with no
		// dialog, and the second makes 7 and shows the rating dialog. Positive opens the market
		// page and keeps 7. Starting again from a stored 6, negative also keeps 7, while neutral
		// resets the count to 0.
		prefs().edit().putInt("playTimes", 5).commit();
		launch();
		assertNull(mPlayer.dialog());
		mPlayer.close();
		launch();
		assertEquals("给这个游戏评价", dialogTitle());
		mPlayer.button(1);
		assertEquals("market://details?id=dalveLio.killTheZombies", outside().getDataString());
		assertEquals(7, prefs().getInt("playTimes", -1));
		for (final int button : new int[] { 2, 3 }) {
			mPlayer.close();
			prefs().edit().putInt("playTimes", 6).commit();
			launch();
			mPlayer.button(button);
			assertEquals(button == 2 ? 7 : 0, prefs().getInt("playTimes", -1));
		}
	}

	@Test
	public void dailyRewardOncePerDayNeverOnFirstRun() {
		launch();
		assertEquals(0, ShadowToast.shownToastCount());
		mPlayer.close();
		// The first launch stores the day without a reward or toast. With an earlier stored day
		// and 5 stars, the next launch adds 100 and shows a toast. A further launch the same day
		// adds nothing, so one toast stays in all.
		prefs().edit().putString("lastDayPlayed", "1/0/2000").putInt("stars", 5).commit();
		launch();
		assertEquals(105, prefs().getInt("stars", 0));
		assertEquals("Daily reward: +100 Stars!", ShadowToast.getTextOfLatestToast());
		mPlayer.close();
		launch();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(105, prefs().getInt("stars", 0));
	}

	@Test
	public void ownedAllPurchaseIsReappliedWhenTheMenuIsBuilt() {
		launch();
		lockAll();
		mPlayer.close();
		prefs().edit().putBoolean("killthezombies.all", true).commit();
		launch();
		for (final WeaponInfo weapon : WeaponCatalogue.getInstance().getWeaponList().values()) {
			assertEquals(weapon.getUpgrades().getMaxLevel(), weapon.getCurrentLevel());
		}
	}

	@Test
	public void resumeKeepsOneOptionsWindowAndOneBannerAndResumesMusic() {
		launch();
		// Opening the shop pauses the music, and coming back resumes it. A second ad load is
		// logged, yet the layout still holds one banner and the scene one options window touch
		// area, so resuming does not add them twice.
		final ViewGroup layout = mMenu.findViewById(R.id.mainLayout);
		assertEquals(1, banners(layout));
		openSelector();
		tap(new float[] { 600, 45 });
		assertFalse(ResourceManager.getInstance().mMusic.isPlaying());
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertSame(mMenu, mPlayer.front());
		assertTrue(ResourceManager.getInstance().mMusic.isPlaying());
		assertEquals(2, logged("loadAd"));
		assertEquals(1, banners(layout));
		int windows = 0;
		for (final ITouchArea area : mMenu.getEngine().getScene().getTouchAreas()) {
			windows += area instanceof OptionsWindow ? 1 : 0;
		}
		assertEquals(1, windows);

		// Back closes the selector. With the options open the banner is invisible; switching full
		// effects off and closing the options makes it visible again.
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		tap(TAB_CLOSED);
		final View banner = Fields.get(mMenu, "adView");
		assertEquals(View.INVISIBLE, banner.getVisibility());
		tap(FX);
		assertFalse(prefs().getBoolean("background", true));
		tap(TAB_OPEN);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	/**
	 * Counts only the layout's direct children that are ad views; nested ones are not counted.
	 */
	private static int banners(final ViewGroup pLayout) {
		int count = 0;
		for (int i = 0; i < pLayout.getChildCount(); i++) {
			count += pLayout.getChildAt(i) instanceof AdView ? 1 : 0;
		}
		return count;
	}
}
