/*
 * Sends the challenge report unpaid, then retries it paid and checks that exactly one more message
 * went out, with the same text. A second refused send is dropped with RIGHT_SOFT.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/** The SMS send queue: a refused send offers a retry; "Có" sends again, "Không" drops it. */
public class SmsQueueTest
{
    @Test
    public void refusedRetriedThenPaidOrDropped() throws Exception
    {
        Game.menu(6);
        Game.waitForDialog(LocaleStrings.cannotSendLabels[0]);
        // Connection.sent records refused sends too, so its size before the retry is the baseline
        // for one added send.
        int sent = Connection.sent.size();
        String sms = Game.lastSms();
        Connection.setPaid(true);
        try
        {
            Game.press(Game.LEFT_SOFT);
            Game.waitForDialog(LocaleStrings.smsSentLabels[0]);
        }
        finally
        {
            Connection.setPaid(false);
        }
        assertEquals(sent + 1, Connection.sent.size());
        assertEquals(sms, Game.lastSms());
        assertEquals(1, Game.overlays().size());

        Game.menu(6);
        Game.waitForDialog(LocaleStrings.cannotSendLabels[0]);
        Game.press(Game.RIGHT_SOFT);
        assertSame(MainMenuScreen.getInstance(), Game.top());
    }
}
