/*
 * Builds a message screen from a text template. buildParagraphs fills the placeholders /s# (score)
 * and /n# (name), plus /mc#, /sr# and /pq#, whose texts are chosen from mission, best-score and
 * image state read at build time. It then splits the result on '@' into paragraphs and turns each
 * paragraph into a text or image item. createScreen wraps those items in an ItemListScreen and
 * sets its soft buttons.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

import javax.microedition.lcdui.Image;

public final class MessageFactory
{
    private static final String[] missionSuccessMessages;

    private static final String[] picturePhrases;

    protected MessageFactory() {}

    /**
     * Each pass searches from the start of the rebuilt string, so the replacement must not contain
     * the pattern and the pattern must not be empty. For example, replacing '/s#' with '120' in 'A
     * /s# B /s#' takes two passes.
     */
    private static String replaceAll(String text, String pattern, String replacement)
    {
        int patternLength = pattern.length();
        int pos = 0;
        for(;(pos = text.indexOf(pattern)) >= 0; text = (new StringBuffer(String.valueOf(text.substring(0, pos)))).append(replacement).append(text.substring(pos + patternLength)).toString());
        return text;
    }

    /**
     * Returns one ItemView per '@'-separated paragraph. A paragraph of exactly '/pic#' becomes the
     * image, or an empty text when image is null. At most 20 paragraphs fit the work array.
     */
    private static ItemView[] buildParagraphs(String template, Image image, int score, String name)
    {
        String paragraphs[] = new String[20];
        String message = replaceAll(template, "/s#", Integer.toString(score));
        message = replaceAll(message, "/n#", name);
        // /mc# gets one fixed text when every mission is complete, a random pick from
        // missionSuccessMessages when ScoreTracker reports game over, and another fixed text
        // otherwise.
        if(MissionData.getInstance().isAllCompleted())
            message = replaceAll(message, "/mc#", "Xin ch\u00FAc m\u1EEBng, b\u1EA1n \u0111\u00E3 ho\u00E0n th\u00E0nh t\u1EA5t c\u1EA3 c\u00E1c nhi\u1EC7m v\u1EE5 trong nhi\u1EC7m k\u1EF3 n\u00E0y.");
        else
        if(ScoreTracker.isGameOver())
            message = replaceAll(message, "/mc#", missionSuccessMessages[RandomUtil.nextIndex(missionSuccessMessages.length)]);
        else
            message = replaceAll(message, "/mc#", "Nhi\u1EC7m v\u1EE5 \u0111\u00E3 th\u1EA5t b\u1EA1i. H\u00E3y th\u1EED l\u1EA1i l\u1EA7n sau nh\u00E9.");
        // /sr# choices are tried in order: a score of at least the first stored best-stage score,
        // then a score of 1000 or more, then game over (empty text), and otherwise a fixed text.
        if(score >= BestScores.getInstance().stages[0])
            message = replaceAll(message, "/sr#", "Qu\u00E1 tuy\u1EC7t, \u0111\u00F3 l\u00E0 m\u1ED9t s\u1ED1 \u0111i\u1EC3m k\u1EF7 l\u1EE5c.");
        else
        if(score >= 1000)
            message = replaceAll(message, "/sr#", "S\u1ED1 \u0111i\u1EC3m kh\u00E1 cao.");
        else
        if(ScoreTracker.isGameOver())
            message = replaceAll(message, "/sr#", "");
        else
            message = replaceAll(message, "/sr#", "S\u1ED1 \u0111i\u1EC3m c\u1EE7a b\u1EA1n ko \u0111\u01B0\u1EE3c cao l\u1EAFm, h\u00E3y c\u1ED1 g\u1EAFng l\u1EA7n sau nh\u00E9.");
        // /pq# gets a random picture phrase only when an image is supplied; otherwise it is
        // removed.
        if(image != null)
            message = replaceAll(message, "/pq#", picturePhrases[RandomUtil.nextIndex(picturePhrases.length)]);
        else
            message = replaceAll(message, "/pq#", "");
        // '@' splits the message into separate paragraphs
        int count = 1;
        paragraphs[0] = message;
        int index = 0;
        // Each pass splits at the first '@', shifts later paragraphs up one slot and inserts the
        // tail right after, so the tail is examined next. For example, 'a@b@c' becomes 'a','b@c',
        // then 'a','b','c', with count 3.
        do
        {
            if(index >= count)
                break;
            int at;
            if((at = paragraphs[index].indexOf("@")) >= 0)
            {
                for(int n = count - 1; n > index; n--)
                    paragraphs[n + 1] = paragraphs[n];

                paragraphs[index + 1] = paragraphs[index].substring(at + 1);
                paragraphs[index] = paragraphs[index].substring(0, at);
                count++;
            }
            index++;
        } while(true);
        ItemView items[] = new ItemView[count];
        for(int i = 0; i < count; i++)
        {
            if("/pic#".equals(paragraphs[i]))
            {
                if(image != null)
                {
                    items[i] = new ImageItem(image);
                    continue;
                }
                items[i] = new MultiLineText("", 0);
                continue;
            }
            // a leading '*' marks a highlighted paragraph
            boolean highlighted = false;
            if(paragraphs[i].length() > 0 && paragraphs[i].charAt(0) == '*')
                highlighted = true;
            if(highlighted)
                paragraphs[i] = paragraphs[i].substring(1);
            items[i] = new MultiLineText(paragraphs[i], 0);
            // A paragraph that held only '*' becomes empty and keeps the body font.
            if(paragraphs[i].length() > 0 && highlighted)
                ((MultiLineText)items[i]).setLineFont(TextUtil.highlightFont);
        }
        return items;
    }

    /**
     * With no confirmTask, a single middle button runs task. Otherwise the right button runs task
     * and the left button runs confirmTask. The screen constructor activates the map scene, and
     * this method deactivates it again.
     */
    public static final ItemListScreen createScreen(String title, String template, Image image, int score, String name, Task task, Task confirmTask)
    {
        ItemListScreen screen = new ItemListScreen(title, buildParagraphs(template, image, score, name));
        MapScene.getInstance().setActive(false);
        if(confirmTask == null)
        {
            screen.middleButton = new MenuItemData("\u0110\u1ED3ng \u00FD", task);
        } else
        {
            screen.rightButton = new MenuItemData("Kh\u00F4ng", task);
            screen.leftButton = new MenuItemData("\u0110\u1ED3ng \u00FD", confirmTask);
        }
        return screen;
    }

    static 
    {
        missionSuccessMessages = (new String[] {
            "B\u1EA1n \u0111\u00E3 xu\u1EA5t s\u1EAFc ho\u00E0n th\u00E0nh nhi\u1EC7m v\u1EE5.", "Kh\u00E1 l\u1EAFm, kh\u00F4ng c\u00F3 nhi\u1EC7m v\u1EE5 n\u00E0o c\u00F3 th\u1EC3 c\u1EA3n b\u01B0\u1EDBc c\u1EE7a b\u1EA1n."
        });
        picturePhrases = (new String[] {
            "H\u00E3y xem, t\u1EA5m \u1EA3nh \u0111\u1EC9nh nh\u1EA5t m\u00E0 b\u1EA1n c\u00F3 \u0111\u01B0\u1EE3c h\u00F4m nay.", "T\u00E1c ph\u1EA9m \u0111\u1EB9p c\u1EE7a ng\u00E0y h\u00F4m nay.", "B\u1EA1n mu\u1ED1n xem l\u1EA1i t\u00E1c ph\u1EA9m \u0111\u1EB9p nh\u1EA5t h\u00F4m nay kh\u00F4ng?"
        });
    }
}
