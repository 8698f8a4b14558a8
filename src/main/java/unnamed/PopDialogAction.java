/*
 * Task that pops the top screen; its constructor ignores the owner.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class PopDialogAction extends Task {

    PopDialogAction(final ScreenWidget owner) {
    }

    public final void execute() {
        MainCanvas.popScreen();
    }

}
