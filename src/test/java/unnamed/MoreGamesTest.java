package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** Job 10: more games asks the phone for the game site, then the MIDlet ends. */
public class MoreGamesTest
{
    @Test
    public void opensSiteAndEnds() throws Exception
    {
        Vector requests = Game.platformRequests();
        Game.menu(8);
        Game.waitForEnd();
        assertTrue(requests.toString(), requests.contains("http://game.portal.example"));
    }
}
