package dalveLio.killTheZombies.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import net.robotmedia.billing.Store;
import net.robotmedia.billing.model.Transaction;

import dalveLio.killTheZombies.GameTest;
import dalveLio.killTheZombies.MenuActivity;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.shop.ShopActivityTest;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponInfo;

/**
 * What Billing grants when the store reports a purchase paid, which only a test may do. The billing
 * stand-in keeps every observer a menu ever registered (also those of earlier tests): a grant must still
 * come once per order.
 */
public class BillingTest extends GameTest {

	@Before
	public void start() {
		ShopActivityTest.startMenu(mPlayer, 5);
	}

	private void reportPaid(final String pOrder, final String pProduct) {
		Store.report(mPlayer.front(), new Transaction(pOrder, pProduct, Transaction.PurchaseState.PURCHASED));
		mPlayer.waitSeconds(0.05);
	}

	/** The store reports one order paid twice: the grant and its message come once. */
	private void reportPaidTwice(final String pProduct, final String pMessage) {
		reportPaid("order-1", pProduct);
		reportPaid("order-1", pProduct);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(pMessage, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void starterPackAddsTenThousandStarsOncePerOrder() {
		reportPaidTwice(Billing.PURCHASE_STARS, "10.000 more stars!!");
		assertEquals(10005, UserData.getInstance().getStars());
		// a later menu has its own Billing: the order is still not granted again, a new one is
		mPlayer.launch(MenuActivity.class);
		reportPaid("order-1", Billing.PURCHASE_STARS);
		assertEquals(10005, UserData.getInstance().getStars());
		reportPaid("order-2", Billing.PURCHASE_STARS);
		assertEquals(20005, UserData.getInstance().getStars());
	}

	@Test
	public void superPackAddsFiftyThousandStars() {
		reportPaidTwice(Billing.PURCHASE_SUPER_STARS, "50.000 more stars!!");
		assertEquals(50005, UserData.getInstance().getStars());
	}

	@Test
	public void starClonerDoublesStars() {
		reportPaidTwice(Billing.PURCHASE_STARS_CLONER, "All coins count x2 now!");
		assertTrue(UserData.getInstance().areDoubleStarsEnabled());
		assertTrue(UserData.getInstance().isPurchased(Billing.PURCHASE_STARS_CLONER));
	}

	@Test
	public void noAdsLetsAdsBeTurnedOff() {
		UserData.getInstance().setAdsEnabled(false);
		assertTrue(UserData.getInstance().areAdsEnabled());
		reportPaidTwice(Billing.PURCHASE_NO_ADS, "You can disable ads now");
		assertTrue(UserData.getInstance().isPurchased(Billing.PURCHASE_NO_ADS));
		UserData.getInstance().setAdsEnabled(false);
		assertFalse(UserData.getInstance().areAdsEnabled());
	}

	@Test
	public void allWeaponsAtTheirTopLevel() {
		reportPaidTwice(Billing.PURCHASE_ALL, "ALL UNLOCKED AT MAX LEVEL");
		assertTrue(UserData.getInstance().isPurchased(Billing.PURCHASE_ALL));
		WeaponCatalogue.getInstance().InitWeapons();
		for (final WeaponInfo weapon : WeaponCatalogue.getInstance().getWeaponList().values()) {
			assertEquals(weapon.getName(), weapon.getUpgrades().getMaxLevel(), weapon.getCurrentLevel());
		}
	}
}
