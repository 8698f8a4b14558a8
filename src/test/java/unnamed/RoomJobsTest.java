/*
 * Walks the private room and the map, album, shop and records screens with key presses, taps and
 * soft keys, and checks private fields through Game.get. Each test starts at the main menu and
 * ends with billing unpaid. Setup writes record stores and static arrays (missionStatus,
 * ShopScreen.unlocked, FishCatalog.unlockedFishes) directly. Purchases follow one pattern: unpaid,
 * the send is refused and RIGHT_SOFT closes the cannot-send dialog; after setPaid(true) the same
 * choice succeeds and Game.until waits for the bought flag.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/** Jobs 12, 13, 16, 17 and 18: the private room and the four screens it opens. */
public class RoomJobsTest
{
    @Before
    public void started() throws Exception
    {
        Game.mainMenu();
    }

    @After
    public void unpaid()
    {
        // Runs even when a test fails midway, so a later test never starts with sends accepted.
        Connection.setPaid(false);
    }

    /** Job 12: arrows or touches pick an icon, fire opens its screen, each screen's back returns to the room. */
    @Test
    public void roomIconsOpenTheirScreens() throws Exception
    {
        // The key sequences assume the room starts on the first icon each time it opens: RIGHT
        // gives the album, DOWN the shop, DOWN then RIGHT the records.
        Game.room();
        key(Canvas.RIGHT);
        Game.fire();
        Game.waitFor(FishBrowseScreen.class);
        Game.press(Game.LEFT_SOFT);
        Game.waitFor(PrivateRoomScreen.class);
        key(Canvas.DOWN);
        Game.fire();
        Game.waitFor(ShopScreen.class);
        Game.press(Game.LEFT_SOFT);
        Game.waitFor(PrivateRoomScreen.class);
        key(Canvas.DOWN);
        key(Canvas.RIGHT);
        Game.fire();
        Game.waitFor(RecordsScreen.class);
        Game.press(Game.LEFT_SOFT);
        PrivateRoomScreen room = (PrivateRoomScreen)Game.waitFor(PrivateRoomScreen.class);
        // A tap on an icon that is not selected only selects it; here the right-hand icon becomes
        // selected index 1.
        tap(117, 40);
        assertEquals(1, Game.get(room, "selected"));
        // The first tap moves the selection to the left-hand icon and the second tap, on the
        // now-selected icon, opens the map.
        tap(47, 40);
        tap(47, 40);
        Game.waitFor(MapScreen.class);
        Game.press(Game.LEFT_SOFT);
        Game.waitFor(PrivateRoomScreen.class);
    }

    /**
     * Job 13: the cursor visits open nodes only and the map scrolls up to a node near its top; out of lives, fire
     * offers the pay SMS or a restart from scratch; a boat node asks for a ticket, bought by SMS; fire starts the
     * node's mission.
     */
    @Test
    public void mapBoatNodeNeedsTicket() throws Exception
    {
        // The first part zeroes every mission status, so the real values are copied here and put
        // back after the scroll check.
        int status[] = (int[])MissionData.getInstance().missionStatus.clone();
        Arrays.fill(MissionData.getInstance().missionStatus, 0);
        // Only nodes 1 and 11 are open, and the saved selection 11 makes the map open on node 11
        // with cameraY 100.
        MissionData.getInstance().missionStatus[1] = MissionData.getInstance().missionStatus[11] = 1;
        MapScreen.hasSavedSelection = true;
        MapScreen.lastSelected = 11;
        Game.room();
        Game.fire();
        MapScreen scrolledMap = (MapScreen)Game.waitFor(MapScreen.class);
        assertEquals(100, Game.get(scrolledMap, "cameraY"));
        // UP skips the closed nodes between 11 and 1; island 1 at y 80 minus cameraY 30 leaves it
        // 50 pixels below the top edge.
        key(Canvas.UP);
        assertEquals(1, Game.get(scrolledMap, "currentIsland"));
        // island 1 (y 80) ends 50 pixels below the top edge
        assertEquals(30, Game.get(scrolledMap, "cameraY"));
        System.arraycopy(status, 0, MissionData.getInstance().missionStatus, 0, status.length);

        MissionData.getInstance().missionStatus[2] = 1;
        // Twenty zero bytes mean no item is bought yet, the boat ticket (index 4) included.
        RecordStoreHelper.writeRecord("buyitems", new byte[20], 0, 20);
        // Without a saved selection the cursor starts on node 0, so one DOWN lands on the open
        // node 2.
        MapScreen.hasSavedSelection = false;
        Game.room();
        Game.fire();
        MapScreen map = (MapScreen)Game.waitFor(MapScreen.class);
        key(Canvas.DOWN);
        assertEquals(2, Game.get(map, "currentIsland"));
        // Zero lives make fire on a node show the failed-task dialog instead of starting the
        // mission.
        RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(0), 0, 4);
        Game.fire();
        dialog(LocaleStrings.failedTaskLabels[0]);
        // Choosing the restart brings back 4 lives, moves the cursor to node 0 and resets mission
        // 2 to status 0.
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor(MapScreen.class);
        assertEquals(4, GameData.getLicenseCount());
        assertEquals(0, Game.get(map, "currentIsland"));
        MissionData missions = MissionData.getInstance();
        assertEquals(0, missions.missionStatus[2]);

        // Node 12 at status 2 with progress 18 sets up the boat; RIGHT from node 2 leaves the
        // island onto boat 0.
        missions.missionStatus[2] = 1;
        missions.missionStatus[12] = 2;
        missions.missionProgress[12] = 18;
        key(Canvas.DOWN);
        assertEquals(2, Game.get(map, "currentIsland"));
        key(Canvas.RIGHT);
        assertEquals(Boolean.FALSE, Game.get(map, "onIsland"));
        assertEquals(0, Game.get(map, "currentBoat"));

        // A boat without a ticket asks first; the unpaid purchase sends " r4 ", matching ticket
        // index 4 in the bought items.
        Game.fire();
        dialog(LocaleStrings.ticketPromptLabels[0]);
        Game.press(Game.LEFT_SOFT);
        dialog(LocaleStrings.cannotSendLabels[0]);
        assertTrue(Game.lastSms(), Game.lastSms().startsWith("sms://900 Dk v2 a2 ") && Game.lastSms().contains(" r4 "));
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor(MapScreen.class);

        Connection.setPaid(true);
        Game.fire();
        dialog(LocaleStrings.ticketPromptLabels[0]);
        Game.press(Game.LEFT_SOFT);
        // The purchase completes on another thread, so this waits until bought item 4 turns true.
        Game.until(() -> GameData.getBoughtItems()[4]);
        Game.waitFor(MapScreen.class);
        // The mission start passes through an ItemListScreen before the GameScene becomes the
        // base.
        Game.fire();
        Game.waitFor(ItemListScreen.class);
        Game.until(() -> Game.base() instanceof GameScene);
        // The scene's mission id equals the progress value 18 stored for mission 12, and the
        // ticket is spent once the mission starts.
        assertEquals(18, GameScene.getMissionId((GameScene)Game.base()));
        assertFalse(GameData.getBoughtItems()[4]);
    }

    /** Job 16: "Ảnh đẹp" shows none, then the saved best shot; "Album cá" pages the fish caught; back returns to the room. */
    @Test
    public void albumShowsBestShotAndFishCaught() throws Exception
    {
        // Only fish 3 and 21 are unlocked, so the album lists exactly two, in index order.
        FishCatalog.unlockedFishes[3] = true;
        FishCatalog.unlockedFishes[21] = true;
        Game.room();
        key(Canvas.RIGHT);
        Game.fire();
        FishBrowseScreen album = (FishBrowseScreen)Game.waitFor(FishBrowseScreen.class);
        // Before any shot is saved, the best-shot view opens with a null preview; after a 24 by 16
        // image is saved, the preview is that 24-pixel-wide image.
        Game.fire();
        mode(album, 1);
        assertNull(Game.get(album, "previewImage"));
        Game.press(Game.LEFT_SOFT);
        mode(album, 0);
        GameData.saveBestShot(Image.createImage(24, 16));
        Game.fire();
        mode(album, 1);
        assertEquals(24, ((Image)Game.get(album, "previewImage")).getWidth());
        Game.press(Game.LEFT_SOFT);
        mode(album, 0);

        // DOWN selects the second entry, which opens mode 2; RIGHT then moves fishCursor from 0 to
        // 1.
        key(Canvas.DOWN);
        Game.fire();
        mode(album, 2);
        assertEquals(2, Game.get(album, "fishCount"));
        int fish[] = (int[])Game.get(album, "fishIndices");
        assertEquals(3, fish[0]);
        assertEquals(21, fish[1]);
        assertEquals(2, ((Image[])Game.get(album, "fishImages")).length);
        key(Canvas.RIGHT);
        assertEquals(1, Game.get(album, "fishCursor"));
        Game.press(Game.LEFT_SOFT);
        mode(album, 0);
        Game.press(Game.LEFT_SOFT);
        Game.waitFor(PrivateRoomScreen.class);
    }

    /**
     * Job 17: five items with details; buying sends the SMS (refused, then paid: the open shop shows it bought and on);
     * an item switched on is used up at the next dive.
     */
    @Test
    public void shopBuysItemsAndDiveUsesThem() throws Exception
    {
        // Nothing is bought or unlocked, so item 0 starts unpurchased and both the unpaid and the
        // paid purchase paths run.
        RecordStoreHelper.writeRecord("buyitems", new byte[20], 0, 20);
        Arrays.fill(ShopScreen.unlocked, false);
        Game.room();
        key(Canvas.DOWN);
        Game.fire();
        ShopScreen shop = (ShopScreen)Game.waitFor(ShopScreen.class);
        // RIGHT_SOFT shows the first item's description, and fire closes it back to the shop.
        assertEquals(5, ((Image[])Game.get(shop, "itemImages")).length);
        Game.press(Game.RIGHT_SOFT);
        dialog(ShopScreen.getDescriptions(shop)[0]);
        Game.fire();
        Game.waitFor(ShopScreen.class);

        // The buy prompt is the item's feature text followed by the purchase question; the unpaid
        // send carries " r0 " for item 0.
        Game.fire();
        dialog(LocaleStrings.cameraFeatureTexts[0] + "Bạn có muốn mua không?");
        Game.press(Game.LEFT_SOFT);
        dialog(LocaleStrings.cannotSendLabels[0]);
        assertTrue(Game.lastSms(), Game.lastSms().startsWith("sms://900 Dk v2 a2 ") && Game.lastSms().contains(" r0 "));
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor(ShopScreen.class);

        Connection.setPaid(true);
        Game.fire();
        dialog(LocaleStrings.cameraFeatureTexts[0] + "Bạn có muốn mua không?");
        Game.press(Game.LEFT_SOFT);
        Game.until(() -> GameData.getBoughtItems()[0]);
        // After a paid purchase the same shop instance comes back, showing item 0 both purchased
        // and unlocked.
        assertSame(shop, Game.waitFor(ShopScreen.class));
        assertTrue(((boolean[])Game.get(shop, "purchased"))[0]);
        assertTrue(ShopScreen.unlocked[0]);

        // A dive uses up item 0, which clears its bought flag and sets FishCatalog.eventUnlocked.
        Game.dive(0);
        assertFalse(GameData.getBoughtItems()[0]);
        assertTrue(FishCatalog.eventUnlocked);
    }

    /** Job 18: the rewards list; claiming sends the stored code by SMS (refused, then paid: the code is spent); back returns to the room. */
    @Test
    public void recordsShowRewardsAndClaimCode() throws Exception
    {
        // Four bytes stored in "codereward" become the code sent in the claim SMS after the letter
        // c.
        RecordStoreHelper.writeRecord("codereward", "XY12".getBytes(), 0, 4);
        Game.room();
        key(Canvas.DOWN);
        key(Canvas.RIGHT);
        Game.fire();
        RecordsScreen records = (RecordsScreen)Game.waitFor(RecordsScreen.class);
        // RIGHT_SOFT opens the rewards list of ten entries, and LEFT_SOFT returns to the records
        // screen.
        Game.press(Game.RIGHT_SOFT);
        ItemListScreen rewards = (ItemListScreen)Game.waitFor(ItemListScreen.class);
        assertEquals("Phần thưởng", Game.get(rewards, "title"));
        assertEquals(10, ((ItemView[])Game.get(rewards, "items")).length);
        Game.press(Game.LEFT_SOFT);
        Game.waitFor(RecordsScreen.class);

        Game.fire();
        dialog(LocaleStrings.cannotSendLabels[0]);
        assertTrue(Game.lastSms(), Game.lastSms().startsWith("sms://900 Dk v2 a5 cXY12 "));
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor(RecordsScreen.class);
        // Once paid, the claim ends in the result dialog; closing it removes the middle button and
        // clears the stored code.
        Connection.setPaid(true);
        Game.fire();
        dialog(LocaleStrings.confirmResultLabels[0]);
        Game.fire();
        // Polled because the button is removed after the dialog closes, not at the same moment.
        Game.until(() -> records.middleButton == null);
        assertNull(GameData.getCodeReward());
        Game.press(Game.LEFT_SOFT);
        Game.waitFor(PrivateRoomScreen.class);
    }

    /**
     * The press goes through the canvas's key code for the game action, so it matches the device's
     * key mapping.
     */
    private static void key(int action) throws Exception
    {
        Game.press(MainCanvas.getInstance().getKeyCode(action));
    }

    /**
     * Press and release at the same point make one tap; no screen state can be polled for, so it
     * sleeps 250 ms for the canvas to handle the tap.
     */
    private static void tap(int x, int y) throws Exception
    {
        MainCanvas.getInstance().pointerPressed(x, y);
        MainCanvas.getInstance().pointerReleased(x, y);
        Thread.sleep(250);
    }

    /** Waits for a dialog whose wrapped text reads as the given one. */
    private static void dialog(String text) throws Exception
    {
        // Polls up to 200 times every 50 ms (about 10 s); shown keeps the last text seen so a
        // failure can report it, and spaces are removed because wrapping can change them.
        String shown = null;
        for(int i = 0; i < 200; i++, Thread.sleep(50))
            if(Game.top() instanceof TextPanel && (shown = Game.dialogText()).replaceAll(" ", "").equals(text.replaceAll(" ", "")))
                return;
        fail("no dialog \"" + text + "\" but " + shown);
    }

    private static void mode(FishBrowseScreen album, int mode) throws Exception
    {
        // Game.get returns an Object, so the mode is compared against a boxed Integer.
        Game.until(() -> Game.get(album, "mode").equals(new Integer(mode)));
    }
}
