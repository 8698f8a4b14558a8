package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Text block at 15 pixels per line; either raw text wrapped to its owner's width, or preset lines
 * with the first drawn as a header.
 */
public final class MultiLineText extends ItemView
{

    private String text;
    private String lines[];
    private boolean centered;
    private int alignment;
    private ColorFont lineFont;
    private ColorFont font;

    public final void setLineFont(ColorFont font1)
    {
        lineFont = font1;
    }

    private void initFonts()
    {
        lineFont = TextUtil.bodyFont;
        font = TextUtil.highlightFont;
    }

    public MultiLineText(String s, int i)
    {
        text = null;
        text = s;
        alignment = 0;
        initFonts();
    }

    /**
     * The flag is ignored; preset lines are always drawn with a header.
     */
    public MultiLineText(String as[], boolean flag, int i)
    {
        text = null;
        lines = as;
        centered = true;
        alignment = i;
        initFonts();
    }

    /**
     * Wrapping happens once: the text is dropped after splitting, so a later owner of a different
     * width keeps the first wrap.
     */
    public final void setOwner(Rect r)
    {
        super.setOwner(r);
        if(text != null)
            lines = TextUtil.wrapText(text, r.width);
        if(lines != null)
        {
            height = 0;
            if(lines != null)
                height = lines.length * 15;
            text = null;
        }
    }

    public final void paintContent(Graphics g, int i, int j)
    {
        if(lines != null)
        {
            int k = 0;
            int l = owner.top + owner.height;
            // Alignment 1 anchors at the centre, 2 at the right edge, otherwise the left.
            if(centered)
            {
                switch(alignment)
                {
                case 1:
                    i += owner.width / 2;
                    break;

                case 2:
                    i += owner.width;
                    break;
                }
                // the first line is drawn as a highlighted header
                k = 1;
                g.setColor(41377);
                int i1 = font.stringWidth(lines[0]);
                switch(alignment)
                {
                case 1:
                    g.fillRect(i - i1 / 2, j - 2, i1, 16);
                    break;

                case 2:
                    g.fillRect(i - i1, j - 2, i1, 16);
                    break;

                default:
                    g.fillRect(i, j - 2, i1, 16);
                    break;
                }
                font.drawString(g, lines[0], i, j, alignment);
                j += 15;
            }
            // Stops once the line start passes the owner's bottom edge.
            for(int j1 = k; j1 < lines.length && j <= l; j1++)
            {
                lineFont.drawString(g, lines[j1], i, j, alignment);
                j += 15;
            }

        }
    }
}
