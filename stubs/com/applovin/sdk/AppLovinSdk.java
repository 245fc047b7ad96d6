// Stand-in for the AppLovin ad SDK, with no ad network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	public static void initializeSdk(Context context) {}
}
