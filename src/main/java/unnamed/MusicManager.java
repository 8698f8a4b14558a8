/*
 * Keeps one lazily created instance that owns a MIDI Player and its volume control. createTask
 * loads, realizes and prefetches the clip once and attaches an end listener. restart rewinds the
 * clip and plays it at Settings.volumeLevel, stop halts it, and reset closes it so the next
 * createTask loads it again. Each method skips its player calls while the player is null, so a
 * failed load leaves the effect silent.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Player of the camera's shutter sound effect; TaskQueue starts it through restart().
 */
public final class MusicManager implements Playable
{
    private static MusicManager instance;
    private Player player;
    private VolumeControl volumeControl;

    public static MusicManager getInstance()
    {
        if(instance == null)
            instance = new MusicManager();
        return instance;
    }

    /**
     * Returns the effect player, loading the sound on first use; a load failure leaves it
     * silent.
     */
    public static MusicManager createTask()
    {
        MusicManager manager = getInstance();
        // Loading runs only while no player is held, so only the first call loads the clip, and
        // again after reset.
        if(manager.player == null)
            try
            {
                manager.player = Manager.createPlayer("".getClass().getResourceAsStream("/audio/shot.mid"), "audio/midi");
                manager.player.realize();
                manager.player.prefetch();
                manager.player.addPlayerListener(new MusicEndListener(manager));
                // getControl can return null when the device offers no volume control, which is
                // why restart checks it.
                manager.volumeControl = (VolumeControl)manager.player.getControl("VolumeControl");
            }
            catch(Exception e)
            {
                LogForm.logError(e);
                // Dropping the half-built player keeps restart and stop from touching it.
                manager.player = null;
            }
        return manager;
    }

    /** Frees the effect player so the music can take the audio device. */
    public final void reset()
    {
        if(player != null)
            player.close();
        // The control is cleared together with its closed player, so restart cannot set a level on
        // a dead control.
        player = null;
        volumeControl = null;
    }

    public final void restart()
    {
        if(player == null)
            return;
        try
        {
            if(volumeControl != null)
                volumeControl.setLevel(Settings.volumeLevel);
            // Rewinding to 0 makes each restart play the whole clip, even when the last play has
            // not ended.
            player.setMediaTime(0L);
            player.start();
        }
        catch(Exception e)
        {
            LogForm.logError(e);
        }
    }

    public final void stop()
    {
        try
        {
            if(player != null)
                player.stop();
        }
        catch(Exception e)
        {
            LogForm.logError(e);
        }
    }

    static VolumeControl volumeControlOf(MusicManager manager)
    {
        return manager.volumeControl;
    }

    static Player playerOf(MusicManager manager)
    {
        return manager.player;
    }
}
