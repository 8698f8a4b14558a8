package unnamed;

import com.mg.fishphoto.main.Task;

final class CommandAction extends Task {

    private MainMenu target;
    private final RecordStoreHelper key;

    CommandAction(MainMenu mainMenu, RecordStoreHelper store) {
        this.target = mainMenu;
        this.key = store;
    }

    public final void execute() {
        // The command is handled first, and only then is this screen popped.
        this.target.handleCommand(this.key);
        GameCanvas2.popScreen();
    }
}
