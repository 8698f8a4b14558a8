/*
 * A singleton that plays background MIDI tracks from /audio/<name>.mid through an MMAPI player.
 * play asks startTrack to replace the current player unless sound is off or that track is already
 * playing; on failure it logs, resets the music manager and tries once more. restart reapplies the
 * saved volume and mute and starts the existing player. If restart fails, it closes the player and
 * records sound as unsupported in the saved settings. close releases the player and drops the
 * singleton, so the next getInstance builds a fresh one.
 */
package unnamed;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MusicPlayer
    implements Playable
{

    /**
     * Name of the last started track. It starts empty so the first call plays any track name.
     */
    private String currentTrack;
    private Player player;
    private static MusicPlayer instance;
    private VolumeControl volumeControl;

    protected MusicPlayer()
    {
        currentTrack = "";
    }

    public static MusicPlayer getInstance()
    {
        if(instance == null)
            instance = new MusicPlayer();
        return instance;
    }

    public final void play(String trackName, int loopCount)
    {
        try
        {
            // Passes -1, which startTrack hands to setLoopCount, so the track loops indefinitely.
            startTrack(trackName, -1);
        }
        catch(Throwable throwable)
        {
            LogForm.log((new StringBuffer("Back ground 1: ")).append(throwable).toString());
            MusicManager.getInstance().reset();
            try
            {
                startTrack(trackName, -1);
            }
            catch(Exception exception)
            {
                LogForm.log((new StringBuffer("Back ground 2: ")).append(exception).toString());
            }
        }
    }

    private void startTrack(String trackName, int loopCount) throws Exception
    {
        if(!Settings.soundEnabled)
            return;
        if(currentTrack.equals(trackName))
            return;
        // The previous player is stopped, deallocated and closed before a new one is created, so
        // at most one player exists at a time.
        if(player != null)
        {
            player.stop();
            player.deallocate();
            player.close();
            player = null;
        }
        // "".getClass() is used only to reach getResourceAsStream for an absolute path inside the
        // application jar.
        player = Manager.createPlayer("".getClass().getResourceAsStream((new StringBuffer("/audio/")).append(trackName).append(".mid").toString()), "audio/midi");
        player.setLoopCount(loopCount);
        // realize and prefetch run before the controls are requested, since MMAPI players expose
        // controls once realized.
        player.realize();
        player.prefetch();
        player.addPlayerListener(new SoundPlayerListener(this));
        volumeControl = (VolumeControl)((Controllable)player).getControl("VolumeControl");
        // When the player offers no VolumeControl, the track plays without the saved level or mute
        // being applied.
        if(volumeControl != null)
        {
            volumeControl.setLevel(Settings.volumeLevel);
            volumeControl.setMute(!Settings.soundEnabled);
        }
        player.start();
        // Recorded only after start succeeds, so a failed attempt lets the retry in play start the
        // same track again.
        currentTrack = trackName;
    }

    public final void close()
    {
        if(player != null)
            try
            {
                player.stop();
                player.deallocate();
                player.close();
                player = null;
                volumeControl = null;
            }
            catch(MediaException _ex)
            {
            }
        instance = null;
    }

    /**
     * Queues this player on the shared task queue only when sound is enabled.
     */
    public final void register()
    {
        if(!Settings.soundEnabled)
        {
            return;
        } else
        {
            TaskQueue.getInstance().enqueue(this);
            return;
        }
    }

    public final void restart()
    {
        try
        {
            if(player == null)
                return;
            if(volumeControl != null)
            {
                volumeControl.setMute(!Settings.soundEnabled);
                volumeControl.setLevel(Settings.volumeLevel);
            }
            player.start();
        }
        catch(Exception _ex)
        {
            close();
            Settings.soundSupported = false;
            MainCanvas.saveSettings();
        }
    }

    /**
     * Gives other classes the current volume control. It is null before a track starts and after
     * close.
     */
    static VolumeControl getVolumeControl(MusicPlayer musicPlayer)
    {
        return musicPlayer.volumeControl;
    }

}
