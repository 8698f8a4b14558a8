package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Leaves the current screen and buys the item for the shop level.
 */
final class ShowPanelAction extends Task
{
	/**
	 * Pops the screen before buying, so any screen the purchase opens ends up on top.
	 */
	public final void execute() {
		MainCanvas.popScreen();
		GameData.buyItem(ShopScreen.level);
	}
}
