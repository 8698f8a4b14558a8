/*
 * Task that sends a log report SMS through SmsGateway with the reference "chal".
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class SendChallengeAction extends Task {

    SendChallengeAction(final MainMenuScreen owner) {
    }

    public final void execute() {
        SmsGateway.sendLogReport("chal");
    }

}
