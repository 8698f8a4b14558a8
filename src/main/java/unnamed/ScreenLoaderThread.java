package unnamed;

final class ScreenLoaderThread extends Thread
{
    ScreenLoaderThread(StartGameCommand action)
    {
        super();
    }

    /**
     * Builds the room off the UI thread, then fills the progress bar and shows it.
     */
    public final void run()
    {
        PrivateRoomScreen privateroomscreen = new PrivateRoomScreen();
        Engine.getInstance().setProgress(100);
        GameCanvas2.changeScreen(privateroomscreen, false);
    }
}
