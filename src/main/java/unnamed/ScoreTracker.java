/*
 * Static score state for one round. applyShot subtracts each shot's mark from scores and,
 * depending on the mode, counts down shots and clears targets. isGameOver reports true once scores
 * and shots are at or below 0 and no target is positive. setMode resets the counters but leaves
 * targets untouched.
 */
package unnamed;

public final class ScoreTracker {

	public static int scores;

	public static int shots;

	public static int bonusThreshold;

	private static int mode;

	public static int[] targets = new int[30];

	protected ScoreTracker() {
	}

	public static void setMode(final int mode) {
		ScoreTracker.mode = mode;
		shots = 0;
		scores = 0;
		bonusThreshold = 0;
	}

	public static void applyShot(final int mark, final int[] catchedFishes) {
		int[] targetCatches = null;
		if (catchedFishes != null) {
			// Tally per fish index; every caught index must be below targets.length (30).
			targetCatches = new int[targets.length];
			for (int i = 0; i < targetCatches.length; i++) {
				targetCatches[i] = 0;
			}
			for (int i = 0; i < catchedFishes.length; i++) {
				targetCatches[catchedFishes[i]]++;
			}
		}

		scores -= mark;
		if (catchedFishes == null)
			return;

		switch (mode) {
		default:
			break;
		case 1:
			// Mode 1: a shot catching at least bonusThreshold fish takes one shot off; reaching 0
			// shots clears the threshold.
			if (catchedFishes.length >= bonusThreshold) {
				if (--shots <= 0)
					bonusThreshold = 0;

			}
			break;
		case 2:
			// Mode 2 takes one shot off for each target met; a met target is cleared only once
			// shots reach 0.
			for (int i = 0; i < targetCatches.length; i++) {
				if (targets[i] > 0 && targetCatches[i] >= targets[i]) {
					if (--shots <= 0)
						targets[i] = 0;

				}
			}
			break;
		case 3:
			for (int i = 0; i < targetCatches.length; i++) {
				// Mode 3 sets each caught fish's nonzero target to -1 and takes one shot off,
				// including for targets already at -1.
				if (targetCatches[i] > 0 && targets[i] != 0) {
					targets[i] = -1;
					shots--;
				}
			}
			break;
		}
		System.out.println(">>> Scores = " + scores);
		System.out.println(">>> Shots = " + shots);
		System.out.print(">>> ");
		for (int i = 0; i < targets.length; i++) {
			System.out.print(targets[i] + " ");
		}
		System.out.println("");
	}

	public static boolean isGameOver() {
		if (scores > 0) {
			return false;
		}
		if (shots > 0) {
			return false;
		}
		for (int i = 0; i < targets.length; i++) {
			if (targets[i] > 0) {
				return false;
			}
		}
		return true;
	}
}
