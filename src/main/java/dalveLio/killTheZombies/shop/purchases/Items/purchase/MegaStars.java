/*
 * Paid star pack bought as a consumable through the shared billing object in PurchaseActivity. The
 * billing object calls back onPurchaseCompleted, which adds 100000 stars, turns ads off, reports
 * the purchase to PocketChange and shows a toast.
 */
package dalveLio.killTheZombies.shop.purchases.Items.purchase;

import android.util.Log;

import com.pocketchange.android.PocketChange;

import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.billing.Billing;
import dalveLio.killTheZombies.shop.purchases.Items.PurchaseItem;
import dalveLio.killTheZombies.shop.purchases.PurchaseActivity;
import dalveLio.killTheZombies.shop.purchases.PurchaseResourceManager;

import net.gloobus.billing.IPurchaseCompletedListener;

import org.andengine.opengl.texture.region.ITextureRegion;

public class MegaStars extends PurchaseItem implements IPurchaseCompletedListener {

	public MegaStars(Billing pBilling) {
		super(pBilling);
	}

	@Override
	public String getId() {
		return "killthezombies.megastars";
	}

	@Override
	public ITextureRegion getTextureRegionIcon() {
		return PurchaseResourceManager.megaStars;
	}

	@Override
	public void startPurchase() {
		// Passes this object as the completion listener, so a successful purchase comes back to
		// onPurchaseCompleted below.
		PurchaseActivity.mBillingPurchase.requestPurchaseConsumable(getId(),this);
	}

	@Override
	public void onPurchaseCompleted() {
		Log.v("KillTheZombies", "4. Mega Stars purchased");
		// The toast's "100.000" is 100000 stars. A balance of 2500 becomes 102500.
		UserData.getInstance().setStars(UserData.getInstance().getStars() + 100000);
		// Besides the stars, this pack records the no-ads id and disables ads straight away.
		UserData.getInstance().setPurchased("killthezombies.noads",true);
		UserData.getInstance().setAdsEnabled(false);
		PocketChange.grantReward("in-app_purchase", 1);
		showToast("100.000 more stars!!");
	}
}
