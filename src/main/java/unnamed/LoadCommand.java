package unnamed;

import com.mg.fishphoto.main.Task;

final class LoadCommand extends Task {

	LoadCommand(MainMenuScreen mainmenuscreen) {

	}

	public final void execute() {
		GameCanvas2.rootScreen = null;
		Engine.getInstance().complete();
		GameCanvas2.changeScreen(Engine.getInstance(), false);

		// Reset to null above, so this branch only sees a screen set meanwhile, such as during
		// changeScreen.
		if (GameCanvas2.rootScreen == null) {
			new LoadThread(this).start();
		} else {
			GameCanvas2.rootScreen.onLeave();
			GameCanvas2.rootScreen.onEnter();
			GameCanvas2.changeScreen(GameCanvas2.rootScreen, false);
		}
	}
}
