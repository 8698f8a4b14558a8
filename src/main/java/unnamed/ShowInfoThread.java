package unnamed;

/**
 * Builds the album screen off the UI thread, then fills the progress bar and shows it.
 */
final class ShowInfoThread extends Thread
{
    ShowInfoThread(PrivateRoomScreen privateRoomScreen)
    {
    }

    public final void run()
    {
        FishBrowseScreen screen = new FishBrowseScreen();
        Engine.getInstance().setProgress(100);
        GameCanvas2.changeScreen(screen, false);
    }
}
