package unnamed;

final class LoadGameThread extends Thread
{
	LoadGameThread(ConditionalStartAction startGameAction) {
	}

	/**
	 * Resources must load before the menu is built; onLeave runs after the screen change.
	 */
	public final void run() {
		ResourceLoader.load();

		MainMenuScreen menu = new MainMenuScreen();

		Engine.getInstance().setProgress(100);
		GameCanvas2.changeScreen(menu, false);
		MainMenuScreen.getInstance().onLeave();
	}
}
