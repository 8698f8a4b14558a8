/*
 * Clears the screen stack and, only when built with true, resets and shows the loading screen and
 * starts a game-loading thread.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ConditionalStartAction extends Task
{
	private final boolean shouldStart;

	ConditionalStartAction(boolean start) {
		shouldStart = start;
	}

	public final void execute() {
		MainCanvas.clearScreens();

		if (shouldStart) {
			LoadingScreen.getInstance().reset();
			MainCanvas.setScreen(LoadingScreen.getInstance());

			LoadGameThread loadingThread = new LoadGameThread(this);

			loadingThread.start();
		}
	}
}
