/*
 * Abstract base holding a position, a size and a layer, with plain accessors; subclasses supply
 * update and draw. setX, setY and the width accessors can be overridden, while setPosition and
 * setHeight cannot.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class PositionedObject {

    protected int height;
    protected int width;
    protected int x;
    protected int y;
    protected int layer;

    public abstract void update();
	
    public abstract void draw(final Graphics graphics);

    /**
     * Goes through setX and setY, so subclass overrides of those also apply here.
     */
    public final void setPosition(final int x, final int y) {
        this.setX(x);
        this.setY(y);
    }
	
    public int getX() {
        return this.x;
    }
	
    public void setX(final int x) {
        this.x = x;
    }
	
    public int getY() {
        return this.y;
    }
	
    public void setY(final int y) {
        this.y = y;
    }
	
    public int getLayer() {
        return this.layer;
    }
	
    public void setLayer(final int layer) {
        this.layer = layer;
    }
	
    /**
     * Returns the same field as getWidth; getHeight2 likewise matches getHeight.
     */
    public int getWidth2() {
        return this.width;
    }
	
    public void setWidth(final int width) {
        this.width = width;
    }
	
    public int getHeight2() {
        return this.height;
    }
	
    public final void setHeight(final int height) {
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

}
