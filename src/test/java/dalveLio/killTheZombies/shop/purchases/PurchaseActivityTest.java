package dalveLio.killTheZombies.shop.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import android.view.KeyEvent;

import dalveLio.killTheZombies.GameTest;
import dalveLio.killTheZombies.MenuActivity;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.shop.ShopActivityTest;

/** The purchase screen, opened from the level selector's "get more stars" button. */
public class PurchaseActivityTest extends GameTest {
	/**
	 * Product ids in row order, top to bottom; the second test expects the billing requests in
	 * exactly this order.
	 */
	private static final String[] PRODUCTS = { "killthezombies.doublestars", "killthezombies.stars", "killthezombies.superstars2", "killthezombies.all" };

	private void open(final int pStars) {
		ShopActivityTest.startMenu(mPlayer, pStars);
	}

	@Test
	public void showsTitleStarsAndRowsWithPricesOrPurchased() {
		open(1234);
		// Enabled before the screen opens, so the first row shows purchased instead of a price.
		UserData.getInstance().enableDoubleStars();
		assertTrue(ShopActivityTest.openFromSelector(mPlayer, 350, 45) instanceof PurchaseActivity);
		final String screen = mPlayer.show();
		assertTrue(screen, screen.contains("\"GET MORE STARS\"\n  text scene (536,7) \"1234\"\n"));
		assertTrue(screen, screen.contains("(160,117) \"STAR CLONER (Each star counts x2)\"\n  text scene (531,117) \"purchased\"\n"));
		assertTrue(screen, screen.contains("(160,211) \"STARTER PACK (10.000 Stars)\"\n  text scene (627,211) \"$0.99\"\n"));
		assertTrue(screen, screen.contains("(160,305) \"SUPER PACK (50.000 Stars)\"\n  text scene (627,305) \"$2.99\"\n"));
		assertTrue(screen, screen.contains("(160,399) \"UNLOCK ALL WEAPONS AT MAX LEVEL\"\n  text scene (627,399) \"$5.99\"\n"));
	}

	@Test
	public void eachRowAsksBillingForItsProductAndTheUnpaidAnswerGrantsNothing() {
		open(100);
		ShopActivityTest.openFromSelector(mPlayer, 350, 45);
		for (int row = 0; row < 4; row++) {
			// Taps 17 below each row's title: y is 134, 228, 322 and 416, against titles at 117,
			// 211, 305 and 399, which are 94 apart.
			mPlayer.tap(400, 134 + 94 * row);
		}
		// substring(16) drops the 16-character "requestPurchase " prefix, leaving the product id.
		final List<String> requests = ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("requestPurchase ")).map(l -> l.msg.substring(16)).collect(Collectors.toList());
		assertEquals(List.of(PRODUCTS), requests);
		assertEquals(4, ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("purchase cancelled: ")).count());
		assertTrue(mPlayer.front() instanceof PurchaseActivity);
		// Cancelled answers must leave the stars and every purchase flag as they were.
		assertEquals(100, UserData.getInstance().getStars());
		for (final String product : PRODUCTS) {
			assertFalse(UserData.getInstance().isPurchased(product));
		}
		assertFalse(UserData.getInstance().areDoubleStarsEnabled());
	}

	@Test
	public void backLeavesTheScreen() {
		open(0);
		ShopActivityTest.openFromSelector(mPlayer, 350, 45);
		mPlayer.key(KeyEvent.KEYCODE_BACK);
		assertTrue(mPlayer.front() instanceof MenuActivity);
	}
}
