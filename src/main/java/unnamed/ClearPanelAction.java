/*
 * Puts the browse screen back in its default state: the default left menu returns, the preview
 * image is dropped, and the mode is set to 0.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ClearPanelAction extends Task {
	public void execute() {
		screen.leftButton = FishBrowseScreen.getDefaultMenu(screen);
		FishBrowseScreen.setPreviewImage(screen, null);
		FishBrowseScreen.setMode(screen, 0);
	}

	/**
	 * The browse screen this action changes, set once by the constructor.
	 */
	private FishBrowseScreen screen;

	ClearPanelAction(FishBrowseScreen fishBrowseScreen) {
		screen = fishBrowseScreen;
	}
}
