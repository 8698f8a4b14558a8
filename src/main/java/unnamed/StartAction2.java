package unnamed;

import com.mg.fishphoto.main.Task;

final class StartAction2 extends Task
{
    StartAction2(MainMenuScreen menuscreen)
    {
    }

    public final void execute()
    {
        // With no root screen the licence is checked before showing the loading screen; otherwise
        // the root screen is re-entered to reset it.
        if(GameCanvas2.rootScreen == null)
        {
            if(!GameData.checkLicense())
            {
                GameCanvas2.showChoiceDialog(LocaleStrings.noticeLabels[0], LocaleStrings.failedTaskLabels[0], LocaleStrings.okLabels[0], new VolumeFiveAction(this), LocaleStrings.noLabels[0], new CleanupCommand(this), 1);
                return;
            }
            Engine.getInstance().startProgress();
            GameCanvas2.changeScreen(Engine.getInstance(), false);
            (new PreloadThread(this)).start();
        } else
        {
            GameCanvas2.rootScreen.onLeave();
            GameCanvas2.rootScreen.onEnter();
            GameCanvas2.changeScreen(GameCanvas2.rootScreen, false);
        }
    }
}
