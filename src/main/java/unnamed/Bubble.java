package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An air bubble at (x, y) in its box. It rises one pixel per update and starts again at limitY
 * once it has risen past the top of the box (y 0).
 */
public final class Bubble {

    int x;
    int y;
    private int limitY;
    private int size;

    public Bubble(int x, int y, int limitY) {
        this.x = x;
        this.y = y;
        this.limitY = limitY;
        size = 2 + RandomUtil.nextInt(3);
    }

    public final void update() {
        y--;
        if (y + size < 0) {
            y = limitY;
        }
    }

    /**
     * Draws the bubble as a ring, with the box's top-left corner at (boxX, boxY).
     */
    public final void draw(Graphics g, int boxX, int boxY) {
        g.drawArc(boxX + x, boxY + y, size, size, 0, 360);
    }
}
