/*
 * Task that resets and shows the loading screen, then starts MenuLoadThread to build and switch to
 * the next screen.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class StartAction extends Task {
    StartAction(RewardInfoAction rewardInfoAction) {}

    public final void execute() {
        LoadingScreen.getInstance().reset();
        MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
        (new MenuLoadThread(this)).start();
    }
}
