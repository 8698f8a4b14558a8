/*
 * Stores the volume chosen in the sound dialog into Settings. It then shows the finished prompt
 * when GameData reports unlocked. Otherwise it shows the loading screen and starts LoadGameThread
 * in the background.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class VolumeSetAction extends Task
{
    private SoundVolumeScreen dialog;

    VolumeSetAction(SoundVolumeScreen soundvolumescreen)
    {
        super();
        dialog = soundvolumescreen;
    }

    public final void execute()
    {
        Settings.volumeLevel = SoundVolumeScreen.getVolume(dialog);
        if(GameData.isUnlocked())
        {
            MainCanvas.showFinishedPrompt(true);
            return;
        } else
        {
            LoadingScreen.getInstance().startProgress();
            MainCanvas.setScreen(LoadingScreen.getInstance());
            (new LoadGameThread(this)).start();
            return;
        }
    }
}
