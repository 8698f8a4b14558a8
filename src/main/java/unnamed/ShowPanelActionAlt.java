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
		GameCanvas2.popScreen();
		GameData.buyItem(ShopScreen.level);
		if(GameCanvas2.topScreen() instanceof ShopScreen)
			((ShopScreen)GameCanvas2.topScreen()).tryPressButton(ShopScreen.level);
	}
}
