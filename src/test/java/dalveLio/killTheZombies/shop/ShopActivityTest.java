/*
 * Drives the weapon shop, opened from the menu's level selector, and checks its scrolling list,
 * details panel, buy button and star count. Tests set stars and weapon levels directly on UserData
 * and WeaponCatalogue before opening the shop. They then read private panel fields by reflection
 * through Fields, and details() squeezes what the panel shows into one pipe-separated string.
 * Vertical drags on the left list move rows under a centre arrow, and the row under the arrow
 * drives both the details and the buy button.
 */
package dalveLio.killTheZombies.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

import android.app.Activity;
import android.view.KeyEvent;

import dalveLio.killTheZombies.GameTest;
import dalveLio.killTheZombies.Fields;
import dalveLio.killTheZombies.MenuActivity;
import dalveLio.killTheZombies.Player;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.shop.purchases.PurchaseActivity;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

/** The weapon shop, opened from the level selector's "buy upgrades" button. */
public class ShopActivityTest extends GameTest {
	/**
	 * Text shown for a weapon with no level set, both as its row label and as the details name.
	 */
	private static final String LOCKED = "未解锁";
	private ShopActivity mShop;

	/** Starts the menu with the given stars. */
	public static void startMenu(final Player pPlayer, final int pStars) {
		pPlayer.launch(MenuActivity.class);
		UserData.getInstance().setStars(pStars);
	}

	/** Opens the level selector; its button at (pX, pY) then opens the screen it starts. */
	public static Activity openFromSelector(final Player pPlayer, final float pX, final float pY) {
		pPlayer.waitSeconds(1);
		pPlayer.tap(660, 127);
		pPlayer.waitSeconds(1);
		pPlayer.tap(pX, pY);
		return pPlayer.front();
	}

	private void open() {
		mShop = (ShopActivity) openFromSelector(mPlayer, 600, 45);
	}

	private static WeaponCatalogue catalogue() {
		return WeaponCatalogue.getInstance();
	}

	/** Drags the list from the box centre by pDy and lets it go. */
	private void drag(final float pDy) {
		mPlayer.down(100, 250);
		mPlayer.move(100, 250 + pDy);
		mPlayer.up(100, 250 + pDy);
	}

	private String text(final String pField) {
		return ((Text) Fields.get(panel(), pField)).getText().toString();
	}

	private DescriptionTemplate panel() {
		return Fields.get(mShop, "descriptionTemplate");
	}

	/** What the details panel shows: name | label | price | price star | upgrade stars on the icon. */
	private String details() {
		final Sprite icon = Fields.get(panel(), "itemIcon");
		return text("weaponName") + "|" + text("purchaseType") + "|" + text("weaponCost") + "|"
				+ ((Sprite) Fields.get(panel(), "star")).isVisible() + "|" + icon.getChildCount();
	}

	@Test
	public void opensWithListDetailsButtonsAndStars() {
		startMenu(mPlayer, 1234);
		catalogue().getWeaponInfo(0).updateLevel(1);
		catalogue().getWeaponInfo(3).updateLevel(0);
		open();
		final Rectangle strip = Fields.get(Fields.get(mShop, "scrollBox"), "buttonBackground");
		assertEquals(catalogue().getWeaponNumber(), strip.getChildCount());
		for (int row = 0; row < strip.getChildCount(); row++) {
			final IEntity rect = strip.getChildByIndex(row);
			final String label = ((Text) rect.getChildByIndex(0)).getText().toString();
			assertEquals(row == 0 ? "手榴弹" : row == 3 ? "Time Stop" : LOCKED, label);
			// Rows stack 41 px apart, starting at scene y 97.
			assertEquals(97 + 41 * row, rect.convertLocalToSceneCoordinates(0, 0)[1], 0.01f);
		}
		// the fourth row lies under the centre arrow, so its details show
		assertEquals("Time Stop|购买|1000|true|0", details());
		assertEquals("1234", ((Text) Fields.get(mShop, "mStarText")).getText().toString());
		assertEquals(5, mShop.getEngine().getScene().getTouchAreas().size());
	}

	@Test
	public void draggingTheListShowsTheRowUnderTheArrowAndSettles() {
		startMenu(mPlayer, 0);
		catalogue().getWeaponInfo(0).updateLevel(3);
		catalogue().getWeaponInfo(1).updateLevel(0);
		catalogue().getWeaponInfo(2).updateLevel(2);
		open();
		// On open the arrow rests on row 3, which has no level here, so the panel is blank with no
		// price star.
		assertEquals(LOCKED + "|||false|0", details());
		mPlayer.down(100, 250);
		// Each +41 px brings the previous row under the arrow: +41 shows row 2 and +82 shows row
		// 1; releasing at +135 settles on row 0.
		mPlayer.move(100, 291);
		assertEquals("手枪|下一个升级|2000|true|1", details());
		assertEquals("当前升级:\n6 次射击. 2 秒重载", text("currentUpgradeText"));
		assertEquals("下一个升级:\n10 次射击. 1 秒重载", text("nextUpgradeText"));
		mPlayer.move(100, 332);
		assertEquals("书本|购买|0|true|0", details());
		assertEquals("", text("currentUpgradeText"));
		mPlayer.move(100, 385);
		mPlayer.up(100, 385);
		mPlayer.waitSeconds(1);
		final Rectangle strip = Fields.get(Fields.get(mShop, "scrollBox"), "buttonBackground");
		// Released past row 0, the strip snaps to y 220 instead of staying where the finger left
		// it.
		assertEquals(220, strip.getY(), 0.01f);
		assertEquals("手榴弹|最大升级||false|2", details());
		assertEquals("当前升级:\n200 force and 200 radius", text("currentUpgradeText"));
		assertEquals("", text("nextUpgradeText"));

		// the description text follows the finger, and eases back when let go
		final Rectangle texts = Fields.get(panel(), "descriptionTextBgSprite");
		// A -60 drag on the panel moves the description box by exactly 60 px; after release it
		// eases back, ending no lower than y 195.
		final float y = texts.getY();
		mPlayer.down(500, 300);
		mPlayer.move(500, 240);
		assertEquals(y - 60, texts.getY(), 0.01f);
		mPlayer.up(500, 240);
		mPlayer.waitSeconds(1);
		assertTrue(texts.getY() > y - 60 && texts.getY() <= 195);
		// Dragged far up, long details ease back until their last line rests on the panel's bottom.
		drag(-82);
		mPlayer.waitSeconds(1);
		assertEquals("手枪|下一个升级|2000|true|1", details());
		mPlayer.down(500, 300);
		for (int at = 280; at >= 100; at -= 20) {
			mPlayer.move(500, at);
		}
		mPlayer.up(500, 100);
		mPlayer.waitSeconds(3);
		final Text last = Fields.get(panel(), "nextUpgradeText");
		assertEquals(347, last.convertLocalToSceneCoordinates(0, last.getHeight())[1], 3);
	}

	@Test
	public void buyButtonUpgradesWithStarsAndRefusesOtherwise() {
		startMenu(mPlayer, 3500);
		catalogue().getWeaponInfo(0).updateLevel(1);
		catalogue().getWeaponInfo(2).updateLevel(1);
		open();
		final Text status = Fields.get(mShop, "mText");
		// Play count before any purchase, so the test can prove that exactly one purchase plays
		// the sound.
		final int sounds = ResourceManager.getInstance().mBuySound.getPlayCount();
		// At open the arrow is on row 3, which has no level set, so buying is refused.
		mPlayer.tap(715, 450);
		assertEquals("武器未解锁", status.getText().toString());

		// Three rows up is the grenade at level 1. Buying costs 1000 (3500 to 2500), stores level
		// 2 under its name and plays the sound once. The next buy costs 2000 and reaches the
		// maximum, after which a tap only reports it.
		drag(123);
		mPlayer.tap(715, 450);
		assertEquals("武器已购买!", status.getText().toString());
		assertEquals(2500, UserData.getInstance().getStars());
		assertEquals(2, UserData.getInstance().getSettings().getInt("手榴弹", -1));
		assertEquals(sounds + 1, ResourceManager.getInstance().mBuySound.getPlayCount());
		assertEquals("2500", ((Text) Fields.get(mShop, "mStarText")).getText().toString());
		assertEquals("手榴弹|下一个升级|2000|true|1", details());
		mPlayer.tap(715, 450);
		assertEquals(500, UserData.getInstance().getStars());
		assertEquals("手榴弹|最大升级||false|2", details());
		mPlayer.tap(715, 450);
		assertEquals("最大升级", status.getText().toString());

		// Two rows back is weapon 2 at level 1, which costs more than the 500 stars left, so
		// neither stars nor level change.
		drag(-82);
		mPlayer.tap(715, 450);
		assertEquals("星星不足!", status.getText().toString());
		assertEquals(500, UserData.getInstance().getStars());
		assertEquals(1, catalogue().getWeaponCurrentLevel(2));

		// the game builds its weapons from what is stored
		catalogue().InitWeapons();
		// Rebuilding from stored settings keeps the bought level 3 and the unchanged level 1.
		assertEquals(3, catalogue().getWeaponCurrentLevel(0));
		assertEquals(1, catalogue().getWeaponCurrentLevel(2));
	}

	@Test
	public void getMoreStarsOpensPurchasesAndBackLeavesToTheMenu() {
		startMenu(mPlayer, 0);
		open();
		// Opens the purchases screen; each back key then pops one activity, from purchases to shop
		// to menu.
		mPlayer.tap(515, 442);
		assertTrue(mPlayer.front() instanceof PurchaseActivity);
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertTrue(mPlayer.front() instanceof ShopActivity);
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertTrue(mPlayer.front() instanceof MenuActivity);
	}
}
