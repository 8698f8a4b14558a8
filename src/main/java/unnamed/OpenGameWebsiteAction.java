/*
 * Task that asks the platform to open the game's web page, sleeps one second, then ends the
 * MIDlet; any exception is only printed.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;
import com.mg.fishphoto.main.Task;

final class OpenGameWebsiteAction extends Task {

    OpenGameWebsiteAction(final MainMenuScreen owner) {
    }

    public final void execute() {
        try {
            FishPhoto1MIDlet.instance.platformRequest("http://game.portal.example");
            Thread.sleep(1000L);
            FishPhoto1MIDlet.instance.notifyDestroyed();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

}
