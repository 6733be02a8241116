// Stand-in for the Chartboost SDK's delegate: the callbacks the game answers.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
	public abstract boolean shouldDisplayInterstitial(String location);

	public abstract boolean shouldRequestInterstitial(String location);

	public abstract void didCacheInterstitial(String location);

	public abstract void didDismissInterstitial(String location);

	public abstract void didCloseInterstitial(String location);

	public abstract void didClickInterstitial(String location);
}
