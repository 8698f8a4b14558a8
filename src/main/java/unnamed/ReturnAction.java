package unnamed;

import com.mg.fishphoto.main.Task;

final class ReturnAction extends Task {
	private GameScene scene;

	ReturnAction(GameScene gameScene) {
		scene = gameScene;
	}

	public void execute() {
		// Returns to the room the way StartGameAction does; that also clears every screen on the stack.
		new StartGameAction(scene).execute();
	}
}
