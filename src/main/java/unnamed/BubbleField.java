package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Bubbles rising through a box of width x height at (x, y); a bubble that leaves the top comes
 * back at the bottom. The box's left edge can be moved (setOffset) to draw it in strips, as
 * BubbleLayer does to wrap it.
 */
public final class BubbleField {

    private int x;
    private int y;
    private int width;
    private Bubble[] bubbles;

    public BubbleField(int x, int y, int width, int height, int count) {
        this.x = x;
        this.y = y;
        this.width = width;
        bubbles = new Bubble[count];
        for (int i = 0; i < count; i++) {
            bubbles[i] = new Bubble(RandomUtil.nextInt(width), RandomUtil.nextInt(height), height);
        }
    }

    public final void update() {
        for (int i = 0; i < bubbles.length; i++) {
            bubbles[i].update();
        }
    }

    public final void draw(Graphics g) {
        draw(g, 0, width);
    }

    /**
     * Draws the bubbles whose x in the box lies in [from, to).
     */
    public final void draw(Graphics g, int from, int to) {
        g.setColor(0xc8e6ff);
        for (int i = 0; i < bubbles.length; i++) {
            if (bubbles[i].x >= from && bubbles[i].x < to) {
                bubbles[i].draw(g, x, y);
            }
        }
    }

    public final void setOffset(int x) {
        this.x = x;
    }

    /**
     * The box's left edge, as set by setOffset.
     */
    public final int getBottom() {
        return x;
    }
}
