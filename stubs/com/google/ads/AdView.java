// Stand-in for the old AdMob SDK's AdView: ad services are not rebuilt here.
// It shows no ad and takes no room.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		setVisibility(GONE);
	}

	/**
	 * Sends no request here, unlike the SDK, which fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
