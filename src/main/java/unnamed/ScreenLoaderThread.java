/*
 * In its own thread, builds the private room screen, then completes the loading progress and
 * switches the canvas to that screen.
 */
package unnamed;

final class ScreenLoaderThread extends Thread
{
    ScreenLoaderThread(BackToRoomCommand action)
    {
        super();
    }

    public final void run()
    {
        PrivateRoomScreen privateroomscreen = new PrivateRoomScreen();
        LoadingScreen.getInstance().setProgress(100);
        MainCanvas.changeScreen(privateroomscreen, false);
    }
}
