/*
 * Handles the commands of the phone-number TextBox built by ShowPhoneInputAction. The command
 * labelled "Gui" sends a CSE message to the entered number, or shows a notice dialog when the box
 * is empty. Every command then switches the display back to MainCanvas.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class PhoneNumberCommandListener implements CommandListener {

    private final TextBox textBox;

    PhoneNumberCommandListener(final ShowPhoneInputAction owner, final TextBox textBox) {
        this.textBox = textBox;
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        // Commands are matched by label text, so this must stay equal to the label set in
        // ShowPhoneInputAction.
        if(command.getLabel().equals("Gui")) {
            // A null and an empty string are both treated as no number; the dialog's close action,
            // RestoreTextBoxAction, puts this box back.
            if(this.textBox.getString() == null || "".equals(this.textBox.getString())) {
                MainCanvas.showDialog(LocaleStrings.noticeLabels[0], "Bạn phải nhập vào số điện thoại người nhận!!",
                        "Đóng", new RestoreTextBoxAction(this, textBox), 1);
            }
            else {
                SmsGateway.sendCseMessage(this.textBox.getString());
            }
            // Runs in both branches, so MainCanvas becomes current whether the message was sent or
            // the empty-number dialog was raised.
            FishPhoto1MIDlet.display.setCurrent(MainCanvas.getInstance());
        }
        else {
            FishPhoto1MIDlet.display.setCurrent(MainCanvas.getInstance());
        }
    }
}
