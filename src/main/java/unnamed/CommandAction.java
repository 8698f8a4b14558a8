/*
 * Task that passes its stored RecordStoreHelper to the SmsSendQueue's handleCommand, then pops the
 * current screen.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class CommandAction extends Task {

    private SmsSendQueue target;
    private final RecordStoreHelper key;

    CommandAction(SmsSendQueue mainMenu, RecordStoreHelper store) {
        this.target = mainMenu;
        this.key = store;
    }

    public final void execute() {
        this.target.handleCommand(this.key);
        MainCanvas.popScreen();
    }
}
