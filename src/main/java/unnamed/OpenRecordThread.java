package unnamed;

/**
 * Builds the records screen off the UI thread, then fills the progress bar and shows it.
 */
final class OpenRecordThread extends Thread
{
    OpenRecordThread(PrivateRoomScreen privateRoomScreen)
    {
    }

    public final void run()
    {
        RecordsScreen screen = new RecordsScreen();
        LoadingScreen.getInstance().setProgress(100);
        MainCanvas.changeScreen(screen, false);
    }
}
