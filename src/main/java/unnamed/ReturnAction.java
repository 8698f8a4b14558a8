package unnamed;

import com.mg.fishphoto.main.Task;

final class ReturnAction extends Task {
	ReturnAction(GameScene gameScene) {
	}

	public void execute() {
		// Returns by clearing every screen on the stack.
		GameCanvas2.clearScreens();
	}
}
