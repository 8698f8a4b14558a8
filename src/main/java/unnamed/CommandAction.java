package unnamed;

import com.mg.fishphoto.main.Task;

final class CommandAction extends Task {

    private MainMenu target;
    private final RecordStore2 key;

    CommandAction(MainMenu mainMenu, RecordStore2 store) {
        this.target = mainMenu;
        this.key = store;
    }

    public final void execute() {
        // The command is handled first, and only then is this screen popped.
        this.target.handleCommand(this.key);
        GameCanvas2.popScreen();
    }
}
