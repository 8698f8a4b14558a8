/*
 * A base for full-screen views with up to three soft buttons along the bottom 20 pixels. update is
 * the per-frame driver. It counts down button press frames and runs a button's action when its
 * count reaches 1. It then takes each shared MainCanvas key flag, offers it to the buttons and
 * otherwise to onKey, repeats held keys and finally calls updateContent. paint draws the content,
 * the overlay and the buttons in that order.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class ScreenWidget
{
    public int width;
    public int height;
    public MenuItemData leftButton;
    public MenuItemData rightButton;
    public MenuItemData middleButton;
    /**
     * Frames left in a press. A press sets it to 3, and the label is drawn one pixel lower while
     * it is above 0.
     */
    private int leftPressFrames;
    private int rightPressFrames;
    private int middlePressFrames;
    protected int frameCount;
    private int pointerY;
    private int pointerX;
    protected boolean pointerHandled;

    public void onEnter()
    {
    }

    public void onLeave()
    {
    }

    public final void paint(Graphics g)
    {
        paintContent(g);
        paintOverlay(g);
        paintButtons(g);
    }

    public final void update()
    {
        // Each counter is decremented before its ==1 check, so an action runs once per press, on
        // the second update: 3 to 2, then 2 to 1 and execute, then 1 to 0.
        if(leftPressFrames > 0)
            leftPressFrames--;
        if(leftPressFrames == 1)
            leftButton.action.execute();
        if(rightPressFrames > 0)
            rightPressFrames--;
        if(rightPressFrames == 1)
            rightButton.action.execute();
        if(middlePressFrames > 0)
            middlePressFrames--;
        if(middlePressFrames == 1)
            middleButton.action.execute();
        // Key codes 0 to 20 are polled. A pending key flag is cleared after handling, so each
        // press is handled once.
        for(int i = 0; i < 21; i++)
        {
            if(MainCanvas.keyDown[i])
            {
                if(!tryPressButton(i))
                    onKey(i);
                MainCanvas.keyDown[i] = false;
            }
            // held keys repeat every second frame after a short delay
            if(MainCanvas.keyCount[i] > 0)
            {
                MainCanvas.keyCount[i]++;
                // keyCount is advanced here every frame while it is non-zero. A count starting at
                // 1 repeats at counts 12, 14, 16 and so on.
                if(MainCanvas.keyCount[i] > 10 && (MainCanvas.keyCount[i] - 10) % 2 == 0)
                    handleKey(i);
            }
        }

        frameCount++;
        updateContent();
    }

    protected abstract void updateContent();

    protected abstract void paintContent(Graphics g);

    protected abstract void paintOverlay(Graphics g);

    /**
     * Labels are vertically centred in the bottom 20-pixel strip, and only buttons with an action
     * are drawn.
     */
    protected void paintButtons(Graphics g)
    {
        if(leftButton != null && leftButton.action != null)
            if(leftPressFrames > 0)
                TextUtil.highlightFont.drawString(g, leftButton.label, 2, (height - 20) + (20 - TextUtil.highlightFont.getHeight()) / 2 + 3, 0);
            else
                TextUtil.highlightFont.drawString(g, leftButton.label, 2, (height - 20) + (20 - TextUtil.highlightFont.getHeight()) / 2 + 2, 0);
        if(rightButton != null && rightButton.action != null)
            if(rightPressFrames > 0)
                TextUtil.highlightFont.drawString(g, rightButton.label, width - 2, (height - 20) + (20 - TextUtil.highlightFont.getHeight()) / 2 + 3, 2);
            else
                TextUtil.highlightFont.drawString(g, rightButton.label, width - 2, (height - 20) + (20 - TextUtil.highlightFont.getHeight()) / 2 + 2, 2);
        if(middleButton != null && middleButton.action != null)
            if(middlePressFrames > 0)
                TextUtil.highlightFont.drawString(g, middleButton.label, width / 2, (height - 20) + (20 - TextUtil.highlightFont.getHeight()) / 2 + 3, 1);
            else
                TextUtil.highlightFont.drawString(g, middleButton.label, width / 2, (height - 20) + (20 - TextUtil.highlightFont.getHeight()) / 2 + 2, 1);
    }

    public void onTick()
    {
    }

    /**
     * Soft keys are 17 for left, 18 for right and 16 for middle. A button without an action does
     * not take its key, so the key falls through to onKey.
     */
    private boolean tryPressButton(int i)
    {
        boolean flag = false;
        if(leftButton != null && i == 17 && leftButton.action != null)
        {
            leftPressFrames = 3;
            flag = true;
        } else
        if(rightButton != null && i == 18 && rightButton.action != null)
        {
            rightPressFrames = 3;
            flag = true;
        } else
        if(middleButton != null && i == 16 && middleButton.action != null)
        {
            middlePressFrames = 3;
            flag = true;
        }
        return flag;
    }

    public void onKey(int i)
    {
    }

    /**
     * Used for held-key repeats, with the same button-then-onKey routing as a fresh press.
     */
    public void handleKey(int i)
    {
        if(!tryPressButton(i))
            onKey(i);
    }

    public void onPointerPressed(int x, int y)
    {
        pointerHandled = false;
        pointerY = y;
        pointerX = x;
        // When any button exists, every tap in the strip sets pointerHandled, even a tap that hits
        // no label. The left hit box runs from the left edge to the label width plus 4; a 40-pixel
        // label on a 240-wide screen accepts x below 44.
        if((leftButton != null || rightButton != null || middleButton != null) && y >= height - 20)
        {
            if(leftButton != null && x <= width / 2 && x < TextUtil.highlightFont.stringWidth(leftButton.label) + 4 && leftButton.action != null)
                leftPressFrames = 3;
            else
            if(rightButton != null && x > width / 2 && x >= (width - TextUtil.highlightFont.stringWidth(rightButton.label)) - 4 && rightButton.action != null)
                rightPressFrames = 3;
            else
            if(middleButton != null && x > (width - TextUtil.highlightFont.stringWidth(middleButton.label)) / 2 && x < (width + TextUtil.highlightFont.stringWidth(middleButton.label)) / 2 && middleButton.action != null)
                middlePressFrames = 3;
            pointerHandled = true;
        }
    }

    public void onPointerReleased(int x, int y)
    {
        pointerHandled = false;
    }

    /**
     * Reports the movement since the previous press or drag event, then stores the new position as
     * the reference.
     */
    public void onPointerDragged(int x, int y)
    {
        onDragY(y - pointerY);
        onDragX(x - pointerX);
        pointerY = y;
        pointerX = x;
    }

    protected void onDragY(int i)
    {
    }

    protected void onDragX(int i)
    {
    }

    /**
     * The size is read from MainCanvas once, at construction.
     */
    public ScreenWidget()
    {
        width = MainCanvas.screenWidth;
        height = MainCanvas.screenHeight;
        leftPressFrames = 0;
        rightPressFrames = 0;
        middlePressFrames = 0;
        frameCount = 0;
    }
}
