package com.mg.fishphoto.main;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

import unnamed.MainCanvas;
import unnamed.SmsReceiver;

/**
 * The game's MIDlet: shows the game canvas, starts its loop and listens for the server's SMS.
 */
public class FishPhoto1MIDlet extends MIDlet
{
    public static FishPhoto1MIDlet instance;
    public static Display display;
    /** Older Nokia phones need the music muted after its volume is set; see MusicEndListener. */
    public static boolean legacyPlatform;
    private MessageConnection connection;

    public FishPhoto1MIDlet()
    {
        instance = this;
    }

    /**
     * The first call builds the canvas, which opens on the sound set-up screen; a later call
     * (after pauseApp) only shows it again.
     */
    protected void startApp()
    {
        if(display != null)
        {
            display.setCurrent(MainCanvas.getInstance());
            return;
        }
        display = Display.getDisplay(this);
        String platform = System.getProperty("microedition.platform");
        legacyPlatform = platform != null && platform.startsWith("Nokia");
        MainCanvas canvas = new MainCanvas();
        display.setCurrent(canvas);
        canvas.start();
        try
        {
            connection = (MessageConnection)Connector.open("sms://:5000");
            SmsReceiver.listen(connection);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    protected void pauseApp()
    {
        MainCanvas.pendingResume = true;
    }

    protected void destroyApp(boolean unconditional)
    {
        try
        {
            if(connection != null)
                connection.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
}
