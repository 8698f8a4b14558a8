package unnamed;

final class MapLoadThread extends Thread
{
    MapLoadThread(PrivateRoomScreen privateRoomScreen)
    {
    }

    /**
     * Builds the mission map off the UI thread, then fills the progress bar and shows it.
     */
    public final void run()
    {
        MapScreen mapscreen = new MapScreen();
        LoadingScreen.getInstance().setProgress(100);
        MainCanvas.changeScreen(mapscreen, false);
    }
}
