/*
 * On a separate thread, loads the saved best shot as the browse screen's preview image, then sets
 * the screen's mode to 1.
 */
package unnamed;

final class InitThread extends Thread {
	public void run() {
		FishBrowseScreen.setPreviewImage(screen, GameData.loadBestShot());
		FishBrowseScreen.setMode(screen, 1);
	}

	private FishBrowseScreen screen;

	InitThread(FishBrowseScreen fishBrowseScreen) {
		screen = fishBrowseScreen;
	}
}
