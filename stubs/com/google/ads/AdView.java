// Stand-in for the AdMob SDK's banner view: a real, empty android view that serves no ad.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	/** Serves no ad: the view stays empty. */
	public void loadAd(final AdRequest pAdRequest) {
		Log.i("AdView", "loadAd: no ad served");
	}

	/** Nothing to release: no ad was loaded. */
	public void destroy() {
		Log.i("AdView", "destroy");
	}
}
