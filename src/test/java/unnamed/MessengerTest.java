package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** Job 9: the messenger panel; Cancel returns to the menu, Download asks the phone for the file and ends the MIDlet. */
public class MessengerTest
{
    @Test
    public void cancelReturnsDownloadEnds() throws Exception
    {
        Game.menu(7);
        assertTrue(Game.base() instanceof TextPanel);
        assertEquals(LocaleStrings.chatDescriptionLabels[0], Game.dialogText().trim());
        Game.press(Game.RIGHT_SOFT);
        assertSame(MainMenuScreen.getInstance(), Game.top());

        Vector requests = Game.platformRequests();
        Game.menu(7);
        Game.press(Game.LEFT_SOFT);
        Game.waitForEnd();
        assertTrue(requests.toString(), requests.contains("http://portal.example/portal/Portal.jad"));
    }
}
