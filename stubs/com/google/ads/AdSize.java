// Stand-in for the AdMob SDK's banner size: only the standard banner that the game asks for.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
