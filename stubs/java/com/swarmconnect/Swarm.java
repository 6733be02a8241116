// Stand-in for the Swarm social service (sign-in, leaderboards, achievements): it keeps its
// state in this process, logs a user in when the login screen is shown and has no server.
package com.swarmconnect;

import android.app.Activity;
import android.util.Log;

import com.swarmconnect.delegates.SwarmLoginListener;

public class Swarm {
	public static Activity activity;
	public static boolean active;
	public static int appCode;
	public static String appKey;
	public static SwarmLoginListener listener;
	public static boolean initialized;
	public static boolean enabled;
	public static boolean allowGuests;
	public static SwarmActiveUser user;
	public static String shownScreen;

	public static void init(Activity activity, int appCode, String appKey, SwarmLoginListener listener) {
		Swarm.activity = activity;
		Swarm.appCode = appCode;
		Swarm.appKey = appKey;
		Swarm.listener = listener;
		initialized = true;
		enabled = true;
		Log.i("Swarm", "initialised for app " + appCode);
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static boolean isLoggedIn() {
		return user != null;
	}

	/**
	 * The service logs a user in only after they sign in on its screen and reports that later;
	 * this stub calls loginStarted and userLoggedIn at once, on the caller's thread.
	 */
	public static void showLogin() {
		shownScreen = "login";
		listener.loginStarted();
		user = new SwarmActiveUser();
		listener.userLoggedIn(user);
	}

	public static void setActive(Activity activity) {
		Swarm.activity = activity;
		active = true;
	}

	public static void setInactive(Activity activity) {
		Swarm.activity = activity;
		active = false;
	}

	public static void setAllowGuests(boolean allowGuests) {
		Swarm.allowGuests = allowGuests;
	}

	public static void showDashboard() {
		shownScreen = "dashboard";
	}

	public static void showAchievements() {
		shownScreen = "achievements";
	}
}
