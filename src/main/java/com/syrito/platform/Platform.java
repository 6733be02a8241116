/*
 * Static entry points that share one activity, tag and SwarmWrapper. onCreate must come first,
 * since SocialSystem_SwarmConnect passes the stored activity and tag into a new wrapper and then
 * connects it. The resume and pause calls go to that wrapper, so they throw NullPointerException
 * until a connect has run.
 */
package com.syrito.platform;

import android.app.Activity;
import android.content.Context;

import com.syrito.swarmwrapper.SwarmWrapper;

/**
 * Keeps the game's context and activity, and runs the social system (Swarm) for the activity.
 */
public class Platform {
	public static Context _game_context;
	private static Activity _activity;
	private static String TAG;
	private static SwarmWrapper _swarm;

	public static void onCreate(Activity activity, String tag) {
		_activity = activity;
		TAG = tag;
	}

	public static void SocialSystem_SwarmConnect(int code, String key) {
		// Each connect builds a fresh wrapper and replaces the one the resume and pause calls
		// reach.
		_swarm = new SwarmWrapper();
		_swarm.onCreate(_activity, code, key, TAG);
		_swarm.Connect();
	}

	public static void SocialSystem_SwarmResume() {
		_swarm.onResume();
	}

	public static void SocialSystem_SwarmPause() {
		_swarm.onPause();
	}
}
