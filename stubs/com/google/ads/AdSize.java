// Stand-in for the old AdMob SDK's AdSize: ad services are not rebuilt here.
package com.google.ads;

public class AdSize {
	/**
	 * Carries no width or height here, unlike the SDK's smart banner.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
