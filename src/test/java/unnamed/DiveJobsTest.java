/*
 * Plays whole dives on the one emulated MIDlet through the Game helpers: @Before returns to the
 * main menu, then each test walks screens by key presses and waits, reading private scene fields
 * by reflection. Mission status and progress live in shared records, so each test writes the
 * values its asserts rely on before diving.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.mg.fishphoto.main.FishPhoto1MIDlet;

/** Jobs 14 and 15: a dive from the map to its result, and pausing it. */
public class DiveJobsTest
{
    @Before
    public void started() throws Exception
    {
        Game.mainMenu();
    }

    /** Job 14: briefing, fire starts, held keys move the camera, a photo scores, "(0)" ends it; a won dive saves progress. */
    @Test
    public void wonDiveSavesProgress() throws Exception
    {
        MissionData missions = MissionData.getInstance();
        // Mission 0 open with no progress and mission 1 closed give the baseline the asserts after
        // the win compare against: 1, then 2 with progress 1.
        missions.missionStatus[0] = 2;
        missions.missionProgress[0] = 0;
        missions.missionStatus[1] = 0;
        int lives = GameData.getLicenseCount();
        // Without a saved selection the map uses its own starting cursor; the later asserts on
        // index 0 require that cursor to be on mission 0.
        MapScreen.hasSavedSelection = false;
        Game.room();
        Game.fire();
        Game.waitFor(MapScreen.class);
        Game.fire();
        assertEquals("Nhiệm vụ", Game.get(Game.waitFor(ItemListScreen.class), "title"));
        Game.until(() -> Game.base() instanceof GameScene);
        GameScene scene = (GameScene)Game.base();
        // The scene waits in state 4 until fire, then reaches state 0, the state shoot also waits
        // for between photos.
        assertEquals(4, Game.get(scene, "state"));
        Game.fire();
        Game.until(() -> Game.get(scene, "state").equals(new Integer(0)));

        Camera camera = (Camera)Game.get(scene, "player");
        MapLayers map = (MapLayers)Game.get(scene, "map");
        int cameraX = camera.getX();
        int mapX = map.getX();
        int right = MainCanvas.getInstance().getKeyCode(Canvas.RIGHT);
        // Right is held until the map has scrolled left, which proves a frame ran with the key
        // down; the camera must have moved the other way.
        MainCanvas.getInstance().keyPressed(right);
        Game.until(() -> map.getX() < mapX);
        MainCanvas.getInstance().keyReleased(right);
        assertTrue(camera.getX() > cameraX);

        Fish fish = null;
        // The search has no bound: it stops at the first variant of species 21 and relies on one
        // existing.
        for(int i = 0; fish == null; i++)
            if(FishCatalog.fishVariants[i].getSpecies() == 21)
                fish = FishCatalog.fishVariants[i];
        Game.shoot(scene, new Fish[] {fish}, new int[] {0});
        int score = ((ScoreCounter)Game.get(scene, "scoreBoard")).getTarget();
        assertTrue(score >= fish.getPoints());

        // the goal met, as the last photo of a successful dive leaves ScoreTracker
        ScoreTracker.scores = 0;
        ScoreTracker.shots = 0;
        Arrays.fill(ScoreTracker.targets, 0);
        // Key 0 brings the surfacing dialog; the left soft key confirms it and the result list
        // follows.
        Game.press(Canvas.KEY_NUM0);
        Game.waitFor(TextPanel.class);
        Game.press(Game.LEFT_SOFT);
        ItemListScreen result = (ItemListScreen)Game.waitFor(ItemListScreen.class);
        assertEquals("Kết quả", Game.get(result, "title"));

        assertEquals(lives + 1, GameData.getLicenseCount());
        // Dropping the cached MissionData forces a reload, so the checks below read what the win
        // wrote to storage.
        MissionData.resetInstance(null);
        missions = MissionData.getInstance();
        assertEquals(1, missions.missionStatus[0]);
        assertEquals(2, missions.missionStatus[1]);
        assertEquals(1, missions.missionProgress[1]);
        BestScores best = BestScores.getInstance();
        assertEquals(score, best.stages[0]);
        assertEquals(((OxygenBar)Game.get(scene, "oxygenBar")).getTarget(), best.durations[0]);
        assertEquals(Game.get(scene, "bestScore"), best.scores[0]);
        assertEquals(camera.getWidth() + 4, GameData.loadBestShot().getWidth());
        assertTrue(FishCatalog.unlockedFishes[21]);
        // Shooting species 21 unlocks it both in memory and in the UnlockedFishes record, where
        // its byte reads 1.
        assertEquals(1, RecordStoreHelper.readRecord("UnlockedFishes")[21]);
        Game.fire();
        Game.waitFor(PrivateRoomScreen.class);
    }

    /** Job 14: a dive that misses its goal costs a life when its result is confirmed (PlayCommand). */
    @Test
    public void lostDiveCostsALife() throws Exception
    {
        int lives = GameData.getLicenseCount();
        int status = MissionData.getInstance().missionStatus[0];
        Game.dive(0);
        Game.press(Canvas.KEY_NUM0);
        assertEquals("Bạn có muốn ngưng lặn và lên bờ ngay không?", Game.dialogText().trim());
        Game.press(Game.LEFT_SOFT);
        ItemListScreen result = (ItemListScreen)Game.waitFor(ItemListScreen.class);
        assertEquals("Kết quả", Game.get(result, "title"));
        Game.fire();
        Game.waitFor(PrivateRoomScreen.class);
        // The life is taken only once fire confirms the result, and the mission's status stays as
        // it was.
        assertEquals(lives - 1, GameData.getLicenseCount());
        assertEquals(status, MissionData.getInstance().missionStatus[0]);
    }

    /** Job 14: a shark startled by the camera bites: the red flash, the miss dialog, back to the room. */
    @Test
    public void sharkBiteEndsDive() throws Exception
    {
        // Mission 4 is opened with progress 4 so the dive there can meet a shark.
        MissionData.getInstance().missionStatus[4] = 2;
        MissionData.getInstance().missionProgress[4] = 4;
        GameScene scene = Game.dive(4);
        Fish shark = null;
        for(int i = 0; shark == null; i++)
            if(FishCatalog.fishVariants[i] instanceof SharkFish)
                shark = FishCatalog.fishVariants[i];
        Game.shoot(scene, new Fish[] {shark}, new int[] {0});
        // State 7 comes first; the scene then sits at 6 once the miss list is up, whose middle
        // button returns to the room.
        Game.until(() -> Game.get(scene, "state").equals(new Integer(7)));
        ItemListScreen miss = (ItemListScreen)Game.waitFor(ItemListScreen.class);
        assertEquals(6, Game.get(scene, "state"));
        assertTrue(miss.middleButton.action instanceof ReturnAction);
        Game.fire();
        Game.waitFor(PrivateRoomScreen.class);
    }

    /** Job 15: pausing the MIDlet or hiding the canvas during a dive shows the notice and stops the clock; "Chơi tiếp" resumes. */
    @Test
    public void pauseAndResume() throws Exception
    {
        GameScene scene = Game.dive(0);
        OxygenBar oxygen = (OxygenBar)Game.get(scene, "oxygenBar");
        // pauseApp goes through the emulator's bridge, the path the platform uses to pause a
        // MIDlet.
        MIDletBridge.getMIDletAccess(FishPhoto1MIDlet.instance).pauseApp();
        assertEquals("Đang tạm dừng...", Game.dialogText().trim());
        assertEquals("Chơi tiếp", Game.top().middleButton.label);
        int used = oxygen.getValue();
        // Over 1.3 seconds of pause the used oxygen must not grow.
        Thread.sleep(1300);
        assertEquals(used, oxygen.getValue());
        Game.fire();
        Game.waitFor(GameScene.class);
        Game.until(() -> oxygen.getValue() > used);
        MainCanvas.getInstance().hideNotify();
        assertEquals("Đang tạm dừng...", Game.dialogText().trim());
        Game.fire();
        Game.waitFor(GameScene.class);
    }
}
