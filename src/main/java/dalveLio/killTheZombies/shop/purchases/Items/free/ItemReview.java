/*
 * Free shop entry that sends the player to this game's store listing and rewards them with 1500
 * stars. startPurchase sets the purchased flag under RATE_REVIEW and starts a view intent from
 * PurchaseResourceManager's activity. It then schedules the star grant two seconds later on a
 * single background thread, which is shut down once its one task is done.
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

public class ItemReview  extends PurchaseItem{

	public ItemReview() {
		super(null);
	}

	/**
	 * Key that getId returns and under which UserData stores the taken flag.
	 */
	public static final String ID = "RATE_REVIEW";
	
	@Override
	public String getId() {
		return ID;
	}

	@Override
	public ITextureRegion getTextureRegionIcon() {
		return PurchaseResourceManager.review;
	}

	@Override
	public String getTitle() {
		return ResourceManager.getInstance().getActivity().getString(R.string.review);
	}

	@Override
	public String getPrice() {
		return ResourceManager.getInstance().getActivity().getString(R.string.free);
	}

	@Override
	public void startPurchase() {
		UserData.getInstance().setPurchased(getId(), true);
		// A market-scheme URI naming this game's package, so the view intent targets its store
		// page rather than a web page.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dalveLio.killTheZombies"));
		PurchaseResourceManager.mActivity.startActivity(browserIntent);
		
		//GIVE STARS
		ScheduledExecutorService exec = Executors.newScheduledThreadPool(1);
		// Runs off the UI thread after two seconds. A balance of 500 becomes 2000, since the
		// current stars are read and the sum is written back.
		exec.schedule(new Runnable() {
		   public void run() {
				UserData.getInstance().setStars(UserData.getInstance().getStars() + 1500);
		   }
		}, 2, TimeUnit.SECONDS);
		// The task still runs; the thread ends after it.
		exec.shutdown();
	}

}
