package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;
import com.mg.fishphoto.main.Task;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

final class ShowPhoneInputAction extends Task {

    ShowPhoneInputAction(final MainMenuScreen owner) {
    }

    public final void execute() {
        final TextBox box = new TextBox("Nhap so dien thoai nguoi nhan", "", 20, 3);
        box.addCommand(new Command("Gui", 4, 1));
        box.addCommand(new Command("Đong", 7, 1));
        box.setCommandListener(new PhoneNumberCommandListener(this, box));
        FishPhoto1MIDlet.display.setCurrent(box);
    }


}
