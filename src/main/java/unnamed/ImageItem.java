/*
 * Shows one image: the item's height is the image's height, and the image is drawn centred on its
 * owner's width.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image centred across its owner's width.
 */
public final class ImageItem extends ItemView {

    private Image image;

    public ImageItem(Image image) {
        this.image = image;
        height = image.getHeight();
    }

    public final void paintContent(Graphics g, int x, int y) {
        // x is the owner's left edge, so the owner must be set before painting.
        g.drawImage(image, x + (owner.width >> 1), y, Graphics.TOP | Graphics.HCENTER);
    }
}
