package unnamed;

import com.mg.fishphoto.main.Task;

/** 
 * Resets the state of a game scene.
 * 
 */

final class ResetLevelAction extends Task
{
	private GameScene scene;

	ResetLevelAction(GameScene scene) {
		this.scene = scene;
	}

	/**
	 * The screens are cleared before the scene state goes back to 0.
	 */
	public final void execute() {
		MainCanvas.clearScreens();
		
		// reset the game scene state
		GameScene.changeState(scene, 0);
	}
}
