package unnamed;

import com.mg.fishphoto.main.Task;

final class GameResetAction extends Task
{
    GameResetAction(GameCanvas2 midlet)
    {
    }

    /**
     * Clears the screen stack.
     */
    public final void execute()
    {
        GameCanvas2.clearScreens();
    }
}
