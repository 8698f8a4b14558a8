package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.mg.fishphoto.main.FishPhoto1MIDlet;
import com.mg.fishphoto.main.Task;

/**
 * Full-screen canvas and game loop. One base screen plus a stack of overlay screens: each frame
 * the top screen is updated, then the base and the overlays are painted into an offscreen buffer.
 * Keys and pointer events are turned into the flags the screens poll.
 */
public final class MainCanvas extends Canvas implements Runnable
{
    /** Frames per second 25, so 25 frames are one second of oxygen. */
    private static final int FRAME_MILLIS = 40;
    /** Frames a timed message stays up. */
    private static final int POPUP_FRAMES = 50;

    public static int screenWidth;
    public static int screenHeight;
    /** Key codes: 0-9 digits, 10 '*', 11 '#', 12 up, 13 down, 14 left, 15 right, 16 fire, 17 left soft, 18 right soft. */
    public static boolean keyDown[] = new boolean[21];
    /** 1 when pressed, counted up by the screen while held, 0 when released. */
    public static int keyCount[] = new int[21];
    /** Directions held: 0 left, 1 right, 2 up, 3 down. */
    public static boolean keyHeld[] = new boolean[4];
    public static boolean prevKeyHeld[] = new boolean[4];
    /** A base screen saved by changeScreen(screen, true), re-entered from the main menu. */
    public static ScreenWidget rootScreen;
    public static boolean pendingResume;
    public static boolean challengeActive;
    public static int challengeLevel;
    /** Frames left before a timed message closes; 0 when none is counting. */
    public static int popupTimer;
    /** Set when the game is ready to take the server's SMS. */
    public static boolean smsReady;
    public static boolean hasPointer;
    /** A button that takes no key. */
    public static MenuItemData emptyCommand = new MenuItemData(" ", null);
    private static MainCanvas instance;
    private static ScreenWidget screen;
    private static Vector overlays = new Vector();
    private Image buffer;
    private int pointerX = -1;
    private int pointerY;

    public MainCanvas()
    {
        instance = this;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        hasPointer = hasPointerEvents();
        buffer = Image.createImage(screenWidth, screenHeight);
        byte settings[] = RecordStoreHelper.readRecord("settings");
        if(settings != null)
        {
            Settings.soundEnabled = settings[0] != 0;
            Settings.soundSupported = settings[1] != 0;
            Settings.volumeLevel = settings[2];
        }
        TextUtil.init();
        screen = new SoundVolumeScreen();
    }

    public static MainCanvas getInstance()
    {
        return instance;
    }

    public final void start()
    {
        new Thread(this).start();
    }

    public final void run()
    {
        while(true)
        {
            long frameStart = System.currentTimeMillis();
            synchronized(MainCanvas.class)
            {
                topScreen().update();
                if(popupTimer > 0 && --popupTimer == 0)
                    new GameResetAction(this).execute();
                Graphics g = buffer.getGraphics();
                screen.paint(g);
                for(int i = 0; i < overlays.size(); i++)
                    ((ScreenWidget)overlays.elementAt(i)).paint(g);
            }
            repaint();
            serviceRepaints();
            long wait = FRAME_MILLIS - (System.currentTimeMillis() - frameStart);
            try
            {
                Thread.sleep(wait > 5 ? wait : 5);
            }
            catch(InterruptedException e)
            {
                return;
            }
        }
    }

    protected final void paint(Graphics g)
    {
        g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public final Image getBuffer()
    {
        return buffer;
    }

    /** Replaces the base screen; with saveRoot the old one is kept as rootScreen. Overlays stay. */
    public static synchronized void changeScreen(ScreenWidget next, boolean saveRoot)
    {
        if(saveRoot)
            rootScreen = screen;
        if(screen != null)
            screen.onLeave();
        screen = next;
        next.onEnter();
    }

    public static void setScreen(ScreenWidget next)
    {
        changeScreen(next, false);
    }

    public static synchronized void pushScreen(ScreenWidget overlay)
    {
        overlays.addElement(overlay);
    }

    public static synchronized void popScreen()
    {
        if(!overlays.isEmpty())
            overlays.removeElementAt(overlays.size() - 1);
    }

    public static synchronized void clearScreens()
    {
        overlays.removeAllElements();
    }

    public static Image loadImage(String name) throws IOException
    {
        return Image.createImage(new StringBuffer("/graphics/").append(name).append(".png").toString());
    }

    /** A message with one button, pressed with fire. */
    public static void showDialog(String title, String text, String button, Task task, int style)
    {
        TextPanel panel = new TextPanel(title, text);
        panel.middleButton = new MenuItemData(button, task);
        pushScreen(panel);
    }

    /** A question answered with the left or the right soft key. */
    public static void showChoiceDialog(String title, String text, String left, Task leftTask, String right, Task rightTask, int style)
    {
        TextPanel panel = new TextPanel(title, text);
        panel.leftButton = new MenuItemData(left, leftTask);
        panel.rightButton = new MenuItemData(right, rightTask);
        pushScreen(panel);
    }

    /**
     * A message without buttons in place of the overlay on top (the question that led to it), so
     * the task that ends the wait closes it with one pop.
     */
    public static synchronized void showMessage(String title, String text)
    {
        popScreen();
        pushScreen(new TextPanel(title, text));
    }

    /** A message without buttons that, with autoClose, clears the overlays after a while. */
    public static void showTimedMessage(String title, String text, boolean autoClose)
    {
        pushScreen(new TextPanel(title, text));
        if(autoClose)
            popupTimer = POPUP_FRAMES;
    }

    public static void showTimedMessage(String title, String text, String button, Task task, int style)
    {
        showDialog(title, text, button, task, style);
    }

    /**
     * Offers the next part of the game once every mission is done; "No" goes on, to the main
     * menu when start is set.
     */
    public static void showFinishedPrompt(boolean start)
    {
        showChoiceDialog(LocaleStrings.noticeLabels[0], "B\u1ea1n \u0111\u00e3 ho\u00e0n th\u00e0nh t\u1ea5t c\u1ea3 c\u00e1c nhi\u1ec7m v\u1ee5. B\u1ea1n c\u00f3 mu\u1ed1n t\u1ea3i ph\u1ea7n ti\u1ebfp theo c\u1ee7a tr\u00f2 ch\u01a1i kh\u00f4ng?",
                LocaleStrings.okLabels[0], new PlatformLinkAction(), LocaleStrings.noLabels[0], new ConditionalStartAction(start), 1);
    }

    public static void onGameCompleted(boolean start)
    {
        showFinishedPrompt(start);
    }

    /**
     * The server's challenge: keeps its reward code and label for the records screen and offers
     * the challenge dive.
     */
    public static void onChallenge(int action, String label, String content, String reply)
    {
        challengeLevel = action;
        if(content != null)
            RecordStoreHelper.writeRecord("codereward", content.getBytes(), 0, content.getBytes().length);
        if(label != null)
            RecordStoreHelper.writeRecord("labelreward", label.getBytes(), 0, label.getBytes().length);
        clearScreens();
        showDialog(LocaleStrings.noticeLabels[0], new StringBuffer(LocaleStrings.gameRewardLabels[0]).append(' ').append(label).toString(),
                LocaleStrings.startLabels[0], new StageStartAction(), 1);
    }

    public static void vibrate(int millis)
    {
        FishPhoto1MIDlet.display.vibrate(millis);
    }

    public static void saveSettings()
    {
        byte settings[] = {(byte)(Settings.soundEnabled ? 1 : 0), (byte)(Settings.soundSupported ? 1 : 0), (byte)Settings.volumeLevel};
        RecordStoreHelper.writeRecord("settings", settings, 0, settings.length);
    }

    /** Marks the last touch on touch screens. */
    public static void drawCursor(Graphics g)
    {
        if(!hasPointer || instance.pointerX < 0)
            return;
        g.setColor(0xffffff);
        g.drawLine(instance.pointerX - 3, instance.pointerY, instance.pointerX + 3, instance.pointerY);
        g.drawLine(instance.pointerX, instance.pointerY - 3, instance.pointerX, instance.pointerY + 3);
    }

    /** Keys released while another Displayable is shown never reach the canvas, so they are let go here. */
    protected final void hideNotify()
    {
        pendingResume = true;
        for(int i = 0; i < keyCount.length; i++)
            keyCount[i] = 0;
        for(int i = 0; i < keyHeld.length; i++)
            keyHeld[i] = false;
    }

    protected final void keyPressed(int keyCode)
    {
        setKey(keyCode, true);
    }

    protected final void keyReleased(int keyCode)
    {
        setKey(keyCode, false);
    }

    /** Digits 2, 4, 6 and 8 also steer, and 5 also fires. */
    private void setKey(int keyCode, boolean down)
    {
        int key = -1;
        if(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
            key = keyCode - KEY_NUM0;
        else if(keyCode == KEY_STAR)
            key = 10;
        else if(keyCode == KEY_POUND)
            key = 11;
        else if(keyCode == -6)
            key = 17;
        else if(keyCode == -7)
            key = 18;
        else
            try
            {
                switch(getGameAction(keyCode))
                {
                case UP:
                    key = 12;
                    break;
                case DOWN:
                    key = 13;
                    break;
                case LEFT:
                    key = 14;
                    break;
                case RIGHT:
                    key = 15;
                    break;
                case FIRE:
                    key = 16;
                    break;
                }
            }
            catch(IllegalArgumentException e)
            {
                return;
            }
        if(key < 0)
            return;
        setKeyState(key, down);
        if(key == 5)
            setKeyState(16, down);
        int direction = -1;
        if(key == 14 || key == 4)
            direction = 0;
        else if(key == 15 || key == 6)
            direction = 1;
        else if(key == 12 || key == 2)
            direction = 2;
        else if(key == 13 || key == 8)
            direction = 3;
        if(direction >= 0)
            keyHeld[direction] = down;
    }

    private static void setKeyState(int key, boolean down)
    {
        if(down)
        {
            keyDown[key] = true;
            keyCount[key] = 1;
        } else
        {
            keyCount[key] = 0;
        }
    }

    protected final void pointerPressed(int x, int y)
    {
        pointerX = x;
        pointerY = y;
        synchronized(MainCanvas.class)
        {
            topScreen().onPointerPressed(x, y);
        }
    }

    protected final void pointerReleased(int x, int y)
    {
        synchronized(MainCanvas.class)
        {
            topScreen().onPointerReleased(x, y);
        }
    }

    protected final void pointerDragged(int x, int y)
    {
        pointerX = x;
        pointerY = y;
        synchronized(MainCanvas.class)
        {
            topScreen().onPointerDragged(x, y);
        }
    }

    static ScreenWidget topScreen()
    {
        return overlays.isEmpty() ? screen : (ScreenWidget)overlays.lastElement();
    }
}
