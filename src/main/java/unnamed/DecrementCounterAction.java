package unnamed;

import com.mg.fishphoto.main.Task;

final class DecrementCounterAction extends Task {
	private GameScene state;

	DecrementCounterAction(GameScene gameScene) {
		state = gameScene;
	}

	public void execute() {
		// Puts the oxygen target one below the units already used, so the bar is complete and the
		// dive ends at the next frame, then closes the top screen.
		GameScene.getCoinBar(state).setTarget(
				GameScene.getCoinBar(state).getValue() - 1);
		MainCanvas.popScreen();
	}
}
