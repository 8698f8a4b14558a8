package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** Job 21: every mission cleared, the room offers the next part once and marks the game completed; the next start offers it too. */
public class GameCompletedTest
{
    private static final String FINISHED = "Bạn đã hoàn thành tất cả các nhiệm vụ. Bạn có muốn tải phần tiếp theo của trò chơi không?";

    @Test
    public void finishedPromptInRoomAndAtNextStart() throws Exception
    {
        Game.start();
        MissionData missions = MissionData.getInstance();
        for(int i = 0; i < missions.missionStatus.length; i++)
            missions.missionStatus[i] = 1;
        missions.save();
        assertFalse(GameData.isUnlocked());
        Game.menu(0);
        dialog();
        assertTrue(GameData.isUnlocked());
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor(PrivateRoomScreen.class);

        // the next start opens on the sound set-up screen, as MainCanvas's constructor does
        MainCanvas.setScreen(new SoundVolumeScreen());
        Game.press(Game.RIGHT_SOFT);
        dialog();
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor(MainMenuScreen.class);
        Game.room();
    }

    private static void dialog() throws Exception
    {
        Game.waitFor(TextPanel.class);
        assertEquals(FINISHED.replaceAll(" ", ""), Game.dialogText().replaceAll(" ", ""));
    }
}
