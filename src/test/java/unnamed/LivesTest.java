package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/** Job 20 and the trial rules: lives in store "license". */
public class LivesTest
{
    /** A missing store counts 4 lives, 0 lives fails the check, buyItem(5) restores 4. */
    @Test
    public void trialRules() throws Exception
    {
        Game.mainMenu();
        RecordStoreHelper.deleteRecordStore("license");
        assertEquals(4, GameData.getLicenseCount());
        assertTrue(GameData.checkLicense());
        RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(0), 0, 4);
        assertFalse(GameData.checkLicense());
        GameData.buyItem(5);
        assertEquals(4, GameData.getLicenseCount());
    }

    /** Out of lives: "Không" starts over; "Có" sends the pay SMS, refused until paid, then the lives come back. */
    @Test
    public void outOfLivesDialog() throws Exception
    {
        Game.mainMenu();
        RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(0), 0, 4);
        Game.menu(0);
        Game.waitForDialog(LocaleStrings.failedTaskLabels[0]);
        Game.press(Game.RIGHT_SOFT);
        assertEquals(4, GameData.getLicenseCount());
        assertSame(MainMenuScreen.getInstance(), Game.top());

        RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(0), 0, 4);
        Game.menu(0);
        Game.waitForDialog(LocaleStrings.failedTaskLabels[0]);
        Game.press(Game.LEFT_SOFT);
        Game.waitForDialog(LocaleStrings.cannotSendLabels[0]);
        assertTrue(Game.lastSms(), Game.lastSms().startsWith("sms://900 Dk v2 a2 ") && Game.lastSms().contains(" r5 "));
        assertEquals(0, GameData.getLicenseCount());
        Connection.setPaid(true);
        try
        {
            Game.press(Game.LEFT_SOFT);
            for(int i = 0; i < 100 && GameData.getLicenseCount() != 4; i++)
                Thread.sleep(50);
        }
        finally
        {
            Connection.setPaid(false);
        }
        assertEquals(4, GameData.getLicenseCount());
    }
}
