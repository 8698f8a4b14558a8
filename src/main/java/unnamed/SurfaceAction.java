package unnamed;

import com.mg.fishphoto.main.Task;

final class SurfaceAction extends Task {
	private GameScene state;

	SurfaceAction(GameScene gameScene) {
		state = gameScene;
	}

	public void execute() {
		// Puts the oxygen target one below the units already used, so the bar is complete and the
		// dive ends at the next frame, then closes the top screen.
		GameScene.getOxygenBar(state).setTarget(
				GameScene.getOxygenBar(state).getValue() - 1);
		MainCanvas.popScreen();
	}
}
