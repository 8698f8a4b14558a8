/*
 * Calls MainCanvas.clearScreens when run; the constructor ignores its argument.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ExitToMenuAction extends Task {
	ExitToMenuAction(SmsGateway smsGateway) {
	}

	public void execute() {
		MainCanvas.clearScreens();
	}
}
