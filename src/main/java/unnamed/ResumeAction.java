package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Resets all game data and closes the current screen.
 */
final class ResumeAction extends Task
{
    ResumeAction(StartGameAction action) {}

    /**
     * Clears all saved game data before closing the screen.
     */
    public final void execute() {
        GameData.resetAllData();
        MainCanvas.popScreen();
    }
}
