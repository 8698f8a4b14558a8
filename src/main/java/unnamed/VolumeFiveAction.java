/*
 * A task that sets ShopScreen.level to 5 and passes that value, as text, to
 * SmsGateway.sendStatusReport.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class VolumeFiveAction extends Task
{
    VolumeFiveAction(StartAction2 action)
    {
    }

    public final void execute()
    {
        ShopScreen.level = 5;
        SmsGateway.sendStatusReport((new StringBuffer()).append(ShopScreen.level).toString());
    }
}
