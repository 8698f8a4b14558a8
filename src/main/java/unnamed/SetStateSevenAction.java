package unnamed;

import com.mg.fishphoto.main.Task;

final class SetStateSevenAction extends Task {
	private GameScene state;

	SetStateSevenAction(GameScene gameScene) {
		state = gameScene;
	}

	public void execute() {
		// Puts the given scene into state 7.
		GameScene.changeState(state, 7);
	}
}
