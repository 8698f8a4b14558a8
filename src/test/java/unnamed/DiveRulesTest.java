package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** The rules the dive jobs rest on: mission unlocking, photo scoring and the shop stock. */
public class DiveRulesTest
{
    @Before
    public void started() throws Exception
    {
        Game.mainMenu();
        Arrays.fill(ShopScreen.unlocked, false);
    }

    /** A first win opens the stage's species group (a flagged mission also offers its item); a replay of a cleared stage opens nothing. */
    @Test
    public void firstWinOpensSpeciesGroupOnly() throws Exception
    {
        MissionData missions = MissionData.getInstance();
        missions.missionStatus[2] = 2;
        missions.missionProgress[2] = 2;
        missions.missionStatus[3] = 0;
        missions.missionProgress[3] = -1;
        ItemListScreen result = win(2);
        assertTrue(result.leftButton.action instanceof StartNewGameAction);
        MissionData.resetInstance(null);
        missions = MissionData.getInstance();
        assertEquals(1, missions.missionStatus[2]);
        assertEquals(2, missions.missionStatus[3]);
        assertEquals(3, missions.missionProgress[3]);
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor(PrivateRoomScreen.class);

        missions.missionStatus[3] = 1;
        result = win(2);
        assertNull(result.leftButton);
        assertEquals(1, missions.missionStatus[3]);
    }

    /** A fish 90% or more in frame scores its value, 60% to 90% half, less nothing; n fish fully in frame multiply the sum by n. */
    @Test
    public void photoScoresByShareInFrame() throws Exception
    {
        // the camera item (4 times faster shots) keeps this short
        RecordStoreHelper.writeRecord("buyitems", new byte[20], 0, 20);
        GameData.buyItem(0);
        ShopScreen.unlocked[0] = true;
        GameScene scene = Game.dive(0);
        Fish fish[] = new Fish[2];
        for(int i = 0, n = 0; n < 2; i++)
            if(FishCatalog.fishVariants[i].getSpecies() == 21)
                fish[n++] = FishCatalog.fishVariants[i];
        int value = fish[0].getPoints();
        int width = fish[0].getWidth();
        int total = 0;

        Game.shoot(scene, new Fish[] {fish[0]}, new int[] {0});
        assertShot(scene, value, 1);
        total += ((Integer)Game.get(scene, "lastScore")).intValue();
        Game.shoot(scene, new Fish[] {fish[0]}, new int[] {20 - width / 4});
        assertShot(scene, value / 2, 1);
        assertEquals(value / 2, Game.get(scene, "lastScore"));
        total += value / 2;
        Game.shoot(scene, new Fish[] {fish[0]}, new int[] {20});
        assertShot(scene, 0, 1);
        assertEquals(0, Game.get(scene, "lastScore"));
        Game.shoot(scene, fish, new int[] {-8, 8});
        assertShot(scene, 2 * value, 2);
        int last = ((Integer)Game.get(scene, "lastScore")).intValue();
        assertEquals(2 * 2 * value + ((Integer)Game.get(scene, "bonusPoints")).intValue(), last);
        assertEquals(total + last, ((ScoreCounter)Game.get(scene, "scoreBoard")).getTarget());
    }

    /** buyItem adds each item's uses (5 restores the lives); a dive uses one unit of each item switched on, the shark repellent only where sharks swim. */
    @Test
    public void shopStockUsedByDivesWhenSwitchedOn() throws Exception
    {
        RecordStoreHelper.writeRecord("buyitems", new byte[20], 0, 20);
        for(int i = 0; i < 5; i++)
            GameData.buyItem(i);
        GameData.buyItem(2);
        assertArrayEquals(new int[] {1, 1, 4, 2, 1}, stock());
        RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(0), 0, 4);
        assertFalse(GameData.checkLicense());
        GameData.buyItem(5);
        assertEquals(4, GameData.getLicenseCount());

        ShopScreen.unlocked[0] = ShopScreen.unlocked[2] = ShopScreen.unlocked[3] = true;
        Game.dive(0);
        assertArrayEquals(new int[] {0, 1, 4, 1, 1}, stock());
        assertTrue(FishCatalog.eventUnlocked && FishCatalog.hiddenUnlocked);
        assertFalse(FishCatalog.specialUnlocked || FishCatalog.rareUnlocked);
        MissionData.getInstance().missionStatus[4] = 2;
        MissionData.getInstance().missionProgress[4] = 4;
        Game.dive(4);
        assertArrayEquals(new int[] {0, 1, 3, 0, 1}, stock());
        assertTrue(FishCatalog.rareUnlocked);
        assertArrayEquals(new boolean[] {false, true, true, false, true}, GameData.getBoughtItems());
    }

    /** Dives the island, meets the goal as a successful dive leaves ScoreTracker, ends it with "(0)" and returns the result. */
    private static ItemListScreen win(int island) throws Exception
    {
        Game.dive(island);
        ScoreTracker.scores = 0;
        ScoreTracker.shots = 0;
        Arrays.fill(ScoreTracker.targets, 0);
        Game.press(Canvas.KEY_NUM0);
        Game.waitFor(TextPanel.class);
        Game.press(Game.LEFT_SOFT);
        return (ItemListScreen)Game.waitFor(ItemListScreen.class);
    }

    private static void assertShot(GameScene scene, int roundScore, int hitCount) throws Exception
    {
        assertEquals(roundScore, Game.get(scene, "roundScore"));
        assertEquals(hitCount, Game.get(scene, "hitCount"));
    }

    private static int[] stock()
    {
        byte data[] = RecordStoreHelper.readRecord("buyitems");
        int stock[] = new int[5];
        for(int i = 0; i < stock.length; i++)
            stock[i] = ByteUtil.readInt(data, i << 2);
        return stock;
    }
}
