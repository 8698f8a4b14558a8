/*
 * Task that builds a phone-number TextBox of up to 20 characters with an OK and an EXIT command.
 * It attaches PhoneNumberCommandListener and shows the box in place of MainCanvas.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;
import com.mg.fishphoto.main.Task;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

final class ShowPhoneInputAction extends Task {

    ShowPhoneInputAction(final MainMenuScreen owner) {
    }

    public final void execute() {
        final TextBox box = new TextBox("Nhap so dien thoai nguoi nhan", "", 20, TextField.PHONENUMBER);
        // The listener matches this command by the label "Gui", so the two strings must stay
        // equal.
        box.addCommand(new Command("Gui", Command.OK, 1));
        box.addCommand(new Command("Đong", Command.EXIT, 1));
        box.setCommandListener(new PhoneNumberCommandListener(this, box));
        FishPhoto1MIDlet.display.setCurrent(box);
    }


}
