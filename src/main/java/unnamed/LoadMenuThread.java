package unnamed;

final class LoadMenuThread extends Thread
{
	private StartGameAction action;

	LoadMenuThread(StartGameAction startGameAction) {
		action = startGameAction;
	}

	/**
	 * Runs off the event thread so the scene can be released while the loading screen shows.
	 */
	public final void run() {
		action.scene.release();

		PrivateRoomScreen menu = new PrivateRoomScreen();

		Engine.getInstance().setProgress(100);
		GameCanvas2.changeScreen(menu, false);
	}
}
