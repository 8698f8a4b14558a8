package unnamed;

import com.mg.fishphoto.main.Task;

final class LoadGameThread extends Thread
{
	LoadGameThread(Task startGameAction) {
	}

	/**
	 * Resources must load before the menu is built; onLeave runs after the screen change.
	 */
	public final void run() {
		ResourceLoader.load();

		MainMenuScreen menu = new MainMenuScreen();

		Engine.getInstance().setProgress(100);
		GameCanvas2.changeScreen(menu, false);
		MainMenuScreen.getInstance().onLeave();
	}
}
