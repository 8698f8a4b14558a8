package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in: the score screen that LevelLoaderThread builds. Nothing starts that thread, so this
 * holds the least that compiles: it keeps no level and draws nothing.
 */
final class ScoreScreen extends ScreenWidget
{
    ScoreScreen(boolean flag)
    {
    }

    final void setLevel(int level)
    {
    }

    protected final void updateContent()
    {
    }

    protected final void paintContent(Graphics g)
    {
    }

    protected final void paintOverlay(Graphics g)
    {
    }
}
