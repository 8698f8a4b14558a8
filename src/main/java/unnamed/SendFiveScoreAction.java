/*
 * Task that sets ShopScreen.level to 5 and sends a status report SMS whose reference is that level
 * as text, so the body carries " r5".
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class SendFiveScoreAction extends Task {

    SendFiveScoreAction(final ScreenWidget owner) {
    }

    public final void execute() {
        ShopScreen.level = 5;
        SmsGateway.sendStatusReport(new StringBuffer().append(
                ShopScreen.level).toString());
    }

}
