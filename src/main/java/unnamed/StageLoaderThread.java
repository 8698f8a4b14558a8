/*
 * In its own thread, builds a GameScene with argument -1, completes the loading progress and
 * switches the canvas to that scene.
 */
package unnamed;

final class StageLoaderThread extends Thread
{
    StageLoaderThread(StageStartAction stagestartaction)
    {
    }

    public final void run()
    {
        GameScene gamescene = new GameScene(-1);
        LoadingScreen.getInstance().setProgress(100);
        MainCanvas.changeScreen(gamescene, false);
    }
}
