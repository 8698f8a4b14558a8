package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/** Job 19: the server's challenge SMS, read by SmsGateway.onMessage. */
public class ChallengeSmsTest
{
    /** A well-formed challenge offers its reward, keeps the code, and "Bắt đầu" starts the challenge dive. */
    @Test
    public void challengeOfferStartsDive() throws Exception
    {
        Game.mainMenu();
        Connection.deliver("Dk a1 lPrize cCODE7 rR1");
        Game.waitForDialog(LocaleStrings.gameRewardLabels[0] + " Prize");
        assertEquals("CODE7", GameData.getCodeReward());
        assertTrue(MainCanvas.challengeActive);
        Game.fire();
        for(int i = 0; i < 400 && !(Game.base() instanceof GameScene); i++)
            Thread.sleep(50);
        assertEquals(21, GameScene.getMissionId((GameScene)Game.base()));
    }

    /** A quoted field is one value; an a2 message is ignored; a malformed one gives the invalid-SMS dialog, OK clears it. */
    @Test
    public void parsingRules() throws Exception
    {
        Game.mainMenu();
        Connection.deliver("Dk a1 \"lGiải nhất\" cQ1");
        Game.waitForDialog(LocaleStrings.gameRewardLabels[0] + " Giải nhất");
        assertEquals("Q1", GameData.getCodeReward());

        Game.mainMenu();
        Connection.deliver("Dk a2 lX cA2");
        Thread.sleep(500);
        assertSame(MainMenuScreen.getInstance(), Game.top());
        assertEquals("Q1", GameData.getCodeReward());

        Connection.deliver("Dk ax lX");
        Game.waitForDialog(LocaleStrings.invalidSmsLabels[0]);
        Game.fire();
        assertSame(MainMenuScreen.getInstance(), Game.top());
    }
}
