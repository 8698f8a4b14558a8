package unnamed;

import com.mg.fishphoto.main.Task;

final class GameStartCommand extends Task {
	private MainMenuScreen screen;

	GameStartCommand(MainMenuScreen mainmenuscreen) {
		screen = mainmenuscreen;
	}

	public final void execute() {
		// Shows the high score view of the menu screen it was built with.
		screen.showHighScores();
	}
}
