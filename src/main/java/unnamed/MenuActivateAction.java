/*
 * A task that, when executed, switches the main menu it was built with to mode 1.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class MenuActivateAction extends Task
{
    private MainMenuScreen menu;

    MenuActivateAction(MainMenuScreen menuscreen)
    {
        super();
        menu = menuscreen;
    }

    public final void execute()
    {
        MainMenuScreen.setModeOf(menu, 1);
    }
}
