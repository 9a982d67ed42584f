/*
 * Shop entry, priced as free, that opens a social page and pays the player stars for it. No
 * Billing object goes to the parent. startPurchase records the item as taken in UserData and opens
 * the page through the activity held in PurchaseResourceManager. It then adds 1000 stars two
 * seconds later on a background thread.
 */
package dalveLio.killTheZombies.shop.purchases.Items.free;

import android.content.Intent;
import android.net.Uri;

import dalveLio.killTheZombies.R;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.shop.purchases.Items.PurchaseItem;
import dalveLio.killTheZombies.shop.purchases.PurchaseResourceManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.andengine.opengl.texture.region.ITextureRegion;

public class ItemFacebook extends PurchaseItem{

	/**
	 * Key that getId returns and under which UserData records that this reward was taken.
	 */
	public static final String ID = "RATE_FACEBOOK";
	
	public ItemFacebook() {
		super(null);
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public ITextureRegion getTextureRegionIcon() {
		return PurchaseResourceManager.facebook;
	}

	@Override
	public String getTitle() {
		return ResourceManager.getInstance().getActivity().getString(R.string.facebook);
	}

	@Override
	public String getPrice() {
		return ResourceManager.getInstance().getActivity().getString(R.string.free);
	}

	@Override
	public void startPurchase() {
		// The flag is stored before the page opens, so it is recorded whatever the player does on
		// the page.
		UserData.getInstance().setPurchased(getId(), true);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/sampledev"));
		PurchaseResourceManager.mActivity.startActivity(browserIntent);
		
		//GIVE STARS
		ScheduledExecutorService exec = Executors.newScheduledThreadPool(1);
		// One-shot task that runs on the pool's single thread, not the UI thread. After the
		// two-second delay a balance of 3200 stars becomes 4200.
		exec.schedule(new Runnable() {
		   public void run() {
				UserData.getInstance().setStars(UserData.getInstance().getStars() + 1000);
		   }
		}, 2, TimeUnit.SECONDS);
		// The task still runs; the thread ends after it.
		exec.shutdown();
	
	}

}
