/*
 * Adapts the RevMob SDK to BaseAdNetwork. initRevmob starts the SDK and marks the network
 * initialized. prepareAd creates a fullscreen ad with this object as its listener, and the SDK's
 * received and not-received callbacks set the shared availability flag. displayAd and hide act on
 * the most recently created fullscreen object, while the other listener callbacks and the
 * lifecycle hooks do nothing.
 */
package dalveLio.killTheZombies.ThirdParty.Ads;

import android.app.Activity;
import android.util.Log;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.RevMobTestingMode;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevmobAds extends BaseAdNetwork implements RevMobAdsListener{

	// ===========================================================
	// Fields
	// ===========================================================
	public static RevMob mRevMob;
	/**
	 * This is null until the first prepareAd, and each prepareAd replaces it. displayAd and hide
	 * therefore depend on a fetch having run first.
	 */
	private RevMobFullscreen mRevMobFullScreen;

	// ===========================================================
	// Constructors
	// ===========================================================
	public RevmobAds(Activity pActivity) {
		super(pActivity);
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	public void initRevmob(final String pRevMobID) { 
		// With no activity the initialized flag stays false, so fetch and show only log.
		if (mActivity != null) {
			mRevMob = RevMob.start(mActivity, pRevMobID);
			mIsInitialized = true;
		}
		else Log.e(TAG, "Ad manager not initialized");
	}
	
	@Override
	protected String getAdNetworkName() {
		return "Revmob";
	}

	/**
	 * This uses the static SDK handle that initRevmob assigns, so it has to run after initRevmob.
	 */
	@Override
	public void testMode(boolean mode) {
		
		if (mode) {
			mRevMob.setTestingMode(RevMobTestingMode.WITH_ADS);
		} else {
			mRevMob.setTestingMode(RevMobTestingMode.DISABLED);
		}
	}
	
	@Override
	public void prepareAd() {
		mRevMobFullScreen = mRevMob.createFullscreen(mActivity, this);
	}

	@Override
	public boolean displayAd(Object pParam) {
		mRevMobFullScreen.show();
		// Reports the ad as shown once show is called; it does not wait for the displayed
		// callback.
		return true;
	}
	
	@Override
	public void hide() {
		mRevMobFullScreen.hide();
	}

	@Override
	public boolean shouldEnableFastResume() {
		return true;
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	// ===========================================================
	// RevMob AdListener Methods
	// ===========================================================

	@Override
	public void onRevMobAdClicked() {
	}

	@Override
	public void onRevMobAdDismiss() {
	}

	@Override
	public void onRevMobAdDisplayed() {
	}

	@Override
	public void onRevMobAdNotReceived(String msg) {
		// The message is dropped; only the availability flag changes.
		this.onAdNotReceived();

	}

	@Override
	public void onRevMobAdReceived() {
		this.onAdReceived();
	}

	
}
