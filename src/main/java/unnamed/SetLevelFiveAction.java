/*
 * Sets the shared ShopScreen.level to 5 and sends it as the text "5" through
 * SmsGateway.sendStatusReport.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class SetLevelFiveAction extends Task {
	SetLevelFiveAction(StartGameAction startGameAction) {
	}

	public void execute() {
		ShopScreen.level = 5;
		SmsGateway.sendStatusReport("" + ShopScreen.level);
	}
}
