/*
 * Task whose execute calls MainCanvas.clearScreens and does nothing else.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class CloseAction extends Task {
    CloseAction(RewardInfoAction rewardInfoAction) {}

    public final void execute() {
        MainCanvas.clearScreens();
    }
}
