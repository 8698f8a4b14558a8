/*
 * Clears the root screen and shows the loading screen. If changeScreen leaves no root screen, a
 * LoadThread builds one; otherwise that root is re-entered and shown.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class LoadCommand extends Task {

	LoadCommand(MainMenuScreen mainmenuscreen) {

	}

	public final void execute() {
		MainCanvas.rootScreen = null;
		LoadingScreen.getInstance().complete();
		MainCanvas.changeScreen(LoadingScreen.getInstance(), false);

		if (MainCanvas.rootScreen == null) {
			new LoadThread(this).start();
		} else {
			MainCanvas.rootScreen.onLeave();
			MainCanvas.rootScreen.onEnter();
			MainCanvas.changeScreen(MainCanvas.rootScreen, false);
		}
	}
}
