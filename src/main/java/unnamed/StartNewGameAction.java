package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * "Đồng ý" on the item offer of a won dive: goes back to the room as StartGameAction does, then
 * asks for the item with the event SMS, which is billed; the reply comes back by SMS.
 */
final class StartNewGameAction extends Task {
	private GameScene scene;

	StartNewGameAction(GameScene gameScene) {
		scene = gameScene;
	}

	public void execute() {
		// The room comes first, so the sending notice and any send error sit over the room, not
		// over the finished scene.
		new StartGameAction(scene).execute();
		SmsGateway.sendEventReport(String.valueOf(GameScene.getMissionId(scene)));
	}
}
