package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Leaves the current screen and buys the item for the shop level.
 */
final class ShowPanelActionAlt extends Task
{
	/**
	 * Same behavior as ShowPanelAction; an open shop also shows the item bought and on.
	 */
	public final void execute()
	{
		MainCanvas.popScreen();
		GameData.buyItem(ShopScreen.level);
		if(MainCanvas.topScreen() instanceof ShopScreen)
			((ShopScreen)MainCanvas.topScreen()).tryPressButton(ShopScreen.level);
	}
}
