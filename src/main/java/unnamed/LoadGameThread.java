/*
 * Loads every game resource off the UI thread, sets loading progress to 100, then switches to a
 * new main menu screen.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class LoadGameThread extends Thread
{
	LoadGameThread(Task startGameAction) {
	}

	public final void run() {
		ResourceLoader.load();

		MainMenuScreen menu = new MainMenuScreen();

		LoadingScreen.getInstance().setProgress(100);
		MainCanvas.changeScreen(menu, false);
		MainMenuScreen.getInstance().onLeave();
	}
}
