package unnamed;

final class MissionLoadThread extends Thread
{
    private final MapScreen screen;

    MissionLoadThread(MapScreen mapScreen)
    {
        screen = mapScreen;
    }

    /**
     * Builds the scene of the mission held by the chosen map node off the UI thread, then shows
     * it with full progress.
     */
    public final void run()
    {
        int index = MapScreen.getSelectedIndex(screen);
        MapScreen.lastSelected = index;
        GameScene gamescene = new GameScene(MissionData.getInstance().missionProgress[index]);
        LoadingScreen.getInstance().setProgress(100);
        MainCanvas.changeScreen(gamescene, false);
    }
}
