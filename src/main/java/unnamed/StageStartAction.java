package unnamed;

import com.mg.fishphoto.main.Task;

final class StageStartAction extends Task
{
    /**
     * Clears screens and shows the loading screen before the loader thread starts.
     */
    public final void execute()
    {
        GameCanvas2.clearScreens();
        Engine.getInstance().startProgress();
        GameCanvas2.changeScreen(Engine.getInstance(), false);
        (new StageLoaderThread(this)).start();
    }
}
