// Stand-in for the Chartboost ad SDK: it keeps what the game hands it and caches
// interstitials as the delegate allows, but fetches and shows no ad.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	public static String appId;
	public static String appSignature;
	public static Activity activity;
	public static String activityState;
	public static ChartboostDelegate delegate;
	public static final Set<String> cachedInterstitials = new HashSet<String>();
	public static String moreAppsLocation;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.activity = activity;
		Chartboost.appId = appId;
		Chartboost.appSignature = appSignature;
	}

	public static void onCreate(Activity activity) {
		keep(activity, "created");
	}

	public static void onStart(Activity activity) {
		keep(activity, "started");
	}

	public static void onStop(Activity activity) {
		keep(activity, "stopped");
	}

	public static void onDestroy(Activity activity) {
		keep(activity, "destroyed");
	}

	private static void keep(Activity activity, String state) {
		Chartboost.activity = activity;
		activityState = state;
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	/**
	 * Unlike the SDK, which downloads the ad before calling didCacheInterstitial, this stub calls
	 * it at once and fetches nothing.
	 */
	public static void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			cachedInterstitials.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static void cacheMoreApps(String location) {
		moreAppsLocation = location;
	}

	/** Whether an ad on screen took the back key; this stand-in never shows one. */
	public static boolean onBackPressed() {
		return false;
	}
}
