/*
 * Task whose only effect is calling MainCanvas.clearScreens when executed.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ReturnToMenuAction extends Task
{
	ReturnToMenuAction(ShowMessageAction showMessageAction)
	{
	}
	
	public final void execute() {
		MainCanvas.clearScreens();
	}
}
