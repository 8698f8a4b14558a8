package unnamed;

final class ShowResultThread extends Thread
{
    ShowResultThread(PrivateRoomScreen privateRoomScreen)
    {
    }

    /**
     * Builds the mission map off the UI thread, then fills the progress bar and shows it.
     */
    public final void run()
    {
        MapScreen mapscreen = new MapScreen();
        Engine.getInstance().setProgress(100);
        GameCanvas2.changeScreen(mapscreen, false);
    }
}
