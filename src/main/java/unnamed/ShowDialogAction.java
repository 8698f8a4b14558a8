/*
 * Pops the top screen, then shows a timed notice with the sms-sent text.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowDialogAction extends Task {
	public void execute() {
		MainCanvas.popScreen();
		MainCanvas.showTimedMessage(LocaleStrings.noticeLabels[0],
				LocaleStrings.smsSentLabels[0], true);
	}
}
