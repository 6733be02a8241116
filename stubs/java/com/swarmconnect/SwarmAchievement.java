// Stand-in for Swarm's achievements: the game's list and what is unlocked are kept in this
// process; the list is empty until a caller fills it, as the service's setup would. Like the
// service, it answers an unlock later, on the main thread.
package com.swarmconnect;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SwarmAchievement {
	public static final List<SwarmAchievement> achievements = new ArrayList<SwarmAchievement>();
	public static final Set<Integer> unlocked = new HashSet<Integer>();

	public String title;

	public interface GotAchievementsListCB {
		void gotList(List<SwarmAchievement> achievements);
	}

	public interface AchievementUnlockedCB {
		void achievementUnlocked(boolean unlocked, Date when);
	}

	public static void getAchievementsList(GotAchievementsListCB cb) {
		cb.gotList(achievements);
	}

	/** Answers true with the time when it unlocks the achievement, false when it was already. */
	public static void unlock(int id, final AchievementUnlockedCB cb) {
		final boolean unlockedNow = unlocked.add(id);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				cb.achievementUnlocked(unlockedNow, unlockedNow ? new Date() : null);
			}
		});
	}
}
