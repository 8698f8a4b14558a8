/*
 * Task that calls MainCanvas.clearScreens when executed.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ClearDisplayAction extends Task {
    
    public final void execute() {
        MainCanvas.clearScreens();
    }
    
}
