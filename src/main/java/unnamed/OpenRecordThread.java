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
        PlayScreen screen = new PlayScreen();
        Engine.getInstance().setProgress(100);
        GameCanvas2.changeScreen(screen, false);
    }
}
