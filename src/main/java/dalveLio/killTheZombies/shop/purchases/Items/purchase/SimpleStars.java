/*
 * Smallest paid star pack, requested as a consumable through PurchaseActivity's shared billing
 * object. onPurchaseCompleted, called back on success, adds 10000 stars, reports the purchase to
 * PocketChange and shows a toast. No purchased flag is stored.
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

public class SimpleStars extends PurchaseItem implements IPurchaseCompletedListener{

	public SimpleStars(Billing pBilling) {
		super(pBilling);
	}

	@Override
	public String getId() {
		return "killthezombies.stars";
	}

	@Override
	public ITextureRegion getTextureRegionIcon() {
		return PurchaseResourceManager.stars;
	}

	@Override
	public void startPurchase() {
		// Passes itself as the listener, so completion arrives in onPurchaseCompleted.
		PurchaseActivity.mBillingPurchase.requestPurchaseConsumable(getId(),this);
	}

	@Override
	public void onPurchaseCompleted() {
		Log.v("KillTheZombies", "4. Stars purchased");
		// The toast's "10.000" is 10000 stars. A balance of 750 becomes 10750.
		UserData.getInstance().setStars(UserData.getInstance().getStars() + 10000);
		// Each of the paid items shown reports the same reward name with count 1.
		PocketChange.grantReward("in-app_purchase", 1);
		showToast("10.000 more stars!!");
	}
}
