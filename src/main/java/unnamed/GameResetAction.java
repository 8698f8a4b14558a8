/*
 * A task that, when executed, asks MainCanvas to clear its screens.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class GameResetAction extends Task
{
    GameResetAction(MainCanvas midlet)
    {
    }

    public final void execute()
    {
        MainCanvas.clearScreens();
    }
}
