/*
 * Calls MainCanvas.clearScreens when run; the class holds no state.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ExitGameAction extends Task {
	public void execute() {
		MainCanvas.clearScreens();
	}
}
