package unnamed;

import com.mg.fishphoto.main.Task;

final class CloseDialogAction2 extends Task {

    CloseDialogAction2(final ScreenWidget owner) {
    }

    public final void execute() {
        GameCanvas2.popScreen();
    }

}
