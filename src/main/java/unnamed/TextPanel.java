package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A titled panel of wrapped text over the screen beneath, with the usual soft-key buttons; the
 * dialogs of MainCanvas are built from it.
 */
public final class TextPanel extends ScreenWidget
{
    private String title;
    private String lines[];
    private int top;

    public TextPanel(String title, String text)
    {
        this.title = title;
        TextUtil.setMetrics(TextUtil.bodyFont);
        lines = TextUtil.wrapText(text, width - 20);
        int h = 32 + lines.length * 15;
        if(h > height - 30)
            h = height - 30;
        top = (height - 20 - h) / 2;
    }

    protected final void updateContent()
    {
    }

    protected final void paintContent(Graphics g)
    {
        g.setColor(0x1f31dd);
        g.fillRect(5, top, width - 10, height - 20 - 2 * top);
        g.setColor(0xffffff);
        g.drawRect(5, top, width - 11, height - 21 - 2 * top);
    }

    protected final void paintOverlay(Graphics g)
    {
        TextUtil.highlightFont.drawString(g, title, 10, top + 4, 0);
        g.setColor(0xff0000);
        g.fillRect(10, top + 6 + TextUtil.highlightFont.getHeight(), TextUtil.highlightFont.stringWidth(title) + 2, 2);
        int y = top + 12 + TextUtil.highlightFont.getHeight();
        for(int i = 0; i < lines.length && y + 15 <= height - 20 - top; i++)
        {
            TextUtil.bodyFont.drawString(g, lines[i], 10, y, 0);
            y += 15;
        }
        // the buttons sit on a dark strip so they read over any screen
        g.setColor(0);
        g.fillRect(0, height - 20, width, 20);
    }
}
