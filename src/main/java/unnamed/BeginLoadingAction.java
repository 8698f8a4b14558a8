/*
 * Resets the shared loading screen, shows it, then starts a background thread that builds and
 * switches to the private room screen.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class BeginLoadingAction extends Task {
	BeginLoadingAction(FishBrowseScreen fishBrowseScreen) {
	}

	public void execute() {
		LoadingScreen.getInstance().reset();
		MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
		new RoomLoadThread(this).start();
	}
}
