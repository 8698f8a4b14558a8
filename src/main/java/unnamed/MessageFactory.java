package unnamed;

import com.mg.fishphoto.main.Task;

import javax.microedition.lcdui.Image;

public final class MessageFactory
{
    private static final String[] missionSuccessMessages;

    private static final String[] picturePhrases;

    protected MessageFactory() {}

    private static String replaceAll(String s, String s1, String s2)
    {
        int i = s1.length();
        int j = 0;
        // Every occurrence is replaced, rescanning from the start each time, so a replacement that
        // itself contains the pattern loops forever.
        for(;(j = s.indexOf(s1)) >= 0; s = (new StringBuffer(String.valueOf(s.substring(0, j)))).append(s2).append(s.substring(j + i)).toString());
        return s;
    }

    private static ItemView[] buildParagraphs(String s, Image image, int i, String s1)
    {
        String as[] = new String[20];
        // Placeholders are filled in order: score, name, mission result, score remark, picture
        // phrase; "@" and "/pic#" markers survive for the split below.
        String message = replaceAll(s, "/s#", Integer.toString(i));
        message = replaceAll(message, "/n#", s1);
        // Full completion wins over the game-over branch; a game-over run without full completion
        // gets a random success line.
        if(MissionData.getInstance().isAllCompleted())
            message = replaceAll(message, "/mc#", "Xin ch\u00FAc m\u1EEBng, b\u1EA1n \u0111\u00E3 ho\u00E0n th\u00E0nh t\u1EA5t c\u1EA3 c\u00E1c nhi\u1EC7m v\u1EE5 trong nhi\u1EC7m k\u1EF3 n\u00E0y.");
        else
        if(ScoreTracker.isGameOver())
            message = replaceAll(message, "/mc#", missionSuccessMessages[RandomUtil.nextIndex(missionSuccessMessages.length)]);
        else
            message = replaceAll(message, "/mc#", "Nhi\u1EC7m v\u1EE5 \u0111\u00E3 th\u1EA5t b\u1EA1i. H\u00E3y th\u1EED l\u1EA1i l\u1EA7n sau nh\u00E9.");
        // A score at or above the first best-score stage counts as a record before the 1000-point
        // threshold is checked.
        if(i >= BestScores.getInstance().stages[0])
            message = replaceAll(message, "/sr#", "Qu\u00E1 tuy\u1EC7t, \u0111\u00F3 l\u00E0 m\u1ED9t s\u1ED1 \u0111i\u1EC3m k\u1EF7 l\u1EE5c.");
        else
        if(i >= 1000)
            message = replaceAll(message, "/sr#", "S\u1ED1 \u0111i\u1EC3m kh\u00E1 cao.");
        else
        if(ScoreTracker.isGameOver())
            message = replaceAll(message, "/sr#", "");
        else
            message = replaceAll(message, "/sr#", "S\u1ED1 \u0111i\u1EC3m c\u1EE7a b\u1EA1n ko \u0111\u01B0\u1EE3c cao l\u1EAFm, h\u00E3y c\u1ED1 g\u1EAFng l\u1EA7n sau nh\u00E9.");
        if(image != null)
            message = replaceAll(message, "/pq#", picturePhrases[RandomUtil.nextIndex(picturePhrases.length)]);
        else
            message = replaceAll(message, "/pq#", "");
        // '@' splits the message into separate paragraphs
        int k = 1;
        as[0] = message;
        int j = 0;
        // Splits on "@" in place, keeping order: the tail after the first "@" is inserted right
        // after the current entry and rescanned on the next pass. The array holds 20 entries, so
        // more than 19 "@" markers overflow it.
        do
        {
            if(j >= k)
                break;
            int i1;
            if((i1 = as[j].indexOf("@")) >= 0)
            {
                for(int l = k - 1; l > j; l--)
                    as[l + 1] = as[l];

                as[j + 1] = as[j].substring(i1 + 1);
                as[j] = as[j].substring(0, i1);
                k++;
            }
            j++;
        } while(true);
        ItemView aitemview[] = new ItemView[k];
        for(int j1 = 0; j1 < k; j1++)
        {
            // A paragraph that is exactly "/pic#" becomes the image, or an empty text block when
            // there is no image so indexes stay aligned.
            if("/pic#".equals(as[j1]))
            {
                if(image != null)
                {
                    aitemview[j1] = new ImageItem(image);
                    continue;
                }
                aitemview[j1] = new MultiLineText("", 0);
                continue;
            }
            // a leading '*' marks a highlighted paragraph
            boolean flag1 = false;
            if(as[j1].length() > 0 && as[j1].charAt(0) == '*')
                flag1 = true;
            if(flag1)
                as[j1] = as[j1].substring(1);
            aitemview[j1] = new MultiLineText(as[j1], 0);
            // A lone "*" leaves an empty paragraph, which keeps its default font.
            if(as[j1].length() > 0 && flag1)
                ((MultiLineText)aitemview[j1]).setLineFont(TextUtil.highlightFont);
        }
        return aitemview;
    }

    public static final ItemListScreen createScreen(String s, String s1, Image image, int i, String s2, Task task, Task task1)
    {
        // Building the paragraphs reads mission and score state, so it happens before the scene is
        // deactivated.
        ItemListScreen screen = new ItemListScreen(s, buildParagraphs(s1, image, i, s2));
        boolean flag = false;
        MapScene.getInstance().setActive(false);
        // With no second task a single centred confirm button runs the first task; otherwise the
        // first task becomes the right-hand refusal and the second the left-hand confirm.
        if(task1 == null)
        {
            MenuItemData menuitemdata = new MenuItemData("\u0110\u1ED3ng \u00FD", task);
            screen.middleButton = menuitemdata;
        } else
        {
            MenuItemData menuitemdata = new MenuItemData("Kh\u00F4ng", task);
            screen.rightButton = menuitemdata;
            MenuItemData menuitemdata1 = new MenuItemData("\u0110\u1ED3ng \u00FD", task1);
            screen.leftButton = menuitemdata1;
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
