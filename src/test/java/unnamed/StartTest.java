/*
 * Goes through the start-up from the sound set-up screen. The test expects LEFT_SOFT to turn sound
 * on, and after one RIGHT press the volume is 60. The loading screen must appear before the main
 * menu, SMS must be ready, and the menu track must be playing.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

/** Job 1: the start shows the sound set-up, then the loading bar, then the main menu with its music. */
public class StartTest
{
    @Test
    public void soundSetUpThenLoadingThenMenu() throws Exception
    {
        Game.start();
        Game.press(Game.LEFT_SOFT);
        assertTrue(Settings.soundEnabled);
        Game.press(MainCanvas.getInstance().getKeyCode(javax.microedition.lcdui.Canvas.RIGHT));
        // RIGHT_SOFT is sent as a raw press and release so the loop below starts at once and can
        // catch the short-lived loading screen, polling every 1 ms up to 10000 times.
        MainCanvas.getInstance().keyPressed(Game.RIGHT_SOFT);
        MainCanvas.getInstance().keyReleased(Game.RIGHT_SOFT);
        boolean loadingShown = false;
        for(int i = 0; i < 10000 && !(Game.base() instanceof MainMenuScreen); i++)
        {
            loadingShown |= Game.base() == LoadingScreen.getInstance();
            Thread.sleep(1);
        }
        assertTrue("loading bar between", loadingShown);
        assertEquals(60, Settings.volumeLevel);
        Game.waitFor(MainMenuScreen.class);
        assertTrue(MainCanvas.smsReady);
        // currentTrack is private, so it is read by reflection and polled for up to about 5 s,
        // since the track may change after the menu appears.
        Field track = MusicPlayer.class.getDeclaredField("currentTrack");
        track.setAccessible(true);
        for(int i = 0; i < 100 && !"menu".equals(track.get(MusicPlayer.getInstance())); i++)
            Thread.sleep(50);
        assertEquals("menu", track.get(MusicPlayer.getInstance()));
    }
}
