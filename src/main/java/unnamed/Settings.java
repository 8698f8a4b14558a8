package unnamed;

/**
 * Sound settings chosen on the first screen and kept by MainCanvas.saveSettings.
 */
public final class Settings
{
    public static boolean soundEnabled = false;
    /** Volume from 0 to 100. */
    public static int volumeLevel = 50;
    /** False once the device failed to play music, so sound effects are skipped. */
    public static boolean soundSupported = true;
}
