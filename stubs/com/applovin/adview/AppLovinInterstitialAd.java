// Stand-in for AppLovin's interstitial, with no ad network: an ad is ready only when a test sets ready.
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {

	public static boolean ready;

	public static boolean isAdReadyToDisplay(Context context) {
		return ready;
	}

	public static void show(Context context) {
		ready = false;
	}
}
