package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Buys the boat ticket (shop level 4) by the status report SMS.
 */
final class SetFourAction extends Task {
	SetFourAction(MapScreen mapScreen) {
	}

	public void execute() {
		// Level is set before the report so the sent text is "4".
		ShopScreen.level = 4;
		SmsGateway.sendStatusReport("" + ShopScreen.level);
	}
}
