package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FixedSpriteLayer extends ScrollingSpriteLayer {

	public final void sortItems() {
		// no sort
	}

	public final void scroll(boolean isRight) {
		// no scroll
	}

	/**
	 * Unlike the parent, paints every item with no null check and no visible list, wrapping by one
	 * layer width.
	 */
	protected final void paintItems(Graphics g) {
		for (int i = 0; i < items.length; i++) {
			int y = getY() + items[i].getY();
			int x = getX() + items[i].getX();
			int x2 = x + width;
			if (x + items[i].getWidth2() >= 0 && x < MainCanvas.screenWidth) {
				items[i].paintAt(g, x, y);
			} else if (x2 + items[i].getWidth2() >= 0
					&& x2 < MainCanvas.screenWidth) {
				items[i].paintAt(g, x2, y);
			}
		}
	}

	/**
	 * Background is painted after the items, so it covers them.
	 */
	public final void draw(Graphics g) {
		paintItems(g);
		paintBackground(g);
	}

	public final void update() {
	}
}
