/*
 * Task that, when run, switches the given main menu screen to mode 1.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class GameResumeCommand extends Task {
	private MainMenuScreen screen;

	GameResumeCommand(MainMenuScreen mainmenuscreen) {
		screen = mainmenuscreen;
	}

	public final void execute() {
		screen.setMode(1);
	}
}
