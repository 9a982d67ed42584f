/*
 * Adapts the static Vungle SDK to BaseAdNetwork without keeping any ad object. Availability is
 * read from the SDK on each call, and prepareAd only sets the base flag. displayAd expects a
 * Vungle event listener as its parameter and casts it before playing the video with sound on.
 * Lifecycle calls reach the SDK only after init.
 */
package dalveLio.killTheZombies.ThirdParty.Ads;

import android.app.Activity;
import android.util.Log;

import com.vungle.sdk.VunglePub;

public class VungleAds extends BaseAdNetwork{
	 
	// ===========================================================
	// Constructors
	// ===========================================================
	public VungleAds(Activity pActivity) {
		super(pActivity);
	}
	 
	public void init(final String pVungleID) {
		if (mActivity != null) {
			VunglePub.init(mActivity, pVungleID); //Init Vungle SDK
			mIsInitialized = true;
		}
		else Log.e(TAG, "Ad manager not initialized");	
	}
	
	@Override
	protected String getAdNetworkName() {
		return "Vungle";
	}

	// ===========================================================
	// Methods
	// ===========================================================
	
	@Override
	public void testMode(boolean mode) {
	}

	@Override
	public void prepareAd() {
		// The base fetchAd calls this only while the flag is false, so once set, later fetches
		// skip until a show clears it.
		mIsAdAvailable = true; // no need to prepare
	}

	@Override
	public boolean displayAd(Object pVungleEventListener) {
		boolean adShown = false;
		// Passes mTestMode to the SDK query, the same query isAdAvailable below makes.
		if(VunglePub.isVideoAvailable(mTestMode)){
			
			// A parameter of any other type throws ClassCastException here; null passes the cast.
			VunglePub.setEventListener((VunglePub.EventListener) pVungleEventListener);
			VunglePub.setSoundEnabled(true);
			VunglePub.displayAdvert();
			adShown = true;
		}
		return adShown;
	}

	@Override
	public void hide() {
		
	}

	@Override
	public boolean shouldEnableFastResume() {
		return true;
	}

	@Override
	public boolean isAdAvailable() {
		return VunglePub.isVideoAvailable(mTestMode);
	}
	
	@Override
	public void onPause() {
		if(mIsInitialized)
			VunglePub.onPause();
	}

	@Override
	public void onResume() {
		if(mIsInitialized)
			VunglePub.onResume();
	}

	
}
