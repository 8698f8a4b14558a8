package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.mg.fishphoto.main.FishPhoto1MIDlet;

/** Job 11: quit asks first; "Không" returns to the menu, "Có" ends the MIDlet. */
public class QuitTest
{
    @Test
    public void noReturnsYesEnds() throws Exception
    {
        Game.menu(9);
        Game.waitForDialog(LocaleStrings.quitConfirmLabels[0]);
        Game.press(Game.RIGHT_SOFT);
        assertSame(MainMenuScreen.getInstance(), Game.top());
        assertSame(FishPhoto1MIDlet.instance, MIDletBridge.getCurrentMIDlet());
        Game.menu(9);
        Game.press(Game.LEFT_SOFT);
        Game.waitForEnd();
    }
}
