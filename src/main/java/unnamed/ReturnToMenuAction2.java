package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Clears the screen stack.
 */
final class ReturnToMenuAction2 extends Task
{
	ReturnToMenuAction2(ShowMessageAction showMessageAction)
	{
	}
	
	/**
	 * Empties the screen stack, used as the dialog's close action.
	 */
	public final void execute() {
		GameCanvas2.clearScreens();
	}
}
