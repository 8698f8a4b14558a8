package unnamed;

final class LoadThread2 extends Thread {
	public void run() {
		PrivateRoomScreen screen = new PrivateRoomScreen();

		// The screen is built before the bar jumps to 100, so the full bar appears only once
		// loading is done.
		Engine.getInstance().setProgress(100);
		GameCanvas2.changeScreen(screen, false);
	}

	LoadThread2(BeginLoadingAction beginLoadingAction) {
	}
}
