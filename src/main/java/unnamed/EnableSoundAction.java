package unnamed;

import com.mg.fishphoto.main.Task;

final class EnableSoundAction extends Task
{
    private SoundVolumeScreen dialog;

    EnableSoundAction(SoundVolumeScreen soundvolumescreen)
    {
        super();
        dialog = soundvolumescreen;
    }

    /**
     * After enabling sound, the left button's item is moved into the right slot.
     */
    public final void execute()
    {
        Settings.soundEnabled = true;
        ScreenWidget screenwidget = dialog;
        MenuItemData menuitemdata = SoundVolumeScreen.getLeftButton(dialog);
        screenwidget.rightButton = menuitemdata;
    }
}
