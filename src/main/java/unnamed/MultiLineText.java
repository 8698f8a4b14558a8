/*
 * A list item that shows text as fixed 15-pixel lines. Text given to the first constructor is
 * wrapped to the owner's width when setOwner is called, which also sets the item height. Preset
 * lines from the second constructor are drawn with their first line as a header on a filled band.
 * paintContent stops once a line would start below the owner's bottom edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MultiLineText extends ItemView
{

    /**
     * Unwrapped text, cleared once setOwner has turned it into lines, so a later setOwner keeps
     * the first wrapping and only recomputes the height.
     */
    private String text;
    private String lines[];
    /**
     * Set only by the preset-lines constructor. It enables the header line and the x shift for
     * alignments 1 and 2.
     */
    private boolean centered;
    private int alignment;
    /**
     * Font for the body lines. MessageFactory swaps it for the highlight font on paragraphs marked
     * with '*'.
     */
    private ColorFont lineFont;
    private ColorFont font;

    public final void setLineFont(ColorFont lineFont)
    {
        this.lineFont = lineFont;
    }

    private void initFonts()
    {
        lineFont = TextUtil.bodyFont;
        font = TextUtil.highlightFont;
    }

    public MultiLineText(String content, int align)
    {
        text = null;
        text = content;
        alignment = 0;
        initFonts();
    }

    /**
     * withHeader is ignored; preset lines are always drawn with a header.
     */
    public MultiLineText(String presetLines[], boolean withHeader, int align)
    {
        text = null;
        lines = presetLines;
        centered = true;
        alignment = align;
        initFonts();
    }

    public final void setOwner(Rect r)
    {
        super.setOwner(r);
        if(text != null)
            lines = TextUtil.wrapText(text, r.width);
        if(lines != null)
        {
            // Height is 15 pixels per line, so 4 wrapped lines give 60.
            height = 0;
            if(lines != null)
                height = lines.length * 15;
            text = null;
        }
    }

    public final void paintContent(Graphics g, int x, int y)
    {
        if(lines != null)
        {
            int first = 0;
            int bottom = owner.top + owner.height;
            if(centered)
            {
                // Alignment 1 centres on the owner's middle and alignment 2 aligns to its right
                // edge. x is shifted so the header band and every drawString share the same
                // anchor.
                switch(alignment)
                {
                case 1:
                    x += owner.width / 2;
                    break;

                case 2:
                    x += owner.width;
                    break;
                }
                // the first line is drawn as a highlighted header
                first = 1;
                // The band starts 2 pixels above the header and is 16 pixels tall. It is as wide
                // as the header text measured in the header font.
                g.setColor(41377);
                int headerWidth = font.stringWidth(lines[0]);
                switch(alignment)
                {
                case 1:
                    g.fillRect(x - headerWidth / 2, y - 2, headerWidth, 16);
                    break;

                case 2:
                    g.fillRect(x - headerWidth, y - 2, headerWidth, 16);
                    break;

                default:
                    g.fillRect(x, y - 2, headerWidth, 16);
                    break;
                }
                font.drawString(g, lines[0], x, y, alignment);
                y += 15;
            }
            for(int i = first; i < lines.length && y <= bottom; i++)
            {
                lineFont.drawString(g, lines[i], x, y, alignment);
                y += 15;
            }

        }
    }
}
