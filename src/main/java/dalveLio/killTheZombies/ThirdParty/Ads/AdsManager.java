/*
 * A lazily created singleton keeps a sparse map of ad network objects keyed by the integer
 * constants below, and forwards show, fetch, availability, hide and lifecycle calls to them. init
 * must run before any other instance method, because the map is created there. Only HEYZAP, REVMOB
 * and VUNGLE get entries. Asking for an id with no entry logs a message, and the call then returns
 * false or does nothing.
 */
package dalveLio.killTheZombies.ThirdParty.Ads;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;

public class AdsManager {
	
	// ===========================================================
	// Constants
	// ===========================================================

	private final static String TAG = "GLOOBUS_ADS";
	
	public static final String VUNGLE_APP_ID = "YOUR_VUNGLE_APP_ID";
	public static final String REVMOB_ID = "YOUR_REVMOB_APP_ID";
	
	/**
	 * These are keys into mAdNetworks; ADMOB and TAPJOY are never registered by init, so lookups
	 * with them log an invalid id.
	 */
	public static final int ADMOB = 0;
	public static final int TAPJOY = 1;
	public static final int VUNGLE = 2;
	public static final int REVMOB = 3;
	public static final int HEYZAP = 4;

	// ===========================================================
	// Fields
	// ===========================================================
    private SparseArray<BaseAdNetwork> mAdNetworks;

	private static AdsManager INSTANCE;
	public static synchronized AdsManager getInstance() {
		if (INSTANCE == null)
			INSTANCE = new AdsManager();
		
		return INSTANCE;
	}
	
    /**
     * Each call replaces the map, constructs the three networks and then initializes each with its
     * app id above. The capacity of 4 only sizes the map.
     */
    public synchronized void init(final Activity pActivity) {
		
    	mAdNetworks = new SparseArray<BaseAdNetwork>(4);
    	mAdNetworks.put(HEYZAP, new HeyZapAds(pActivity));
    	mAdNetworks.put(REVMOB, new RevmobAds(pActivity));
    	mAdNetworks.put(VUNGLE, new VungleAds(pActivity));
    	
    	((HeyZapAds)mAdNetworks.get(HEYZAP)).initHeyzap();
    	((RevmobAds)mAdNetworks.get(REVMOB)).initRevmob(REVMOB_ID);
        ((VungleAds)mAdNetworks.get(VUNGLE)).init(VUNGLE_APP_ID);
    }


	/**
	 * pObject is handed unchanged to the chosen network's showFullScreenAd; an id with no entry
	 * returns false.
	 */
	public boolean showFullScreenAd(int pAdNetwork, Object pObject) {
		boolean adShown = false;
		if(mAdNetworks.get(pAdNetwork) != null){
			adShown = mAdNetworks.get(pAdNetwork).showFullScreenAd(pObject);
		}else{
			Log.v(TAG, "invalid ad network id");
		}
		return adShown;
	}
	
	public void fetchAd(int pAdNetwork) {
		// fetch all network ads, id less than 0
		if(pAdNetwork >= 0){
			if(mAdNetworks.get(pAdNetwork) != null)
				mAdNetworks.get(pAdNetwork).fetchAd();
			else
				Log.v(TAG, "invalid ad network id");
		}else{
			for(int i=0;i<mAdNetworks.size();i++){
				mAdNetworks.get(mAdNetworks.keyAt(i)).fetchAd();
			}
		}
	}

	public boolean isAdAvailable(int pAdNetwork) {
		boolean adAvailable = false;
		// Unlike showFullScreenAd, negative ids are rejected here before the lookup.
		if(pAdNetwork >= 0 && mAdNetworks.get(pAdNetwork) != null){
			adAvailable = mAdNetworks.get(pAdNetwork).isAdAvailable();
		}else{
			Log.v(TAG, "invalid ad network id");
		}
		return adAvailable;
	}
	
	public void hide(){
		for(int i=0;i<mAdNetworks.size();i++){
			mAdNetworks.get(mAdNetworks.keyAt(i)).hide();
		}
	}
	
	public void onPause() {
		for(int i=0;i<mAdNetworks.size();i++){
			mAdNetworks.get(mAdNetworks.keyAt(i)).onPause();
		}
	}
	
	public void onResume() {
		for(int i=0;i<mAdNetworks.size();i++){
			mAdNetworks.get(mAdNetworks.keyAt(i)).onResume();
		}
	}

}
