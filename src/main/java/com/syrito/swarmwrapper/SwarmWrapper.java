/*
 * Bridges the Swarm SDK to native code through JNI callbacks. onCreate stores the activity, app
 * credentials and log tag in static fields and registers this instance as the target of every
 * callback. Connect initializes Swarm once with a login listener that tracks connection state and
 * forwards each login event to native code. Score and achievement submissions check Swarm's login
 * state first, then report failure or success back through native methods. onCreate must run
 * before any other call, because the handle, activity and tag it sets are read everywhere else.
 */
package com.syrito.swarmwrapper;

import android.app.Activity;
import android.util.Log;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.delegates.SwarmLoginListener;

import java.util.Date;
import java.util.List;

public class SwarmWrapper {
	private static Activity _activity;
	private static SwarmWrapper _handle;
	private static boolean _swarmconnected = false;
	private static int _codeApp;
	private static String _keyApp;
	private static String TAG;
	
	private static SwarmActiveUser _swarm_user;
	private static SwarmAchievement _swarm_ach;
	/**
	 * The listener is shared by every instance and forwards each event to whichever instance last
	 * ran onCreate, so Swarm events need onCreate to have run first.
	 */
	private static SwarmLoginListener _mySwarmLoginListener = new SwarmLoginListener() {
		
		@Override
		public void loginStarted() {
			Log.i(TAG, "<< SWARMWRAPPER loginStarted() >>");
			_handle.onSwarmLoginStarted(); // JNI <<<<<<<<<<<<<<<
			
		}
		
		@Override
		public void loginCanceled() {
			_swarmconnected = false;
			Log.i(TAG, "<< SWARMWRAPPER loginCanceled() >>");
			_handle.onSwarmLoginCanceled(); // JNI <<<<<<<<<<<<<<<
			
		}
		
		@Override
		public void userLoggedIn(SwarmActiveUser user) {
			_swarmconnected = true;
			Log.i(TAG, "<< SWARMWRAPPER userLoggedIn() >>");
			_swarm_user = user;
			_handle.onSwarmUserLoggedIn(); // JNI <<<<<<<<<<<<<<<
			
		}
		
		@Override
		public void userLoggedOut() {
			Log.i(TAG, "<< SWARMWRAPPER userLoggedOut() >>");
			_swarmconnected = false;
			_handle.onSwarmUserLoggedOut(); // JNI <<<<<<<<<<<<<<<
			
		}
	};
	
	public void onCreate(Activity activity, int code, String key, String tag) {
		_activity = activity;
		_codeApp = code;
		_keyApp = key;
		TAG = tag;
		
		// ONCREATE
		Swarm.setActive(_activity); 
		
		// Swarm Leaderboards/Achievements
		Swarm.setAllowGuests(false); // Login Anonimo
		
		Log.i(TAG, "<< SWARMWRAPPER Swarm.setActive >>");
		
		// The listener and the static achievement methods reach native code only through this
		// handle.
		_handle = this;
	}
	
	
	public void onResume() {
		// ONRESUME
		Swarm.setActive(_activity); 

	}
	
	public void onPause() {
		Swarm.setInactive(_activity);
	}

	public void Connect() {
		Log.i(TAG, "<< SWARMWRAPPER Connect() >>");
		
		//Swarm Leaderboard
		if (Swarm.isInitialized() == false) {
			
			// Initialization happens only on the first call. Later calls take the else branch and
			// just reopen the login screen.
			Swarm.init(_activity, _codeApp, _keyApp, _mySwarmLoginListener);
			Log.i(TAG, "<< SWARMWRAPPER Swarm.init >>");
			
			_swarm_ach=new SwarmAchievement();
			SwarmAchievement.getAchievementsList(new SwarmAchievement.GotAchievementsListCB() {  // Swarm Achievements list
				
				@Override
				public void gotList(List<SwarmAchievement> achievements) {					
					// The achievement list is only logged; titles are not kept anywhere.
					for (int i=0; i<=achievements.size()-1; i++) {
						SwarmAchievement ach=achievements.get(i);
						Log.i(TAG, "<< SWARMWRAPPER ACH: " + ach.title + " >>");						
					}
				}
			});
		
		} else {
			Swarm.showLogin();
		}
	}
		
	public void ShowLeaderboard(int LEADERBOARD_ID) {
		SwarmLeaderboard.showLeaderboard(LEADERBOARD_ID);
	}
	
	private static String payloadData;
	/**
	 * When the user is not logged in, the failure callback fires at once on the caller's thread.
	 * Otherwise the done callback arrives later through SubmitScoreCB, the rank is dropped, and
	 * payloadData is passed as it stands.
	 */
	public void SetScoreLeaderboard
	(int 	LEADERBOARD_ID, 
	 int 	score) {
		
		// Check Swarm connected
		if (!Swarm.isLoggedIn()) {
			
			onSwarmSetScoreLeaderboardFailed();
			
		} else {
			// Submit a score
			SwarmLeaderboard.submitScore(LEADERBOARD_ID, score, payloadData, new SwarmLeaderboard.SubmitScoreCB() {  // Swarm Leaderboard
				@Override
				public void scoreSubmitted(int rank) {
					// "It worked!"
					SwarmWrapper.this.onSwarmSetScoreLeaderboardDone();// JNI <<<<<<<<<<<<<<<
				}
			});
		}
	}
	
	public static void    SocialSystem_AchievementsReset() {
		
	}
	
	public static void    SocialSystem_AchievementsShow() {
		Swarm.showAchievements();
	}
	private static int 		LAST_ACHIEVEMENT_ID = -1;
	/**
	 * The method is static, so it reaches native code through _handle. ACHIEVEMENT_ID is final so
	 * the unlock callback can capture it. An unlock result of false produces no native callback at
	 * all.
	 */
	public static void    SocialSystem_AchievementsSubmit(final int ACHIEVEMENT_ID) {
		if (!Swarm.isLoggedIn()) {
			_handle.onSwarmAchievementsError(ACHIEVEMENT_ID);
			
		} else {
			LAST_ACHIEVEMENT_ID =ACHIEVEMENT_ID;
			
			SwarmAchievement.unlock(ACHIEVEMENT_ID,  new SwarmAchievement.AchievementUnlockedCB() {  // Swarm Achievements
				
				@Override
				public void achievementUnlocked(boolean unlocked, Date when) {
					if (unlocked) {
						Log.i(TAG, "<< SWARMWRAPPER ACH: " + when + " >>");
						_handle.onSwarmAchievementsUnLock(ACHIEVEMENT_ID); // JNI <<<<<<<<<<<<<<<
					}
				}
			});
		}
		
	}

	
	// PUBLIC
	public void ShowLogin() {
		// Unlike the else branch of Connect, this also requires Swarm to be enabled, so it does
		// nothing before Connect has initialized Swarm.
		if (Swarm.isInitialized() && Swarm.isEnabled()) {
			Swarm.showLogin();
		}
	}
	
	public void ShowDashboard() {
		Swarm.showDashboard();
	}
	
	public boolean IsConnectedAndLogged() {
		// This asks Swarm directly instead of reading the _swarmconnected flag that the listener
		// keeps.
		return Swarm.isLoggedIn();
	}

	// NATIVE METHODS CALLBACK

	private native void onSwarmSetScoreLeaderboardFailed();
	/**
	 * Each native method needs a matching implementation loaded from a native library. Without
	 * one, Java throws UnsatisfiedLinkError at the first call.
	 */
	private native void onSwarmSetScoreLeaderboardDone();
	
	private native void onSwarmAchievementsUnLock(int achievement_id);
	private native void onSwarmAchievementsError(int achievement_id);
	
	private native void onSwarmLoginStarted(); // JNI
	private native void onSwarmLoginCanceled(); // JNI
	private native String onSwarmUserLoggedIn(); // JNI
	private native String onSwarmUserLoggedOut(); // JNI
}
