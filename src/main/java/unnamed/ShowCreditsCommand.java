/*
 * Task that asks the given main menu screen to show its credits.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowCreditsCommand extends Task {
	private MainMenuScreen screen;

	ShowCreditsCommand(MainMenuScreen mainmenuscreen) {
		screen = mainmenuscreen;
	}

	public final void execute() {
		screen.showCredits();
	}
}
