/*
 * Paid one-time item bought through PurchaseActivity's shared billing object with requestPurchase.
 * On completion it records its id in UserData, reports to PocketChange and shows a toast. It
 * grants no stars itself. PurchaseAll sets the same id, so buying that item also yields this flag.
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

public class StarsClooner  extends PurchaseItem implements IPurchaseCompletedListener {

	public StarsClooner(Billing pBilling) {
		super(pBilling);
	}

	@Override
	public String getId() {
		return "killthezombies.doublestars";
	}

	@Override
	public ITextureRegion getTextureRegionIcon() {
		return PurchaseResourceManager.starCloner;
	}

	@Override
	public void startPurchase() {
		// Passes the same literal that getId returns, so the requested id and the stored flag
		// match.
		PurchaseActivity.mBillingPurchase.requestPurchase("killthezombies.doublestars",this);
	}

    @Override
    public void onPurchaseCompleted() {
            Log.v("KillTheZombies", "4. Double coins purchased");
            // Storing this flag is the only state change made here. The x2 in the toast is not
            // applied in this method.
            UserData.getInstance().setPurchased(getId(),true);
            PocketChange.grantReward("in-app_purchase", 1);
            showToast("All coins count x2 now!");
    }
}
