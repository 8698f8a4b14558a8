/*
 * Restarts music on the menu track, replaces everything with the loading screen and starts
 * LoadMenuThread, which releases scene and opens the private room.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class StartGameAction extends Task
{
	final GameScene scene;

	StartGameAction(GameScene scene) {
		this.scene = scene;
	}

	public final void execute() {
		MusicPlayer.getInstance().close();
		MusicPlayer.getInstance().play("menu", -1);
		MusicPlayer.getInstance().register();

		LoadingScreen.getInstance().reset();
		MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
		MainCanvas.clearScreens();
		
		// For mission 21 the saved map selection flag is left unchanged.
		if (GameScene.getMissionId(scene) != 21) MapScreen.hasSavedSelection = true;

		// The license dialog is only shown here; the loading thread below starts right away and
		// does not wait for the player's choice.
		if (!GameData.checkLicense()) {
			MainCanvas.showChoiceDialog(
				LocaleStrings.noticeLabels[0], 
				LocaleStrings.failedTaskLabels[0], 
				LocaleStrings.okLabels[0], 
				new SetLevelFiveAction(this), 
				LocaleStrings.noLabels[0], 
				new ResumeAction(this), 
				1
			);
		}

		LoadMenuThread loadMenuThread = new LoadMenuThread(this);

		loadMenuThread.start();
	}
}
