package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Back to the room through the loading bar.
 */
final class StartGameCommand extends Task {
	StartGameCommand(ScreenWidget owner) {
	}

	public final void execute() {
		Engine.getInstance().reset();
		GameCanvas2.changeScreen(Engine.getInstance(), false);
		new ScreenLoaderThread(this).start();
	}
}
