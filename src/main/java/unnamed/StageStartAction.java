/*
 * Clears all screens and shows the loading screen with fresh progress. It then starts a
 * StageLoaderThread, which replaces the loading screen with the game scene.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class StageStartAction extends Task
{
    public final void execute()
    {
        MainCanvas.clearScreens();
        LoadingScreen.getInstance().startProgress();
        MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
        (new StageLoaderThread(this)).start();
    }
}
