/*
 * Draws an arrow image that bobs sideways and holds a row of three Bubble objects placed left of
 * its position, plus a slot count, an index and a delay. Other classes in the package read and
 * change these through the static accessors at the end.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ArrowIndicator extends PositionedObject {

    private Image arrowImage;
    private int bobOffset;
    private boolean bobDown;
    private int index;
    private int slotCount;
    private Bubble[] slots;
    private int slotY;
    private int delay;
    private Task listener;
	
    public ArrowIndicator(final int x, final int y) {
        this.x = x;
        this.y = y;
        // slotY is kept 10 pixels below y; moveTo keeps the same relation.
        this.slotY = y + 10;
        this.listener = new SpawnTask(this);
        this.slots = new Bubble[3];
        // Slots sit 10 pixels apart starting 30 left of x, so with x 100 they are at 70, 80 and
        // 90.
        final int startX = this.x - 20 - 10;
        int slot;
        for(slot = 0; slot < 3; ++slot) {
            this.slots[slot] = new Bubble(startX + slot * 10, this.y, this.slotY);
        }
        this.index = 0;
        // Drawn once per indicator as RandomUtil.nextInt(2) plus 2.
        this.slotCount = RandomUtil.nextInt(2) + 2;
        for(slot = 0; slot < this.slotCount; ++slot) {
            RandomUtil.nextInt(3);
            RandomUtil.nextInt(4);
        }
        // If loading fails, the trace is printed and arrowImage stays null.
        try {
            this.arrowImage = MainCanvas.loadImage("arrow");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void moveTo(final int x, final int y) {
        this.x = x;
        this.y = y;
        this.slotY = y + 10;
    }

    /**
     * While delay is above 0 the bob pauses. Otherwise bobOffset moves one step per call between 0
     * and -4, reversing at each end, so the arrow shifts up to 4 pixels left and back.
     */
    public final void update() {
        if(this.delay > 0) {
            --this.delay;
        }
        else {
            this.delay = 0;
            if(this.bobDown) {
                --this.bobOffset;
                if(this.bobOffset <= -4) {
                    this.bobDown = false;
                    return;
                }
            }
            else {
                ++this.bobOffset;
                if(this.bobOffset >= 0) {
                    this.bobDown = true;
                    return;
                }
            }
        }
    }

    /**
     * Anchored at its bottom-right corner, 14 below y and offset by the bob.
     */
    public final void draw(final Graphics graphics) {
        graphics.drawImage(this.arrowImage, this.x + this.bobOffset,
                this.y + 14, Graphics.BOTTOM | Graphics.RIGHT);
    }

    static int getIndex(final ArrowIndicator indicator) {
        return indicator.index;
    }
	
    static void setIndex(final ArrowIndicator indicator, final int index) {
        indicator.index = index;
    }
	
    static int getSlotCount(final ArrowIndicator indicator) {
        return indicator.slotCount;
    }
	
    static void setDelay(final ArrowIndicator indicator, final int delay) {
        indicator.delay = delay;
    }
	
    static Bubble[] getSlots(final ArrowIndicator indicator) {
        return indicator.slots;
    }
	
    static int getSlotY(final ArrowIndicator indicator) {
        return indicator.slotY;
    }
}
