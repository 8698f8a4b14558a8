/*
 * Task that calls MainCanvas.popScreen; it is the No choice of the quit dialog.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ReturnToGameAction extends Task {

    ReturnToGameAction(final Task owner) {
    }

    public final void execute() {
        MainCanvas.popScreen();
    }

}
