/*
 * Calls MainCanvas.clearScreens when run; the constructor ignores its argument.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class CloseDialogAction extends Task {
	CloseDialogAction(ItemListScreen messageScreen) {
	}

	public void execute() {
		MainCanvas.clearScreens();
	}
}
