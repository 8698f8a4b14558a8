package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The body text font: plain yellow.
 */
public final class BodyFont extends ColorFont
{
    public BodyFont()
    {
        super(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xffff00);
    }
}
