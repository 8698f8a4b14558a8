package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * "Không" on the out-of-lives dialog of the mission map: starts again from scratch, closes the
 * dialog and puts the map cursor back on the first island, the only one open after the reset.
 */
final class RestartCommand extends Task {
	private MapScreen screen;

	RestartCommand(MapScreen mapScreen) {
		screen = mapScreen;
	}

	public void execute() {
		GameData.resetAllData();
		MainCanvas.popScreen();
		MapScreen.resetCurrentIsland(screen, 0);
		MapScreen.resetToIsland(screen, true);
		MapScreen.updateCamera(screen);
	}
}
