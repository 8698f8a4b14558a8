/*
 * On its own thread, sets the browse screen's window to items 0 through 9, loads the fish images
 * in that window, then sets the screen's mode to 2.
 */
package unnamed;

final class ResetThread extends Thread {
	public void run() {
		FishBrowseScreen.resetWindowStart(screen, 0);
		FishBrowseScreen.setWindowEnd(screen, 9);
		// When there are fewer than ten fish, the window end is pulled back to the last index;
		// with 4 fish it becomes 3, and with 0 fish it becomes -1.
		if (FishBrowseScreen.getWindowEnd(screen) > FishBrowseScreen
				.getFishCount(screen) - 1) {
			FishBrowseScreen.setWindowEnd(screen, FishBrowseScreen
					.getFishCount(screen) - 1);
		}

		FishBrowseScreen.loadFishImagesAt(screen, FishBrowseScreen
				.getWindowStart(screen), FishBrowseScreen.getWindowEnd(screen));
		FishBrowseScreen.setMode(screen, 2);
	}

	private FishBrowseScreen screen;

	ResetThread(FishBrowseScreen fishBrowseScreen) {
		screen = fishBrowseScreen;
	}
}
