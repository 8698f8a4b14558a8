/*
 * Task that resets all game data, then pops the current screen.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class CleanupCommand extends Task {

	CleanupCommand(Object owner) {

	}

	public final void execute() {
		GameData.resetAllData();
		MainCanvas.popScreen();
	}
}
