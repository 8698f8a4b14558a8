package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowMainMenuAction extends Task {

    ShowMainMenuAction(final BuildConfirmDialogAction owner) {
    }

    public final void execute() {
        GameCanvas2.setScreen(MainMenuScreen.getInstance());
    }

}
