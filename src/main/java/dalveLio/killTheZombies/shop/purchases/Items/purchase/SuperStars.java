/*
 * Middle-sized paid star pack, requested as a consumable through PurchaseActivity's shared billing
 * object. onPurchaseCompleted adds 50000 stars, reports to PocketChange and shows a toast. It
 * stores no purchased flag.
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

public class SuperStars  extends PurchaseItem implements IPurchaseCompletedListener{

	public SuperStars(Billing pBilling) {
		super(pBilling);
	}

	@Override
	public String getId() {
		// Billing id sent with the request. Unlike the other items, it differs from the class name
		// pattern and carries a trailing 2.
		return "killthezombies.superstars2";
	}

	@Override
	public ITextureRegion getTextureRegionIcon() {
		return PurchaseResourceManager.superStars;
	}

	@Override
	public void startPurchase() {
	// This object is the listener, so completion calls onPurchaseCompleted.
	PurchaseActivity.mBillingPurchase.requestPurchaseConsumable(getId(),this);
	}

	@Override
	public void onPurchaseCompleted() {
		Log.v("KillTheZombies", "4. Super Stars purchased");
		// The toast's "50.000" is 50000 stars. A balance of 1200 becomes 51200.
		UserData.getInstance().setStars(UserData.getInstance().getStars() + 50000);
		PocketChange.grantReward("in-app_purchase", 1);
		showToast("50.000 more stars!!");		
	}
}
