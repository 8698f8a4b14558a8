/*
 * Task that asks the platform to open a portal download descriptor, sleeps one second, then ends
 * the MIDlet. Any exception along the way is only printed.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;
import com.mg.fishphoto.main.Task;

final class DownloadMessengerAction extends Task {

    DownloadMessengerAction(final ShowMessengerAction owner) {
    }

    public final void execute() {
        try {
            FishPhoto1MIDlet.instance.platformRequest("http://portal.example/portal/Portal.jad");
            Thread.sleep(1000L);
            FishPhoto1MIDlet.instance.notifyDestroyed();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

}
