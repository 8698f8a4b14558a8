/*
 * Replaces the current screen with a TextPanel describing the messenger. Its right button cancels
 * through ShowMainMenuAction and its left button downloads through DownloadMessengerAction. The
 * constructor ignores the menu it is given.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowMessengerAction extends Task {

    ShowMessengerAction(final MainMenuScreen owner) {
    }

    public final void execute() {
        final ScreenWidget dialog =
                new TextPanel(LocaleStrings.olaMessengerLabels[0],
                        LocaleStrings.chatDescriptionLabels[0]
                      );
        final MenuItemData cancelItem =
                new MenuItemData(LocaleStrings.cancelLabels[0],
                        new ShowMainMenuAction(this)
                        );
        dialog.rightButton = cancelItem;
        final MenuItemData downloadItem =
                new MenuItemData(LocaleStrings.downloadLabels[0],
                        new DownloadMessengerAction(this)
                        );
        dialog.leftButton = downloadItem;
        // The panel is swapped in with changeScreen rather than pushed, so cancelling goes through
        // ShowMainMenuAction instead of a pop.
        MainCanvas.changeScreen(dialog, false);
    }

}
