package unnamed;

import java.lang.reflect.Field;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.wireless.messaging.TextMessage;

import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import org.microemu.app.Headless;

import com.mg.fishphoto.main.FishPhoto1MIDlet;

/**
 * Test helper: runs the MIDlet in MicroEmulator without a window (one per test JVM), feeds keys
 * to the canvas and reads its screens back.
 */
final class Game
{
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    /** Starts the game once and waits for the sound set-up screen. */
    static void start() throws Exception
    {
        if(MainCanvas.getInstance() == null)
            Headless.main(new String[] {"--usesystemclassloader", FishPhoto1MIDlet.class.getName()});
        waitFor(SoundVolumeScreen.class);
    }

    /** From the sound set-up screen, sound off, through the loading bar to the main menu. */
    static MainMenuScreen toMainMenu() throws Exception
    {
        start();
        press(RIGHT_SOFT);
        return (MainMenuScreen)waitFor(MainMenuScreen.class);
    }

    /** Presses and releases a key, then lets the frame that handles it run. */
    static void press(int keyCode) throws Exception
    {
        MainCanvas.getInstance().keyPressed(keyCode);
        MainCanvas.getInstance().keyReleased(keyCode);
        Thread.sleep(250);
    }

    static void fire() throws Exception
    {
        press(MainCanvas.getInstance().getKeyCode(Canvas.FIRE));
    }

    static void down(int times) throws Exception
    {
        for(int i = 0; i < times; i++)
            press(MainCanvas.getInstance().getKeyCode(Canvas.DOWN));
    }

    /** Brings back the main menu in mode 1 as the base screen with no overlays (the first call starts the game). */
    static MainMenuScreen mainMenu() throws Exception
    {
        MainMenuScreen menu = MainMenuScreen.getInstance() == null ? toMainMenu() : MainMenuScreen.getInstance();
        MainCanvas.clearScreens();
        if(base() != menu)
            MainCanvas.setScreen(menu);
        menu.setMode(1);
        return menu;
    }

    /** Runs the main menu entry at the given index. */
    static void menu(int index) throws Exception
    {
        select(index);
        fire();
    }

    /** Moves the main menu's cursor to the entry at the given index. */
    static void select(int index) throws Exception
    {
        MainMenuScreen menu = mainMenu();
        while(((Integer)get(menu, "selected")).intValue() > 0)
            press(MainCanvas.getInstance().getKeyCode(Canvas.UP));
        down(index);
    }

    static ScreenWidget base() throws Exception
    {
        return (ScreenWidget)field("screen").get(null);
    }

    static Vector overlays() throws Exception
    {
        return (Vector)field("overlays").get(null);
    }

    static ScreenWidget top() throws Exception
    {
        Vector overlays = overlays();
        return overlays.isEmpty() ? base() : (ScreenWidget)overlays.lastElement();
    }

    /** Waits up to ten seconds for the top screen to be of the given class. */
    static ScreenWidget waitFor(Class type) throws Exception
    {
        for(int i = 0; i < 200; i++)
        {
            ScreenWidget top = top();
            if(type.isInstance(top))
                return top;
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getName() + " on top but " + top());
    }

    /** The text of the dialog on top. */
    static String dialogText() throws Exception
    {
        ScreenWidget top = waitFor(TextPanel.class);
        Field lines = TextPanel.class.getDeclaredField("lines");
        lines.setAccessible(true);
        String text[] = (String[])lines.get(top);
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < text.length; i++)
            buffer.append(text[i]);
        return buffer.toString();
    }

    /** Waits up to ten seconds for a dialog with the given text on top. */
    static void waitForDialog(String text) throws Exception
    {
        for(int i = 0; i < 200; i++)
        {
            if(top() instanceof TextPanel && text.equals(dialogText().trim()))
                return;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog \"" + text + "\" but " + top());
    }

    /** Waits up to ten seconds for the MIDlet to end (MicroEmulator then runs its launcher). */
    static void waitForEnd() throws Exception
    {
        for(int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == FishPhoto1MIDlet.instance; i++)
            Thread.sleep(50);
        if(MIDletBridge.getCurrentMIDlet() == FishPhoto1MIDlet.instance)
            throw new AssertionError("the MIDlet did not end");
    }

    private static Vector requests;

    /** The URLs the MIDlet handed to platformRequest since the first call of this. */
    static synchronized Vector platformRequests()
    {
        if(requests == null)
        {
            requests = new Vector();
            Message.addListener(new MessageListener() {
                public void showMessage(int level, String title, String text, Throwable t)
                {
                    String prefix = "MIDlet requests that the device handle the following URL: ";
                    if(text != null && text.startsWith(prefix))
                        requests.addElement(text.substring(prefix.length()));
                }
            });
        }
        return requests;
    }

    /** The last SMS handed to the network (the stand-in keeps refused ones too), as "address text". */
    static String lastSms()
    {
        Vector sent = org.microemu.cldc.sms.Connection.sent;
        if(sent.isEmpty())
            return null;
        TextMessage message = (TextMessage)sent.lastElement();
        return message.getAddress() + " " + message.getPayloadText();
    }

    /** Main menu entry 0 (play): the private room. */
    static PrivateRoomScreen room() throws Exception
    {
        menu(0);
        return (PrivateRoomScreen)waitFor(PrivateRoomScreen.class);
    }

    /** With the map's saved cursor on the given island: room icon 0, fire, the briefing's "Đồng ý": a running dive. */
    static GameScene dive(int island) throws Exception
    {
        MapScreen.hasSavedSelection = true;
        MapScreen.lastSelected = island;
        room();
        fire();
        waitFor(MapScreen.class);
        fire();
        waitFor(ItemListScreen.class);
        fire();
        return (GameScene)waitFor(GameScene.class);
    }

    /**
     * Waits for the dive's camera to be ready, puts each fish with its centre dx[i] pixels right of
     * the frame's centre (other fish out of the frame), lets a frame see them, fires, and waits
     * until the photo is shown and the dive runs again.
     */
    static void shoot(GameScene scene, Fish fish[], int dx[]) throws Exception
    {
        Camera camera = (Camera)get(scene, "player");
        until(() -> camera.isFull());
        synchronized(MainCanvas.class)
        {
            place(scene, fish, dx);
        }
        Thread.sleep(120);
        synchronized(MainCanvas.class)
        {
            place(scene, fish, dx);
            MainCanvas.getInstance().keyPressed(MainCanvas.getInstance().getKeyCode(Canvas.FIRE));
            MainCanvas.getInstance().keyReleased(MainCanvas.getInstance().getKeyCode(Canvas.FIRE));
        }
        until(() -> !get(scene, "state").equals(new Integer(0)));
        until(() -> get(scene, "state").equals(new Integer(0)));
    }

    /** Waits up to ten seconds for the condition to hold. */
    static void until(Callable<Boolean> condition) throws Exception
    {
        for(int i = 0; i < 500 && !condition.call().booleanValue(); i++)
            Thread.sleep(20);
        if(!condition.call().booleanValue())
            throw new AssertionError("timed out");
    }

    private static void place(GameScene scene, Fish fish[], int dx[]) throws Exception
    {
        Camera camera = (Camera)get(scene, "player");
        Rect frame = new Rect(camera.getScreenX() - camera.getWidth() / 2, camera.getScreenY() - camera.getHeight() / 2, camera.getWidth(), camera.getHeight());
        for(int i = 0; i < FishCatalog.fishVariants.length; i++)
        {
            Fish other = FishCatalog.fishVariants[i];
            if(frame.intersects(other.getX(), other.getY(), other.getWidth(), other.getHeight()))
                other.setY(frame.top + frame.height + 40);
        }
        for(int i = 0; i < fish.length; i++)
        {
            fish[i].setPosition(frame.left + frame.width / 2 + dx[i] - fish[i].getWidth() / 2, frame.top + frame.height / 2 - fish[i].getHeight() / 2);
            declared(Fish.class, "threshold").set(fish[i], new Integer(0));
        }
    }

    /** A field of a game object, private or inherited. */
    static Object get(Object owner, String name) throws Exception
    {
        return declared(owner.getClass(), name).get(owner);
    }

    private static Field declared(Class type, String name) throws Exception
    {
        for(;; type = type.getSuperclass())
            try
            {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            }
            catch(NoSuchFieldException e)
            {
                if(type.getSuperclass() == null)
                    throw e;
            }
    }

    private static Field field(String name) throws Exception
    {
        Field field = MainCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
