package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Back to the room through the loading bar.
 */
final class BackToRoomCommand extends Task {
	BackToRoomCommand(ScreenWidget owner) {
	}

	public final void execute() {
		LoadingScreen.getInstance().reset();
		MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
		new ScreenLoaderThread(this).start();
	}
}
