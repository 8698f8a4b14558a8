package unnamed;

final class LicenseCheckThread extends Thread
{
    private final MapScreen screen;

    LicenseCheckThread(MapScreen mapScreen)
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
        Engine.getInstance().setProgress(100);
        GameCanvas2.changeScreen(gamescene, false);
    }
}
