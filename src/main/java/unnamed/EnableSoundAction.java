/*
 * Turns sound on in the shared Settings and swaps the volume dialog's right soft button for the
 * item that dialog returns from getOkItem.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class EnableSoundAction extends Task
{
    private SoundVolumeScreen dialog;

    EnableSoundAction(SoundVolumeScreen screen)
    {
        super();
        dialog = screen;
    }

    public final void execute()
    {
        Settings.soundEnabled = true;
        dialog.rightButton = SoundVolumeScreen.getOkItem(dialog);
    }
}
