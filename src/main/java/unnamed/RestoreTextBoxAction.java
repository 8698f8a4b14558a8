/*
 * Task run by the close button of the empty-number dialog. It puts the phone-number TextBox back
 * on the display, then calls MainCanvas.clearScreens.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;
import com.mg.fishphoto.main.Task;

import javax.microedition.lcdui.TextBox;

final class RestoreTextBoxAction extends Task {

    private final TextBox textBox;

    RestoreTextBoxAction(final PhoneNumberCommandListener owner, final TextBox textBox) {
        this.textBox = textBox;
    }

    public final void execute() {
        FishPhoto1MIDlet.display.setCurrent(textBox);
        MainCanvas.clearScreens();
    }

}
