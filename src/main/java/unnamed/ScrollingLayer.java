package unnamed;

/**
 * A map layer that scrolls by its speeds. Like Camera, x and y are kept in hundredths of a pixel
 * and getX/setX/getY/setY convert. moveLeft shifts the content right (the view goes left) and x
 * wraps to stay within (-width, 0] pixels; y is not wrapped.
 */
public abstract class ScrollingLayer extends PositionedObject {

    /** Wrap width in pixels, the layer width. */
    protected int loopWidth;
    private int speedX;
    private int speedY;

    public final void setSpeedX(int speedX) {
        this.speedX = speedX;
    }

    public final void setSpeedY(int speedY) {
        this.speedY = speedY;
    }

    public int getX() {
        return x / 100;
    }

    public void setX(int x) {
        this.x = x * 100;
    }

    public int getY() {
        return y / 100;
    }

    public void setY(int y) {
        this.y = y * 100;
    }

    public void setWidth(int width) {
        super.setWidth(width);
        loopWidth = width;
    }

    public final int getMapWidth() {
        return loopWidth;
    }

    public final void moveLeft() {
        x += speedX;
        if (x > 0) {
            x -= loopWidth * 100;
        }
    }

    public final void moveRight() {
        x -= speedX;
        if (x <= -loopWidth * 100) {
            x += loopWidth * 100;
        }
    }

    public final void moveUp() {
        y -= speedY;
    }

    public final void moveDown() {
        y += speedY;
    }

    /**
     * Called when the map is let go (MapLayers.hold): the layer releases what it loaded.
     */
    public abstract void tick();
}
