package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The loading screen: a bar that creeps forward while a loader thread builds the next screen,
 * which sets it to 100 and changes to that screen.
 */
public final class LoadingScreen extends ScreenWidget
{
    private static LoadingScreen instance;
    private int progress;

    public static LoadingScreen getInstance()
    {
        if(instance == null)
            instance = new LoadingScreen();
        return instance;
    }

    public final void reset()
    {
        progress = 0;
    }

    public final void startProgress()
    {
        reset();
    }

    public final void complete()
    {
        progress = 100;
    }

    public final void setProgress(int progress)
    {
        this.progress = progress;
    }

    protected final void updateContent()
    {
        if(progress < 90)
            progress++;
    }

    protected final void paintContent(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, width, height);
    }

    protected final void paintOverlay(Graphics g)
    {
        TextUtil.highlightFont.drawString(g, LocaleStrings.loadingLabels[0], width / 2, height / 2 - 20, 1);
        g.setColor(0xffffff);
        g.drawRect(20, height / 2, width - 40, 8);
        g.fillRect(20, height / 2, (width - 40) * progress / 100, 8);
    }
}
