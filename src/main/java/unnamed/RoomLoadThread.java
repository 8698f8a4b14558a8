/*
 * Builds the private room screen off the calling thread, sets the loading progress to 100, then
 * switches to the new screen.
 */
package unnamed;

final class RoomLoadThread extends Thread {
	public void run() {
		PrivateRoomScreen screen = new PrivateRoomScreen();

		LoadingScreen.getInstance().setProgress(100);
		MainCanvas.changeScreen(screen, false);
	}

	RoomLoadThread(BeginLoadingAction beginLoadingAction) {
	}
}
