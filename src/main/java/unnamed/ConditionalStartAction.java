package unnamed;

import com.mg.fishphoto.main.Task;

final class ConditionalStartAction extends Task
{
	private final boolean shouldStart;

	ConditionalStartAction(boolean start) {
		shouldStart = start;
	}

	/**
	 * The stack is always cleared; loading starts only when the flag is true.
	 */
	public final void execute() {
		GameCanvas2.clearScreens();

		if (shouldStart) {
			Engine.getInstance().reset();
			GameCanvas2.setScreen(Engine.getInstance());

			LoadGameThread loadingThread = new LoadGameThread(this);

			loadingThread.start();
		}
	}
}
