package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowScreenAction extends Task {

    ShowScreenAction(final MainMenuScreen owner) {
    }

    public final void execute() {
        GameCanvas2.changeScreen(MainMenuScreen.getInstance(), false);
        GameCanvas2.popScreen();
    }

}
