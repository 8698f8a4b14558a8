package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * Acts on the end of a music loop as MusicEndListener does for the effect: with sound on it
 * restores the volume, with sound off it closes the music.
 */
final class SoundPlayerListener implements PlayerListener
{
    private MusicPlayer music;

    SoundPlayerListener(MusicPlayer music)
    {
        this.music = music;
    }

    public void playerUpdate(Player player, String event, Object data)
    {
        if(!event.equals("endOfMedia"))
            return;
        if(!Settings.soundEnabled)
        {
            music.close();
            return;
        }
        VolumeControl volume = MusicPlayer.getVolumeControl(music);
        if(volume == null)
            return;
        volume.setMute(false);
        volume.setLevel(Settings.volumeLevel);
    }
}
