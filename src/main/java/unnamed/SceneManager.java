package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The body text font: plain yellow.
 */
public final class SceneManager extends Font2
{
    public SceneManager()
    {
        super(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xffff00);
    }
}
