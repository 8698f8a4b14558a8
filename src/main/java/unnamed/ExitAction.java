package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * "Chơi tiếp" on the paused notice: lets the scene update again and closes the notice.
 */
final class ExitAction extends Task {
	ExitAction(GameScene gameScene) {
	}

	public void execute() {
		MainCanvas.pendingResume = false;
		MainCanvas.popScreen();
	}
}
