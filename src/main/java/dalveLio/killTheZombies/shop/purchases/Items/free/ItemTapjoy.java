/*
 * Free shop entry that opens the Tapjoy offer wall. Unlike the other free items, startPurchase
 * neither sets a purchased flag nor adds stars itself. Any reward is left to the earned-points
 * notifier that PurchaseActivity holds.
 */
package dalveLio.killTheZombies.shop.purchases.Items.free;

import com.tapjoy.TapjoyConnect;

import dalveLio.killTheZombies.R;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.shop.purchases.Items.PurchaseItem;
import dalveLio.killTheZombies.shop.purchases.PurchaseActivity;
import dalveLio.killTheZombies.shop.purchases.PurchaseResourceManager;

import org.andengine.opengl.texture.region.ITextureRegion;

public class ItemTapjoy extends PurchaseItem{
	
	public ItemTapjoy() {
		super(null);
	}
	/**
	 * Returned by getId. startPurchase never stores a purchased flag under this key.
	 */
	public static final String ID = "RATE_TAPJOY";
	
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
		return ResourceManager.getInstance().getActivity().getString(R.string.tapjoy);
	}

	@Override
	public String getPrice() {
		return ResourceManager.getInstance().getActivity().getString(R.string.free);
	}

	@Override
	public void startPurchase() {
		
		// The notifier is registered before the offer wall opens, so points earned there reach
		// PurchaseActivity's listener.
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(PurchaseActivity.mTapjoyListenerPurchase);
		
		// Shows the offer wall. Control returns here at once, with no reward granted.
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
		
	}
}
