// Stand-in for Swarm's leaderboards: scores are kept in this process, one list a leaderboard.
package com.swarmconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwarmLeaderboard {
	public static final Map<Integer, List<Float>> scores = new HashMap<Integer, List<Float>>();

	public interface SubmitScoreCB {
		void scoreSubmitted(int rank);
	}

	public static void showLeaderboard(int id) {
		Swarm.shownScreen = "leaderboard " + id;
	}

	/** Keeps the score and answers its rank, 1 for the best, among the scores kept there. */
	public static void submitScore(int id, float score, String data, SubmitScoreCB cb) {
		// data is ignored here, while Swarm stores it with the score.
		if (!scores.containsKey(id)) {
			scores.put(id, new ArrayList<Float>());
		}
		List<Float> kept = scores.get(id);
		kept.add(score);
		int rank = 1;
		for (float other : kept) {
			if (other > score) {
				rank++;
			}
		}
		cb.scoreSubmitted(rank);
	}
}
