package unnamed;

/**
 * Loads what must exist before the main menu, then lets incoming SMS through.
 */
public final class ResourceLoader
{
    public static void load()
    {
        MissionData.getInstance();
        FishCatalog.loadUnlockedFishes();
        MainCanvas.smsReady = true;
    }
}
