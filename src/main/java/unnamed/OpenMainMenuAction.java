/*
 * Pops the top screen, then shows a timed notice using the first smsSentLabels entry.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class OpenMainMenuAction extends Task
{
	public final void execute() {
		MainCanvas.popScreen();
		MainCanvas.showTimedMessage(LocaleStrings.noticeLabels[0], LocaleStrings.smsSentLabels[0], true);
	}
}
