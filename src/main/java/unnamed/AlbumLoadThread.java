package unnamed;

/**
 * Builds the album screen off the UI thread, then fills the progress bar and shows it.
 */
final class AlbumLoadThread extends Thread
{
    AlbumLoadThread(PrivateRoomScreen privateRoomScreen)
    {
    }

    public final void run()
    {
        FishBrowseScreen screen = new FishBrowseScreen();
        LoadingScreen.getInstance().setProgress(100);
        MainCanvas.changeScreen(screen, false);
    }
}
