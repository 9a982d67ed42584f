/*
 * Paid unlock-everything item bought through PurchaseActivity's shared billing object with
 * requestPurchase, not the consumable request that the star packs use. On completion it unlocks
 * every weapon at max level and records its own id. It also records the no-ads and double-stars
 * ids, disables ads, reports to PocketChange and shows a toast.
 */
package dalveLio.killTheZombies.shop.purchases.Items.purchase;

import android.util.Log;

import com.pocketchange.android.PocketChange;

import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.billing.Billing;
import dalveLio.killTheZombies.shop.purchases.Items.PurchaseItem;
import dalveLio.killTheZombies.shop.purchases.PurchaseActivity;
import dalveLio.killTheZombies.shop.purchases.PurchaseResourceManager;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import net.gloobus.billing.IPurchaseCompletedListener;

import org.andengine.opengl.texture.region.ITextureRegion;

public class PurchaseAll extends PurchaseItem implements IPurchaseCompletedListener{

	public PurchaseAll(Billing pBilling) {
		super(pBilling);
	}

	@Override
	public String getId() {
		return "killthezombies.all";
	}

	@Override
	public ITextureRegion getTextureRegionIcon() {
		return PurchaseResourceManager.unlockAll;
	}

	@Override
	public void startPurchase() {
		// This object is the completion listener, so a successful purchase ends in
		// onPurchaseCompleted.
		PurchaseActivity.mBillingPurchase.requestPurchase(getId(),this);
		
	}

	@Override
	public void onPurchaseCompleted() {
		Log.v("KillTheZombies", "4. All unlocked");
		WeaponCatalogue.getInstance().unlockAllAtMaxLevel();
		UserData.getInstance().setPurchased(getId(),true);
		// Marks the ids of the separate no-ads item and of StarsClooner as bought too. A player
		// who owns this item then also holds those two flags.
		UserData.getInstance().setPurchased("killthezombies.noads",true);
		UserData.getInstance().setPurchased("killthezombies.doublestars",true);
		// Turns ads off at once, in addition to the stored no-ads flag.
		UserData.getInstance().setAdsEnabled(false);
		PocketChange.grantReward("in-app_purchase", 1);
		showToast("ALL UNLOCKED AT MAX LEVEL");		
	}
	
	
}
