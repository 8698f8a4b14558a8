/*
 * Task that resets the shared loading screen, switches to it, then starts a GameLoadThread given
 * this task.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class LoadingAction extends Task {

    LoadingAction(RecordsScreen playScreen) {
    }

    public final void execute() {
        LoadingScreen.getInstance().reset();
        MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
        GameLoadThread loadThread = new GameLoadThread(this);
        loadThread.start();
    }
}
