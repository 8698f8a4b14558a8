package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Records and rewards (room icon 3) over the map scene: the medals (missions cleared), the best
 * scores and the reward the server offered. Left goes back to the room, right shows the reward
 * details, and the middle button claims the reward code by SMS while one is stored.
 */
public final class PlayScreen extends ScreenWidget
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

    public PlayScreen()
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
            TextUtil.gameState.drawString(g, "x " + record[i], 0, 0, 0);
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
        TextUtil.gameState.drawString(g, "Huy chương: " + medals + "/" + MissionData.getInstance().missionStatus.length, width / 2, 20, 1);
        for(int i = 0; i < tops.length; i++)
            TextUtil.sceneManager.drawString(g, MainMenuScreen.scoreTitles[i] + ": " + tops[i], width / 2, 50 + i * 18, 1);
        if(rewardShown && rewardText != null)
            TextUtil.gameState.drawString(g, rewardText, width / 2, 120, 1);
        GameCanvas2.drawCursor(g);
    }

    static void setRewardShown(PlayScreen screen, boolean shown)
    {
        screen.rewardShown = shown;
    }

    static void setCodeReward(PlayScreen screen, String code)
    {
        screen.codeReward = code;
    }

    static void setRecord(PlayScreen screen, int record[])
    {
        screen.record = record;
    }

    /**
     * Rebuilds the reward label and counts after the reward stores were emptied.
     */
    static void clearState(PlayScreen screen)
    {
        screen.loadState();
    }

    static String getRewardText(PlayScreen screen)
    {
        return screen.rewardText;
    }

    static Image[] getRewardCounts(PlayScreen screen)
    {
        return screen.rewardCounts;
    }

    static boolean isRewardPending(PlayScreen screen)
    {
        return screen.rewardPending;
    }

    static void setRewardPending(PlayScreen screen, boolean pending)
    {
        screen.rewardPending = pending;
    }
}
