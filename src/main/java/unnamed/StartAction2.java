/*
 * Starts or resumes play from the main menu. With no root screen, it checks the license. A failed
 * check shows a choice dialog whose OK runs VolumeFiveAction and whose No runs CleanupCommand; a
 * passed check shows the loading screen and starts PreloadThread. With a root screen, it runs that
 * screen's leave and enter hooks and shows it again.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class StartAction2 extends Task
{
    StartAction2(MainMenuScreen menuscreen)
    {
    }

    public final void execute()
    {
        if(MainCanvas.rootScreen == null)
        {
            if(!GameData.checkLicense())
            {
                MainCanvas.showChoiceDialog(LocaleStrings.noticeLabels[0], LocaleStrings.failedTaskLabels[0], LocaleStrings.okLabels[0], new VolumeFiveAction(this), LocaleStrings.noLabels[0], new CleanupCommand(this), 1);
                return;
            }
            LoadingScreen.getInstance().startProgress();
            MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
            (new PreloadThread(this)).start();
        } else
        {
            MainCanvas.rootScreen.onLeave();
            MainCanvas.rootScreen.onEnter();
            MainCanvas.changeScreen(MainCanvas.rootScreen, false);
        }
    }
}
