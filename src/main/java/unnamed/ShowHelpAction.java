/*
 * Builds a help list screen of three localized text items, with a close button on the left, and
 * pushes it onto the screen stack.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowHelpAction extends Task
{
	ShowHelpAction(MainMenuScreen mainMenuScreen)
	{
	}
	
	public final void execute() {
		boolean[] displayFlags = new boolean[3];
		displayFlags[1] = true;
		
		MultiLineText[] helpTextItems = new MultiLineText[displayFlags.length];
		
		// displayFlags only sets the item count; items 0 and 2 are built as plain text, while item
		// 1 is built below from a one-element array with the boolean constructor.
		for (int i = 0; i < displayFlags.length; ++i)
			if (i != 1)
				helpTextItems[i] = new MultiLineText(LocaleStrings.helpTextLabels[i], 0);

		helpTextItems[1] = new MultiLineText(new String[] {
		LocaleStrings.helpTextLabels[1] }, true, 0);
		
		ItemListScreen helpScreen = new ItemListScreen(LocaleStrings.helpLabels[0], helpTextItems);

		// Closing pops the help list.
		MenuItemData closeItem = new MenuItemData("Đóng", new ReturnToGameAction(this));
		helpScreen.leftButton = closeItem;

		MainCanvas.getInstance().pushScreen(helpScreen);
	}
}
