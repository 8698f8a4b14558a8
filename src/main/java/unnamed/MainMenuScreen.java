package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;

/**
 * The main menu over the map scene. Mode 1 is the list of entries with the arrow cursor (up and
 * down move, fire runs the entry); mode 2 shows the best-score tables and mode 3 the credits, each
 * as a scrolling list with a back button that returns to mode 1.
 */
public final class MainMenuScreen extends ScreenWidget
{
    /** Titles of the best-score categories 0 to 2: best photo, dive total, oxygen left. */
    static final String scoreTitles[] = { "Ảnh đẹp nhất", "Tổng điểm", "Dưỡng khí" };
    private static MainMenuScreen instance;
    private MenuItemData items[];
    private int selected;
    private int mode;
    private ArrowIndicator arrow;
    /** The list shown in modes 2 and 3. */
    private ItemListScreen view;

    public MainMenuScreen()
    {
        instance = this;
        items = new MenuItemData[] {
            new MenuItemData(LocaleStrings.startLabels[0], new StartAction2(this)),
            new MenuItemData(LocaleStrings.newGameLabels[0], new LoadCommand(this)),
            new MenuItemData(LocaleStrings.helpLabels[0], new ShowHelpAction(this)),
            new MenuItemData(LocaleStrings.highScoreLabels[0], new ShowHighScoresCommand(this)),
            new MenuItemData(LocaleStrings.aboutLabels[0], new ShowCreditsCommand(this)),
            new MenuItemData(LocaleStrings.sendGameLabels[0], new ShowPhoneInputAction(this)),
            new MenuItemData(LocaleStrings.challengeLabels[0], new SendChallengeAction(this)),
            new MenuItemData(LocaleStrings.chatOlaLabels[0], new ShowMessengerAction(this)),
            new MenuItemData(LocaleStrings.moreGamesLabels[0], new OpenGameWebsiteAction(this)),
            new MenuItemData(LocaleStrings.exitLabels[0], new ConfirmQuitAction(this))
        };
        arrow = new ArrowIndicator(0, 0);
        mode = 1;
        MapScene.getInstance().setActive(true);
    }

    public static MainMenuScreen getInstance()
    {
        return instance;
    }

    public final void setMode(int mode)
    {
        this.mode = mode;
        leftButton = null;
    }

    static void setModeOf(MainMenuScreen menu, int mode)
    {
        menu.setMode(mode);
    }

    /**
     * The three best-score tables, five ranks each with the date of the dive.
     */
    public final void showHighScores()
    {
        BestScores best = BestScores.getInstance();
        int tables[][] = { best.scores, best.stages, best.durations };
        Calendar calendar = Calendar.getInstance();
        MultiLineText rows[] = new MultiLineText[tables.length];
        for(int i = 0; i < tables.length; i++)
        {
            String lines[] = new String[6];
            lines[0] = scoreTitles[i];
            for(int j = 0; j < 5; j++)
            {
                lines[j + 1] = (j + 1) + ". " + tables[i][j];
                // A rank never filled has no date.
                if(best.dates[i][j] != 0)
                {
                    calendar.setTime(new Date(best.dates[i][j]));
                    lines[j + 1] += "   " + calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
                }
            }
            rows[i] = new MultiLineText(lines, true, 0);
        }
        view = new ItemListScreen(LocaleStrings.highScoreLabels[0], rows);
        mode = 2;
        leftButton = new MenuItemData(LocaleStrings.backShortLabels[0], new GameResumeCommand(this));
    }

    /**
     * The credits: each row of the table is a heading followed by its names.
     */
    public final void showCredits()
    {
        MultiLineText rows[] = new MultiLineText[LocaleStrings.creditsTable.length];
        for(int i = 0; i < rows.length; i++)
            rows[i] = new MultiLineText(LocaleStrings.creditsTable[i], true, 1);
        view = new ItemListScreen(LocaleStrings.aboutLabels[0], rows);
        mode = 3;
        leftButton = new MenuItemData(LocaleStrings.backShortLabels[0], new MenuActivateAction(this));
    }

    /**
     * Starts the menu music, which plays on in the private room.
     */
    public final void onLeave()
    {
        MusicPlayer.getInstance().play("menu", -1);
        MusicPlayer.getInstance().register();
    }

    public final void onKey(int key)
    {
        super.onKey(key);
        if(mode != 1)
            view.onKey(key);
        else if(key == 12 && selected > 0)
            selected--;
        else if(key == 13 && selected < items.length - 1)
            selected++;
        else if(key == 16)
            items[selected].action.execute();
    }

    /**
     * Tapping the selected entry runs it; tapping another selects it.
     */
    public final void onPointerPressed(int x, int y)
    {
        super.onPointerPressed(x, y);
        if(mode != 1)
        {
            view.onPointerPressed(x, y);
            return;
        }
        int top = (height - 20 - items.length * 18) / 2 - 2;
        if(y >= top && y < top + items.length * 18)
            if((y - top) / 18 == selected)
                MainCanvas.keyDown[16] = true;
            else
                selected = (y - top) / 18;
    }

    protected final void updateContent()
    {
        items[0].label = MainCanvas.rootScreen == null ? LocaleStrings.startLabels[0] : LocaleStrings.continueLabels[0];
        if(mode != 1)
        {
            view.updateContent();
            return;
        }
        MapScene.getInstance().update();
        arrow.update();
    }

    protected final void paintContent(Graphics g)
    {
        MapScene.getInstance().draw(g);
    }

    protected final void paintOverlay(Graphics g)
    {
        if(mode != 1)
        {
            view.paintOverlay(g);
            return;
        }
        int y = (height - 20 - items.length * 18) / 2;
        for(int i = 0; i < items.length; i++)
        {
            if(i == selected)
            {
                int w = TextUtil.highlightFont.stringWidth(items[i].label);
                g.setColor(0xa1a1);
                g.fillRect((width - w) / 2, y - 2, w, 16);
                TextUtil.highlightFont.drawString(g, items[i].label, width / 2, y, 1);
                arrow.moveTo((width - w) / 2 - 4, y);
                arrow.draw(g);
            } else
            {
                TextUtil.bodyFont.drawString(g, items[i].label, width / 2, y, 1);
            }
            y += 18;
        }
        MainCanvas.drawCursor(g);
    }
}
