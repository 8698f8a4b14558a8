/*
 * Task that ends the MIDlet at once through notifyDestroyed; it is the OK choice of the quit
 * dialog.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;
import com.mg.fishphoto.main.Task;

final class QuitMidletAction extends Task {

    QuitMidletAction(final ConfirmQuitAction owner) {
    }

    public final void execute() {
        FishPhoto1MIDlet.instance.notifyDestroyed();
    }

}
