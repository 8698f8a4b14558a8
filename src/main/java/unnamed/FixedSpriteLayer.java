/*
 * A sprite layer that never sorts or scrolls its items. It paints every item each frame, either at
 * its place or one layer width further right when only that copy is on screen. The background is
 * painted after the items.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FixedSpriteLayer extends ScrollingSpriteLayer {

	public final void sortItems() {
		// no sort
	}

	public final void scroll(boolean isRight) {
		// no scroll
	}

	protected final void paintItems(Graphics g) {
		for (int i = 0; i < items.length; i++) {
			int y = getY() + items[i].getY();
			int x = getX() + items[i].getX();
			int wrappedX = x + width;
			if (x + items[i].getWidth2() >= 0 && x < MainCanvas.screenWidth) {
				items[i].paintAt(g, x, y);
			} else if (wrappedX + items[i].getWidth2() >= 0
					&& wrappedX < MainCanvas.screenWidth) {
				items[i].paintAt(g, wrappedX, y);
			}
		}
	}

	public final void draw(Graphics g) {
		paintItems(g);
		paintBackground(g);
	}

	public final void update() {
	}
}
