/*
 * A task that asks the MIDlet platform to open a fixed download address, waits one second, then
 * ends the MIDlet. Any exception is only printed.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;
import com.mg.fishphoto.main.Task;


final class PlatformLinkAction extends Task
{
    public final void execute()
    {
        try
        {
            FishPhoto1MIDlet.instance.platformRequest("http://games.example/downloads/fishphoto2.jad");
            Thread.sleep(1000L);
            FishPhoto1MIDlet.instance.notifyDestroyed();
        }
        
        catch(Exception exception)
        {
        	exception.printStackTrace();
        }
    }
}
