/*
 * Task that changes to the MainMenuScreen singleton and then calls MainCanvas.popScreen, in that
 * order.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowScreenAction extends Task {

    ShowScreenAction(final MainMenuScreen owner) {
    }

    public final void execute() {
        MainCanvas.changeScreen(MainMenuScreen.getInstance(), false);
        MainCanvas.popScreen();
    }

}
