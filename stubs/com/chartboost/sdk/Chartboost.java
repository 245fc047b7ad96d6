// Stand-in for the Chartboost ad SDK, with no ad network: an interstitial is cached at once, and one
// that is shown stays on screen until Back closes it.
package com.chartboost.sdk;

import android.app.Activity;
import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private static ChartboostDelegate delegate = new ChartboostDelegate() {};
	private static final Set<String> cached = new HashSet<String>();
	// The location of the ad on screen, or null.
	public static String onScreen;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {}
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	/**
	 * Chartboost calls back after a network load; this stub calls back before returning.
	 */
	public static void cacheInterstitial(String location) {
		cached.add(location);
		delegate.didCacheInterstitial(location);
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (cached.remove(location)) {
			onScreen = location;
			delegate.didDisplayInterstitial(location);
		}
	}

	public static boolean onBackPressed() {
		if (onScreen == null)
			return false;
		String location = onScreen;
		onScreen = null;
		delegate.didCloseInterstitial(location);
		return true;
	}
}
