package unnamed;

import com.mg.fishphoto.main.Task;

final class DecrementCounterAction extends Task {
	private GameScene state;

	DecrementCounterAction(GameScene gameScene) {
		state = gameScene;
	}

	public void execute() {
		// Takes one from the coin bar with no floor check, then closes the top screen.
		GameScene.getCoinBar(state).setValue(
				GameScene.getCoinBar(state).getValue() - 1);
		GameCanvas2.popScreen();
	}
}
