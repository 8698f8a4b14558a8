/*
 * Task that opens a two-choice quit dialog.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ConfirmQuitAction extends Task {

    ConfirmQuitAction(final MainMenuScreen owner) {
    }

    public final void execute() {
        // OK runs QuitMidletAction and No runs ReturnToGameAction; every label is taken from index
        // 0 of its array.
        MainCanvas
                .showChoiceDialog(LocaleStrings.noticeLabels[0], LocaleStrings.quitConfirmLabels[0], LocaleStrings.okLabels[0], new QuitMidletAction(this), LocaleStrings.noLabels[0], new ReturnToGameAction(this), 1);
    }

}
