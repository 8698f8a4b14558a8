/*
 * Task that makes the MainMenuScreen singleton the current screen through MainCanvas.setScreen.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowMainMenuAction extends Task {

    ShowMainMenuAction(final ShowMessengerAction owner) {
    }

    public final void execute() {
        MainCanvas.setScreen(MainMenuScreen.getInstance());
    }

}
