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

    /**
     * Stores the chosen volume, then either shows the finish prompt or loads with progress.
     */
    public final void execute()
    {
        Settings.volumeLevel = SoundVolumeScreen.getVolume(dialog);
        if(GameData.isUnlocked())
        {
            GameCanvas2.showFinishedPrompt(true);
            return;
        } else
        {
            Engine.getInstance().startProgress();
            GameCanvas2.setScreen(Engine.getInstance());
            (new LoadGameThread(this)).start();
            return;
        }
    }
}
