// Stand-in for the AdMob SDK's ad request: an empty request; no ad is ever fetched with it.
package com.google.ads;

public class AdRequest {
	public AdRequest() {
	}
}
