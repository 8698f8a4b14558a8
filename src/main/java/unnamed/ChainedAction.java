/*
 * Calls MainCanvas.clearScreens and then runs the task stored at construction; ConfirmAction
 * passes it as its dialog's callback.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ChainedAction extends Task {
	private final Task next;

	ChainedAction(ConfirmAction confirmAction, Task task) {
		next = task;
	}

	public void execute() {
		MainCanvas.clearScreens();
		next.execute();
	}
}
