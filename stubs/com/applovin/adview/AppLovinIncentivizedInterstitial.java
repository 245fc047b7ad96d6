// Stand-in for AppLovin's incentivized video, with no ad network: a video is ready only when a test
// sets ready, shared by every instance since the app makes a new one each turn.
package com.applovin.adview;

import android.content.Context;

public class AppLovinIncentivizedInterstitial {

	public static boolean ready;

	public AppLovinIncentivizedInterstitial(Context context) {}

	public boolean isAdReadyToDisplay() {
		return ready;
	}

	public void show(Context context) {
		ready = false;
	}
}
