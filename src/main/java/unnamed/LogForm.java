/*
 * Screen form with Back and Clear commands that opens with a timestamp line; Back returns the
 * display to the MainCanvas singleton, and Clear empties the form, resets the shared count and
 * writes a fresh timestamp line.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;

import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class LogForm extends Form
		implements CommandListener {
	private static int logCount = 0;

	protected LogForm() {
		super("All log");
		super.setCommandListener(this);
		super.addCommand(new Command("Back", Command.BACK, 1));
		super.addCommand(new Command("Clear", Command.OK, 1));
		super.append("Start at " + new Date(System.currentTimeMillis()).toString());
	}
	public final void commandAction(Command command, Displayable displayable) {
		// Commands are told apart by label text, so renaming "Back" or "Clear" in the constructor
		// would stop them from being handled.
		if(command.getLabel().equals("Back")) {
			FishPhoto1MIDlet.display.setCurrent(MainCanvas.getInstance());
		} else if(command.getLabel().equals("Clear")) {
			deleteAll();
			logCount = 0;
			this.append("Start at " + new Date(System.currentTimeMillis()).toString());
		}
	}
	public static void log(String des) {
	}
	public static void logError(Exception e) {
	}
}
