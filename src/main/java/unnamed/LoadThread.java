/*
 * Resets game data, builds a private room screen, marks loading complete and switches to it.
 */
package unnamed;

final class LoadThread extends Thread {

	LoadThread(LoadCommand loadcommand) {

	}

	public final void run() {
		GameData.resetAllData();

		PrivateRoomScreen result = new PrivateRoomScreen();

		LoadingScreen.getInstance().setProgress(100);

		MainCanvas.changeScreen(result, false);
	}
}
