package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Records and rewards (room icon 3) over the map scene: the medals (missions cleared), the best
 * scores and the reward the server offered. Left goes back to the room, right shows the reward
 * details, and the middle button claims the reward code by SMS while one is stored.
 */
public final class RecordsScreen extends ScreenWidget
{
    private boolean rewardShown;
    private String codeReward;
    /** Counts of the four reward items collected. */
    private int record[];
    private String rewardText;
    private Image rewardCounts[];
    /** The reward details have not been read yet ("needread" store). */
    private boolean rewardPending;
    private int medals;

    public RecordsScreen()
    {
        codeReward = GameData.getCodeReward();
        record = GameData.getRecord();
        loadState();
        byte needRead[] = RecordStoreHelper.readRecord("needread");
        rewardPending = needRead == null || ByteUtil.readInt(needRead) != 0;
        int status[] = MissionData.getInstance().missionStatus;
        for(int i = 0; i < status.length; i++)
            if(status[i] == 1)
                medals++;
        rewardShown = codeReward != null;
        leftButton = new MenuItemData(LocaleStrings.backShortLabels[0], new LoadingAction(this));
        rightButton = new MenuItemData("Phần thưởng", new RewardInfoAction(this));
        if(rewardShown)
            middleButton = new MenuItemData("Nhận quà", new RewardLoader(this));
        MapScene.getInstance().setActive(true);
    }

    /**
     * Reads the reward label and draws each item count into a small image.
     */
    private void loadState()
    {
        byte label[] = RecordStoreHelper.readRecord("labelreward");
        rewardText = label == null ? null : new String(label);
        rewardCounts = new Image[4];
        for(int i = 0; i < rewardCounts.length; i++)
        {
            rewardCounts[i] = Image.createImage(40, 16);
            Graphics g = rewardCounts[i].getGraphics();
            g.setColor(0x1f31dd);
            g.fillRect(0, 0, 40, 16);
            TextUtil.highlightFont.drawString(g, "x " + record[i], 0, 0, 0);
        }
    }

    protected final void updateContent()
    {
        MapScene.getInstance().update();
    }

    protected final void paintContent(Graphics g)
    {
        MapScene.getInstance().draw(g);
    }

    protected final void paintOverlay(Graphics g)
    {
        BestScores best = BestScores.getInstance();
        int tops[] = { best.scores[0], best.stages[0], best.durations[0] };
        TextUtil.highlightFont.drawString(g, "Huy chương: " + medals + "/" + MissionData.getInstance().missionStatus.length, width / 2, 20, 1);
        for(int i = 0; i < tops.length; i++)
            TextUtil.bodyFont.drawString(g, MainMenuScreen.scoreTitles[i] + ": " + tops[i], width / 2, 50 + i * 18, 1);
        if(rewardShown && rewardText != null)
            TextUtil.highlightFont.drawString(g, rewardText, width / 2, 120, 1);
        MainCanvas.drawCursor(g);
    }

    static void setRewardShown(RecordsScreen screen, boolean shown)
    {
        screen.rewardShown = shown;
    }

    static void setCodeReward(RecordsScreen screen, String code)
    {
        screen.codeReward = code;
    }

    static void setRecord(RecordsScreen screen, int record[])
    {
        screen.record = record;
    }

    /**
     * Rebuilds the reward label and counts after the reward stores were emptied.
     */
    static void reloadState(RecordsScreen screen)
    {
        screen.loadState();
    }

    static String getRewardText(RecordsScreen screen)
    {
        return screen.rewardText;
    }

    static Image[] getRewardCounts(RecordsScreen screen)
    {
        return screen.rewardCounts;
    }

    static boolean isRewardPending(RecordsScreen screen)
    {
        return screen.rewardPending;
    }

    static void setRewardPending(RecordsScreen screen, boolean pending)
    {
        screen.rewardPending = pending;
    }
}
