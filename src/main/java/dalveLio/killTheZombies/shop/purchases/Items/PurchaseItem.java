/*
 * Base for shop items sold through Billing. Subclasses supply the product id, the icon and how a
 * purchase starts. This class fetches the SkuDetails for that id on the first call to getTitle or
 * getPrice and caches them. Whether the item is owned is read from UserData by the same id.
 * showToast can be called from any thread because it posts the Toast to the activity's UI thread.
 */
package dalveLio.killTheZombies.shop.purchases.Items;

import android.widget.Toast;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.billing.Billing;

import net.gloobus.billing.util.SkuDetails;

import org.andengine.opengl.texture.region.ITextureRegion;

public abstract class PurchaseItem {
	
	/**
	 * Stays null until Billing returns details. A null result keeps it null, so every later
	 * getTitle or getPrice call asks Billing again.
	 */
	private SkuDetails mSkuDetails;
	private Billing mBilling;
	
	public PurchaseItem(Billing pBilling) {
		mBilling = pBilling;
	}
	
	public abstract String getId();
	public abstract ITextureRegion getTextureRegionIcon(); 
	
	public abstract void startPurchase();
	
	public String getTitle() {
		if (mSkuDetails==null) {
			obtainDetails();
		}
		// Placeholder text is returned while the details are still unavailable. getPrice does the
		// same with "---".
		return (mSkuDetails == null) ? "Not ready yet" : mSkuDetails.getTitle();
	}
	
	public String getPrice() {
		if (mSkuDetails==null) {
			obtainDetails();
		}
		return (mSkuDetails == null) ? "---" : mSkuDetails.getPrice();
	}
	private void obtainDetails() {
		mSkuDetails = mBilling.requestSKUDetails(getId());
	}
	
	public boolean isPurchased() {
		return UserData.getInstance().isPurchased(getId());
	}
	
	public void showToast(final String text) {
		// Android Toasts must be shown on the UI thread, so the call is wrapped in runOnUiThread.
		ResourceManager.getInstance().getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ResourceManager.getInstance().getActivity(), text, Toast.LENGTH_LONG).show();
			}
		});
	}

}
