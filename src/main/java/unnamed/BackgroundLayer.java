/*
 * A scrolling layer that only paints its background: sorting, scrolling and per-frame updates all
 * do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BackgroundLayer extends ScrollingSpriteLayer {
    public final void sortItems() {
    }
	
    public final void scroll(final boolean enabled) {
    }
	
    public final void draw(final Graphics graphics) {
        this.paintBackground(graphics);
    }
	
    public final void update() {
    }
}
