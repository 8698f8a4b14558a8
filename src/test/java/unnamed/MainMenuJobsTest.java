/*
 * Drives the main menu entry by entry and checks the screen, dialog or SMS each one leaves,
 * reading private fields through Game.get. The tests share static state (MainCanvas.rootScreen,
 * the MainMenuScreen singleton, record stores), so a test that changes rootScreen puts it back to
 * null afterwards. Every SMS goes through org.microemu.cldc.sms.Connection, whose send() throws
 * while unpaid, so the send tests expect the cannot-send dialog.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import com.mg.fishphoto.main.FishPhoto1MIDlet;

/** Jobs 2 to 8: the main menu entries that keep the MIDlet running. */
public class MainMenuJobsTest
{
    /** Job 2: with lives left the room opens; a saved root screen is re-entered instead. */
    @Test
    public void playOpensRoomOrSavedScreen() throws Exception
    {
        // Clearing rootScreen first makes entry 0 take the fresh path to the room, whatever an
        // earlier test left there.
        MainCanvas.rootScreen = null;
        Game.menu(0);
        Game.waitFor(PrivateRoomScreen.class);
        ScreenWidget saved = new TextPanel("saved", "x");
        // With a root screen saved, the same entry is expected to show that exact object as the
        // base instead of a new room.
        MainCanvas.rootScreen = saved;
        Game.menu(0);
        assertSame(saved, Game.base());
        // Reset so that later tests in the same run do not re-enter this panel.
        MainCanvas.rootScreen = null;
    }

    /** Job 3: lives and missions are reset before the room opens. */
    @Test
    public void newGameResetsData() throws Exception
    {
        Game.mainMenu();
        // Mission 1 at status 2 and one life in "license" are non-default values; after the
        // new-game entry the test expects 4 lives and status 0.
        MissionData.getInstance().missionStatus[1] = 2;
        MissionData.getInstance().save();
        RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(1), 0, 4);
        Game.menu(1);
        Game.waitFor(PrivateRoomScreen.class);
        assertEquals(4, GameData.getLicenseCount());
        assertEquals(0, MissionData.getInstance().missionStatus[1]);
    }

    /** Job 4: the help list, closed with "Đóng". */
    @Test
    public void helpListClosesWithDong() throws Exception
    {
        Game.menu(2);
        ItemListScreen help = (ItemListScreen)Game.waitFor(ItemListScreen.class);
        assertEquals(LocaleStrings.helpLabels[0], Game.get(help, "title"));
        ItemView items[] = (ItemView[])Game.get(help, "items");
        assertEquals(LocaleStrings.helpTextLabels.length, items.length);
        // Each item holds its text already wrapped into lines, so the lines are joined and spaces
        // removed on both sides; the check then ignores where the wrapping broke.
        for(int i = 0; i < items.length; i++)
            assertEquals(LocaleStrings.helpTextLabels[i].replaceAll(" ", ""), String.join("", (String[])Game.get(items[i], "lines")).replaceAll(" ", ""));
        assertEquals("Đóng", help.leftButton.label);
        Game.press(Game.LEFT_SOFT);
        assertSame(MainMenuScreen.getInstance(), Game.top());
    }

    /** Job 5: the three best-score tables with the date of a dive; back returns to the entries. */
    @Test
    public void highScoresWithDatesAndBack() throws Exception
    {
        Game.mainMenu();
        // GregorianCalendar months count from 0, so the month argument 2 shows as 3 in the
        // expected row text below.
        BestScores.getInstance().insertRecord(777, new GregorianCalendar(2024, 2, 15, 12, 0).getTime().getTime(), 0);
        Game.menu(3);
        MainMenuScreen menu = MainMenuScreen.getInstance();
        // In this test mode 2 is the score view and mode 1 the entry list, which the back press at
        // the end returns to.
        assertEquals(2, Game.get(menu, "mode"));
        ItemView rows[] = (ItemView[])Game.get(Game.get(menu, "view"), "items");
        assertEquals(3, rows.length);
        String lines[] = (String[])Game.get(rows[0], "lines");
        assertEquals(MainMenuScreen.scoreTitles[0], lines[0]);
        // The first row shows rank, score, three spaces and the dive's day/month/year; the second
        // rank has no dive, so it shows 0 with no date.
        assertEquals("1. 777   15/3/2024", lines[1]);
        assertEquals("2. 0", lines[2]);
        Game.press(Game.LEFT_SOFT);
        assertEquals(1, Game.get(menu, "mode"));
    }

    /** Job 6: the credits, one row per heading; back returns to the entries. */
    @Test
    public void aboutShowsCreditsAndBack() throws Exception
    {
        Game.menu(4);
        MainMenuScreen menu = MainMenuScreen.getInstance();
        assertEquals(3, Game.get(menu, "mode"));
        ItemView rows[] = (ItemView[])Game.get(Game.get(menu, "view"), "items");
        assertEquals(LocaleStrings.creditsTable.length, rows.length);
        for(int i = 0; i < rows.length; i++)
            assertArrayEquals(LocaleStrings.creditsTable[i], (String[])Game.get(rows[i], "lines"));
        Game.press(Game.LEFT_SOFT);
        assertEquals(1, Game.get(menu, "mode"));
    }

    /**
     * Job 7: the phone box stays while fire is held (its release goes to the box); an empty number gives the
     * error and the box again; a number sends "CSE 29 <number>" to 900.
     */
    @Test
    public void sendGameToFriend() throws Exception
    {
        Game.select(5);
        // Only keyPressed is sent here, so fire is still held when the phone box appears; the loop
        // waits up to 100 times 50 ms for the TextBox.
        MainCanvas.getInstance().keyPressed(MainCanvas.getInstance().getKeyCode(Canvas.FIRE));
        TextBox box = null;
        for(int i = 0; i < 100 && box == null; i++, Thread.sleep(50))
            if(FishPhoto1MIDlet.display.getCurrent() instanceof TextBox)
                box = (TextBox)FishPhoto1MIDlet.display.getCurrent();
        assertNotNull("phone box", box);
        // For about 1.25 s the box must stay current while the key is still held down.
        for(int i = 0; i < 25; i++, Thread.sleep(50))
            assertSame(box, FishPhoto1MIDlet.display.getCurrent());
        // A TextBox's listener and command list have no public getters, so the listener comes from
        // a field and getCommands is called by reflection; index 0 is the send command, index 1
        // the close one.
        CommandListener listener = (CommandListener)Game.get(box, "listener");
        Method method = Displayable.class.getDeclaredMethod("getCommands");
        method.setAccessible(true);
        Vector commands = (Vector)method.invoke(box);
        Command send = (Command)commands.elementAt(0);
        assertEquals("Gui", send.getLabel());
        assertEquals("Đong", ((Command)commands.elementAt(1)).getLabel());

        // Calling commandAction directly has the same effect as choosing the command; with an
        // empty number the error dialog shows on the canvas, and fire closes it back to the menu
        // with the box current again.
        listener.commandAction(send, box);
        Game.waitForDialog("Bạn phải nhập vào số điện thoại người nhận!!");
        assertCurrent(MainCanvas.getInstance());
        Game.fire();
        assertSame(MainMenuScreen.getInstance(), Game.top());
        assertCurrent(box);

        // With a number set, the send is refused because billing is unpaid, yet lastSms still
        // holds the URL and text that were sent.
        box.setString("0912345678");
        listener.commandAction(send, box);
        Game.waitForDialog(LocaleStrings.cannotSendLabels[0]);
        assertEquals("sms://900 CSE 29 0912345678", Game.lastSms());
        assertCurrent(MainCanvas.getInstance());
    }

    /** Job 8: the challenge report "chal" goes to 900; refused, the cannot-send dialog shows. */
    @Test
    public void challengeSendsReport() throws Exception
    {
        // Entry 6 sends at once with no prompt; its text carries " rchal " where item purchases
        // carry " r" plus the item number.
        Game.menu(6);
        Game.waitForDialog(LocaleStrings.cannotSendLabels[0]);
        String sms = Game.lastSms();
        assertTrue(sms, sms.startsWith("sms://900 Dk v2 a4 ") && sms.contains(" rchal "));
    }

    private static void assertCurrent(Displayable shown) throws Exception
    {
        // Display changes happen on another thread, so this polls up to 100 times every 50 ms
        // (about 5 s) before the final assert reports what is actually shown.
        for(int i = 0; i < 100 && FishPhoto1MIDlet.display.getCurrent() != shown; i++)
            Thread.sleep(50);
        assertSame(shown, FishPhoto1MIDlet.display.getCurrent());
    }
}
