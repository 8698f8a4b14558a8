/*
 * Shows a notice dialog with the confirm-result text and an OK button; that button's action clears
 * the screens and then runs the wrapped task.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ConfirmAction extends Task {
	private final Task next;

	ConfirmAction(Task task) {
		next = task;
	}

	public void execute() {
		MainCanvas.showDialog(LocaleStrings.noticeLabels[0],
				LocaleStrings.confirmResultLabels[0], LocaleStrings.okLabels[0],
				new ChainedAction(this, next), 1);
	}
}
