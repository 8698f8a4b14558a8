/*
 * Each draw method sets this font and colour on the Graphics before drawing, and leaves them set
 * afterwards. The text, label and aligned variants all call drawString, and the width methods
 * measure with the same font, so measured sizes match the drawn text.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A device font with a colour. Alignment 0 is left, 1 centre and 2 right; y is the top.
 */
public class ColorFont
{
    private Font font;
    private int color;

    public ColorFont(Font font, int color)
    {
        this.font = font;
        this.color = color;
    }

    public final void drawString(Graphics g, String s, int x, int y, int align)
    {
        g.setFont(font);
        g.setColor(color);
        // Any align value other than 1 or 2 draws left-aligned. Because x is the anchor, a centred
        // string has its middle at x, and a right-aligned string ends at x.
        g.drawString(s, x, y, Graphics.TOP | (align == 1 ? Graphics.HCENTER : align == 2 ? Graphics.RIGHT : Graphics.LEFT));
    }

    public final void drawText(Graphics g, String s, int x, int y, int align)
    {
        drawString(g, s, x, y, align);
    }

    public final void drawLabel(Graphics g, String s, int x, int y, int align)
    {
        drawString(g, s, x, y, align);
    }

    public final void drawAligned(Graphics g, String s, int x, int y, int align)
    {
        drawString(g, s, x, y, align);
    }

    public final int stringWidth(String s)
    {
        return font.stringWidth(s);
    }

    public final int getStringWidth(String s)
    {
        return font.stringWidth(s);
    }

    public final int getCharWidth(char c)
    {
        return font.charWidth(c);
    }

    public final int getHeight()
    {
        return font.getHeight();
    }

    public final int getFontHeight()
    {
        return font.getHeight();
    }
}
