/*
 * Drives the BubbleBox activity under Robolectric and checks what it leaves behind: the public
 * static fields of Swarm and Chartboost, SwarmWrapper's private static fields, and the log. Each
 * test starts from startTheGame, which empties that shared state and then runs the activity
 * through setup(), that is create, start and resume. So the game's own startup has already called
 * into Swarm and Chartboost before any assertion. logged and swarmWrapperField read the results
 * back, and the game reports its events under the tags "game" and "BubHole".
 */
package com.talritia.BubbleBox;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.delegates.SwarmLoginListener;
import com.syrito.platform.Platform;
import com.syrito.swarmwrapper.SwarmWrapper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's jobs, each from the host's start of the activity. Swarm's and Chartboost's stand-ins
 * keep static state across tests in the one sandbox, so each test starts them anew.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleBoxTest {
	private ActivityController<BubbleBox> controller;
	private BubbleBox game;

	@Before
	public void startTheGame() {
		// The reset must come before setup, because setup already runs the game's onCreate, which
		// calls Swarm.init and caches interstitials. Clearing afterwards would erase the very
		// state the tests check.
		Swarm.initialized = false;
		Swarm.user = null;
		Swarm.shownScreen = null;
		// One listed achievement gives the connect path a title to log, which
		// connectInitialisesSwarmFirstAndShowsTheLoginLater expects as "<< SWARMWRAPPER ACH: Pop
		// ten bubbles >>".
		SwarmAchievement ach = new SwarmAchievement();
		ach.title = "Pop ten bubbles";
		SwarmAchievement.achievements.clear();
		SwarmAchievement.achievements.add(ach);
		SwarmAchievement.unlocked.clear();
		SwarmLeaderboard.scores.clear();
		Chartboost.cachedInterstitials.clear();
		controller = Robolectric.buildActivity(BubbleBox.class).setup();
		game = controller.get();
	}

	/**
	 * Gathers the message text of every entry logged under tag, in the order logged, so callers
	 * can compare the whole list or only its last entries.
	 */
	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * get(null) works only because the field is static; a renamed field makes getDeclaredField
	 * throw NoSuchFieldException.
	 */
	private static Object swarmWrapperField(String name) throws Exception {
		Field field = SwarmWrapper.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	@Test
	public void onCreateSetsUpViewsPlatformSwarmAdsAndChartboost() {
		assertTrue(game.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertSame(game.getApplicationContext(), Platform._game_context);
		assertTrue(Swarm.isInitialized());
		assertEquals(3109, Swarm.appCode);
		assertEquals(View.VISIBLE, game.findViewById(R.id.adView).getVisibility());
		assertEquals("YOUR_CHARTBOOST_APP_ID", Chartboost.appId);
		assertEquals("YOUR_CHARTBOOST_APP_SIGNATURE", Chartboost.appSignature);
		// Chartboost.cacheInterstitial adds a location only when the delegate's
		// shouldRequestInterstitial agrees, so this also proves the delegate was set before
		// caching.
		assertTrue(Chartboost.cachedInterstitials.contains("Default"));
		assertEquals("Default", Chartboost.moreAppsLocation);
		assertNotNull(game._chartBoost);
	}

	@Test
	public void getInstanceAnswersTheLatestCreatedActivity() {
		assertSame(game, BubbleBox.getInstance());
		// Only create() runs on this second activity, so getInstance must change during onCreate.
		BubbleBox later = Robolectric.buildActivity(BubbleBox.class).create().get();
		assertSame(later, BubbleBox.getInstance());
	}

	@Test
	public void lifeCycleReachesSwarmAndChartboost() {
		assertSame(game, Swarm.activity);
		assertTrue(Swarm.active);
		assertSame(game, Chartboost.activity);
		assertEquals("started", Chartboost.activityState);
		// Only Swarm.setInactive sets active to false, so pausing must reach it; Chartboost has no
		// pause hook, and its state stays "started" until stop.
		controller.pause();
		assertFalse(Swarm.active);
		controller.stop();
		assertEquals("stopped", Chartboost.activityState);
		controller.destroy();
		assertEquals("destroyed", Chartboost.activityState);
	}

	@Test
	public void backKeyFinishesWhenNoAdTakesIt() {
		// Chartboost.onBackPressed always answers false here, so no ad takes the key and the
		// activity is expected to finish.
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void delegateAllowsInterstitialsAndCachesADismissedOneAgain() {
		ChartboostDelegate delegate = Chartboost.delegate;
		assertTrue(delegate.shouldRequestInterstitial("Level"));
		assertTrue(delegate.shouldDisplayInterstitial("Level"));
		// A dismissal should cache the same location again; cacheInterstitial first asks
		// shouldRequestInterstitial, which already answered true above.
		delegate.didDismissInterstitial("Level");
		assertTrue(Chartboost.cachedInterstitials.contains("Level"));
		delegate.didCloseInterstitial("Level");
		delegate.didClickInterstitial("Level");
		List<String> log = logged("BubHole");
		// The entries are read from the end of the list because startup has already logged under
		// "BubHole".
		assertEquals("INSTERSTITIAL 'Level' CLOSED", log.get(log.size() - 2));
		assertEquals("DID CLICK INTERSTITIAL 'Level'", log.get(log.size() - 1));
	}

	@Test
	public void loginEventsKeepTheStateAndReachTheGame() throws Exception {
		SwarmLoginListener listener = Swarm.listener;
		SwarmActiveUser user = new SwarmActiveUser();
		// The listener is the one passed to Swarm.init at startup, so calling it directly tests
		// SwarmWrapper's login state without showLogin.
		listener.loginStarted();
		listener.userLoggedIn(user);
		assertEquals(true, swarmWrapperField("_swarmconnected"));
		assertSame(user, swarmWrapperField("_swarm_user"));
		listener.loginCanceled();
		assertEquals(false, swarmWrapperField("_swarmconnected"));
		listener.userLoggedIn(user);
		listener.userLoggedOut();
		assertEquals(false, swarmWrapperField("_swarmconnected"));
		// The exact list shows that startup logs nothing under "game"; only these listener calls
		// do.
		assertEquals(asList("onSwarmLoginStarted", "onSwarmUserLoggedIn", "onSwarmLoginCanceled",
				"onSwarmUserLoggedIn", "onSwarmUserLoggedOut"), logged("game"));
	}

	@Test
	public void connectInitialisesSwarmFirstAndShowsTheLoginLater() {
		assertEquals("YOUR_SWARM_APP_KEY", Swarm.appKey);
		assertNotNull(Swarm.listener);
		assertTrue(logged("BubHole").contains("<< SWARMWRAPPER ACH: Pop ten bubbles >>"));
		// Startup initialises Swarm but does not log in. Connect works on a fresh wrapper because
		// the wrapper's state is static, and Swarm.showLogin logs a user in at once.
		assertFalse(Swarm.isLoggedIn());
		new SwarmWrapper().Connect();
		assertEquals("login", Swarm.shownScreen);
		assertTrue(Swarm.isLoggedIn());
	}

	@Test
	public void showLoginWaitsForSwarmAndTheOtherScreensShow() {
		SwarmWrapper swarm = new SwarmWrapper();
		// With Swarm not initialised, ShowLogin must do nothing, so shownScreen keeps the null set
		// in startTheGame.
		Swarm.initialized = false;
		swarm.ShowLogin();
		assertNull(Swarm.shownScreen);
		Swarm.initialized = true;
		swarm.ShowLogin();
		assertEquals("login", Swarm.shownScreen);
		swarm.ShowDashboard();
		assertEquals("dashboard", Swarm.shownScreen);
		swarm.ShowLeaderboard(4);
		assertEquals("leaderboard 4", Swarm.shownScreen);
		SwarmWrapper.SocialSystem_AchievementsShow();
		assertEquals("achievements", Swarm.shownScreen);
	}

	@Test
	public void scoreIsSubmittedOnlyWithAUserLoggedIn() {
		SwarmWrapper swarm = new SwarmWrapper();
		// No user is logged in yet, so the wrapper reports failure to the game and submits
		// nothing.
		swarm.SetScoreLeaderboard(2, 150);
		assertEquals(asList("onSwarmSetScoreLeaderboardFailed"), logged("game"));
		assertTrue(SwarmLeaderboard.scores.isEmpty());
		swarm.ShowLogin();
		swarm.SetScoreLeaderboard(2, 150);
		assertEquals(asList(150f), SwarmLeaderboard.scores.get(2));
		assertTrue(logged("game").contains("onSwarmSetScoreLeaderboardDone"));
	}

	@Test
	public void achievementIsUnlockedOnceOnlyWithAUserLoggedIn() {
		SwarmWrapper.SocialSystem_AchievementsSubmit(7);
		assertEquals(asList("onSwarmAchievementsError 7"), logged("game"));
		new SwarmWrapper().ShowLogin();
		SwarmWrapper.SocialSystem_AchievementsSubmit(7);
		assertTrue(SwarmAchievement.unlocked.contains(7));
		// A second unlock of 7 answers false, and the final list shows the game logs no second
		// "onSwarmAchievementsUnLock 7".
		SwarmWrapper.SocialSystem_AchievementsSubmit(7);
		SwarmWrapper.SocialSystem_AchievementsSubmit(8);
		// SwarmAchievement.unlock answers by posting to the main looper, so the unlock events
		// appear only after idle(), while the earlier events were logged synchronously.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList("onSwarmAchievementsError 7", "onSwarmLoginStarted", "onSwarmUserLoggedIn",
				"onSwarmAchievementsUnLock 7", "onSwarmAchievementsUnLock 8"), logged("game"));
	}

	@Test
	public void isConnectedAndLoggedFollowsTheLogin() {
		SwarmWrapper swarm = new SwarmWrapper();
		assertFalse(swarm.IsConnectedAndLogged());
		swarm.ShowLogin();
		assertTrue(swarm.IsConnectedAndLogged());
	}
}
