/*
 * In its own thread, builds a score screen for the given level, then marks loading as complete and
 * switches the canvas to that screen.
 */
package unnamed;

final class LevelLoaderThread extends Thread
{
    private final int level;

    LevelLoaderThread(int level)
    {
        this.level = level;
    }

    public final void run()
    {
        ScoreScreen scorescreen = new ScoreScreen(false);
        scorescreen.setLevel(level);
        LoadingScreen.getInstance().setProgress(100);
        MainCanvas.changeScreen(scorescreen, false);
    }
}
