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

/**
 * Free entry that opens a prefilled status link and adds 1000 stars about 2 seconds later. It
 * passes null to the parent since it needs no billing object.
 */
public class ItemTwitter extends PurchaseItem{

	public ItemTwitter() {
		super(null);
	}
	public static final String ID = "RATE_TWITTER";
	
	@Override
	public String getId() {
		return ID;
	}

	@Override
	public ITextureRegion getTextureRegionIcon() {
		return PurchaseResourceManager.twitter;
	}

	@Override
	public String getTitle() {
		return ResourceManager.getInstance().getActivity().getString(R.string.twitter);
	}

	@Override
	public String getPrice() {
		return ResourceManager.getInstance().getActivity().getString(R.string.free);
	}

	@Override
	public void startPurchase() {
		// Set before startActivity, so if that call throws, the entry stays marked purchased while
		// the stars below are never scheduled.
		UserData.getInstance().setPurchased(getId(), true);
		
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com?status=I%20love%20%23KillTheZombies%20game%20by%20%40sampledev%20www.sampledev.example"));
		PurchaseResourceManager.mActivity.startActivity(browserIntent);
		
		//GIVE STARS
		ScheduledExecutorService exec = Executors.newScheduledThreadPool(1);
		// Single delayed task on its own thread. Example: 5000 stored when it runs becomes 6000.
		exec.schedule(new Runnable() {
		   public void run() {
				UserData.getInstance().setStars(UserData.getInstance().getStars() + 1000);
		   }
		}, 2, TimeUnit.SECONDS);
		// The task still runs; the thread ends after it.
		exec.shutdown();
		
	}

}
