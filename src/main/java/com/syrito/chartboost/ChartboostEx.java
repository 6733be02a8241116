/*
 * A holder built with the activity and log tag; _cb stays null until onCreate hands it the
 * Chartboost instance.
 */
package com.syrito.chartboost;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

/**
 * Keeps the activity, log tag and Chartboost instance that the game's Chartboost calls use.
 */
public class ChartboostEx {
	private Activity _activity;
	private String TAG;
	private Chartboost _cb;

	public ChartboostEx(Activity activity, String tag) {
		_activity = activity;
		TAG = tag;
	}

	public void onCreate(Chartboost cb) {
		_cb = cb;
	}
}
