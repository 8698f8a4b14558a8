package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One block of an ItemListScreen: laid out across its owner rectangle, height pixels high.
 */
public abstract class ItemView {

    public Rect owner;
    protected int height;

    public void setOwner(Rect owner) {
        this.owner = owner;
    }

    public final int getHeight() {
        return height;
    }

    public abstract void paintContent(Graphics g, int x, int y);
}
