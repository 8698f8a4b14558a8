package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The highlight font: bold white, for titles, buttons and selected entries.
 */
public final class HighlightFont extends ColorFont
{
    public HighlightFont()
    {
        super(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xffffff);
    }
}
