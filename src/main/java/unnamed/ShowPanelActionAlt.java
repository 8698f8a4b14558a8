package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Leaves the current screen and buys the item for the shop level.
 */
final class ShowPanelActionAlt extends Task
{
	/**
	 * Same behavior as ShowPanelAction.
	 */
	public final void execute()
	{
		GameCanvas2.popScreen();
		GameData.buyItem(ShopScreen.level);
	}
}
