/*
 * Releases the scene held by the starting action, then swaps in a new private room screen with
 * loading shown at 100.
 */
package unnamed;

final class LoadMenuThread extends Thread
{
	private StartGameAction action;

	LoadMenuThread(StartGameAction startGameAction) {
		action = startGameAction;
	}

	public final void run() {
		action.scene.release();

		PrivateRoomScreen menu = new PrivateRoomScreen();

		LoadingScreen.getInstance().setProgress(100);
		MainCanvas.changeScreen(menu, false);
	}
}
