/*
 * Runs one background thread, created along with the lazily made singleton, that takes Playable
 * items from a shared Vector oldest first and calls restart on each; enqueue appends under the
 * same monitor and notifies the loop, which waits while the queue is empty.
 */
package unnamed;

import java.util.Vector;

/**
 * Worker thread that starts queued sounds one after another, off the UI thread.
 */
public final class TaskQueue implements Runnable
{
    private static TaskQueue instance;
    private Vector queue = new Vector();

    public static synchronized TaskQueue getInstance()
    {
        if(instance == null)
        {
            instance = new TaskQueue();
            new Thread(instance).start();
        }
        return instance;
    }

    public final synchronized void enqueue(Playable playable)
    {
        queue.addElement(playable);
        notify();
    }

    public final void run()
    {
        while(true)
        {
            Playable playable;
            synchronized(this)
            {
                while(queue.isEmpty())
                    try
                    {
                        wait();
                    }
                    catch(InterruptedException e)
                    {
                        return;
                    }
                playable = (Playable)queue.elementAt(0);
                queue.removeElementAt(0);
            }
            // restart runs outside the lock, so enqueue never blocks while a sound starts.
            playable.restart();
        }
    }
}
