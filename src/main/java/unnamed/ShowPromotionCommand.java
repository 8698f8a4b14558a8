package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowPromotionCommand extends Task {
	private MainMenuScreen screen;

	ShowPromotionCommand(MainMenuScreen mainmenuscreen) {
		screen = mainmenuscreen;
	}

	public final void execute() {
		// Shows the promotion view of the menu screen it was built with.
		screen.showPromotion();
	}
}
