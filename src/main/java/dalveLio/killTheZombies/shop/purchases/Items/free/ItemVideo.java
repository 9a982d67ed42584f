/*
 * Free shop entry that plays a rewarded video through Vungle when one is ready, and otherwise
 * tells the player to retry. Any reward is handled by the listener kept in PurchaseActivity. No
 * flag or stars are set here.
 */
package dalveLio.killTheZombies.shop.purchases.Items.free;

import com.vungle.sdk.VunglePub;

import dalveLio.killTheZombies.R;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.shop.purchases.Items.PurchaseItem;
import dalveLio.killTheZombies.shop.purchases.PurchaseActivity;
import dalveLio.killTheZombies.shop.purchases.PurchaseResourceManager;

import org.andengine.opengl.texture.region.ITextureRegion;

public class ItemVideo extends PurchaseItem{

	public ItemVideo() {
		super(null);
	}
	public static final String ID = "FREE_VIDEO";
	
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
		return ResourceManager.getInstance().getActivity().getString(R.string.video);
	}

	@Override
	public String getPrice() {
		return ResourceManager.getInstance().getActivity().getString(R.string.free);
	}

	@Override
	public void startPurchase() {
				
		// Gates the whole flow, so with no video ready no listener is set and only the toast
		// appears.
		if(VunglePub.isVideoAvailable(true)){
			// Set before the advert is displayed so that its events go to PurchaseActivity's
			// listener.
			VunglePub.setEventListener(PurchaseActivity.mVungleListener);
			VunglePub.displayIncentivizedAdvert(false);
		}else{
			// Message for the case where isVideoAvailable returned false.
			showToast("No video available, try it later");
		}
	}

}
