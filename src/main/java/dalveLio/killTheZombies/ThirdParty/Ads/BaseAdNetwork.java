/*
 * Shared logic for one ad network: subclasses supply the SDK calls, while this class gates
 * fetching and showing on two flags, initialized and ad available. A fetch calls prepareAd only
 * when no ad is marked available; the SDK reports back through onAdReceived or onAdNotReceived,
 * which set that flag. Showing consumes the ad by clearing the flag before display. When no ad is
 * available, showing starts a new fetch instead.
 */
package dalveLio.killTheZombies.ThirdParty.Ads;

import android.app.Activity;
import android.util.Log;

public abstract class BaseAdNetwork {
	
	// ===========================================================
	// Constants
	// ===========================================================
	protected static final String TAG = "GLOOBUS_ADS";
	
	public static final int ADMOB = 0;
	public static final int TAPJOY = 1;
	public static final int VUNGLE = 2;
	public static final int REVMOB = 3;
	public static final int HEYZAP = 4;
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	protected Activity mActivity;
	
	/**
	 * Set only by a subclass init method; until then fetchAd does nothing and showFullScreenAd
	 * only logs.
	 */
	protected boolean mIsInitialized = false;
	protected boolean mIsAdAvailable = false;
	protected boolean mTestMode = false;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	
	public BaseAdNetwork(Activity pActivity){
		mActivity = pActivity;
	}
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	 
	public boolean isTestModeEnabled() {
		return mTestMode;
	}

	/**
	 * Stores the flag and passes it to the subclass hook, so the SDK setting follows the stored
	 * value.
	 */
	public void setTestMode(boolean testMode) {
		mTestMode = testMode;
		this.testMode(testMode);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	
	public void fetchAd(){
		if(mIsInitialized){
			if(!mIsAdAvailable){
				Log.v(TAG, getAdNetworkName() + ": fetching ad");
				prepareAd();
			}
		}
	}
	
	public boolean showFullScreenAd(Object pParam){
		boolean adShown = false;
		if(mIsInitialized){
			if(isAdAvailable()){
				// Cleared before displayAd runs, so a later fetchAd may prepare a new ad whether
				// or not the display succeeds.
				mIsAdAvailable = false;
				// The boolean this returns is ignored here.
				shouldEnableFastResume();
				adShown = displayAd(pParam);
			}else{
				// After logging, this path calls fetchAd, so a later show may find an ad ready.
				Log.v(TAG, getAdNetworkName() + ": no ad available");
				// no ad available, fetch
				fetchAd();
			}
		}else{
			Log.v(TAG, getAdNetworkName() + " network not initialized");
		}
		return adShown;
	}
	
	/**
	 * Subclasses may override this; VungleAds asks its SDK directly instead of reading the flag.
	 */
	public boolean isAdAvailable() {
		return mIsAdAvailable;
	}

	public void onAdNotReceived(){
		mIsAdAvailable = false;
		Log.v(TAG, getAdNetworkName() + ": failed to receive ad");
	}
	
	public void onAdReceived(){
		mIsAdAvailable = true;
		Log.v(TAG, getAdNetworkName() + ": ad received");
	}
	
	protected abstract String getAdNetworkName();
	protected abstract void testMode(boolean mode);
	protected abstract void prepareAd();
	protected abstract boolean displayAd(Object pParam);
	public abstract void hide();
	public abstract void onPause();
	public abstract void onResume();
	public abstract boolean shouldEnableFastResume();
	 
}
