/*
 * Builds a private room screen, marks loading complete and switches to it.
 */
package unnamed;

final class PreloadThread extends Thread {

	PreloadThread(StartAction2 action) {

	}

	public final void run() {
		PrivateRoomScreen tmp = new PrivateRoomScreen();

		LoadingScreen.getInstance().setProgress(100);

		MainCanvas.changeScreen(tmp, false);
	}
}
