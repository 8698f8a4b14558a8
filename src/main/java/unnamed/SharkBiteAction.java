/*
 * Switches the stored GameScene to state 7 through GameScene.changeState.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class SharkBiteAction extends Task {
	private GameScene state;

	SharkBiteAction(GameScene gameScene) {
		state = gameScene;
	}

	public void execute() {
		GameScene.changeState(state, 7);
	}
}
