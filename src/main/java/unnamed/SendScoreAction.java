/*
 * Task that copies the ShopScreen selection into ShopScreen.level and sends an init report SMS
 * with that level as the reference. The selection is read when execute runs, not when the task is
 * built.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class SendScoreAction extends Task {

    private ShopScreen game;

    SendScoreAction(final ShopScreen game) {
        this.game = game;
    }

    public final void execute() {
        ShopScreen.level = ShopScreen.getSelected(this.game);
        SmsGateway.sendInitReport(new StringBuffer().append(
                ShopScreen.level).toString());
    }

}
