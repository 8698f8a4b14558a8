/*
 * Task that asks the given main menu screen to show high scores.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowHighScoresCommand extends Task {
	private MainMenuScreen screen;

	ShowHighScoresCommand(MainMenuScreen mainmenuscreen) {
		screen = mainmenuscreen;
	}

	public final void execute() {
		screen.showHighScores();
	}
}
