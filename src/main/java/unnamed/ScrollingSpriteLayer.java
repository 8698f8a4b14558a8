/*
 * Holds the scenery items of a horizontally wrapping layer and tracks which of them are on screen.
 * sortItems orders items by left edge and copies them into sortedItems ordered by right edge. It
 * then seeds visibleItems, which is kept ordered by total height. scroll moves two cursors,
 * itemIndex through items and sortedIndex through sortedItems, wrapping at the length, to add
 * items entering view and drop those leaving. sortItems must run before scroll, which reads
 * sortedItems.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScrollingSpriteLayer extends ScrollingLayer {

	protected Image background;

	protected SceneryObject[] items;

	private SceneryObject[] sortedItems;

	private int sortedIndex;

	private int itemIndex;

	/**
	 * Count of leading visibleItems slots in use; the slots past it are null.
	 */
	public int visibleCount;

	public SceneryObject[] visibleItems;

	public final void setItems(final SceneryObject[] items) {
		this.items = items;
	}

	public void sortItems() {
		if (items == null) {
			return;
		}
		SceneryObject temp;

		// sort items (ascending x)
		for (int i = 0; i < items.length - 1; i++) {
			for (int j = i + 1; j < items.length; j++) {
				if (items[i].getX() > items[j].getX()) {
					temp = items[i];
					items[i] = items[j];
					items[j] = temp;
				}
			}
		}

		// sort sortedItems (ascending x + width)
		sortedItems = new SceneryObject[items.length];
		for (int i = 0; i < items.length; i++) {
			sortedItems[i] = items[i];
		}

		for (int i = 0; i < sortedItems.length - 1; i++) {
			for (int j = i + 1; j < sortedItems.length; j++) {
				if (sortedItems[i].getX() + sortedItems[i].getWidth2() > sortedItems[j]
						.getX() + sortedItems[j].getWidth2()) {
					temp = sortedItems[i];
					sortedItems[i] = sortedItems[j];
					sortedItems[j] = temp;
				}
			}
		}

		// calculate visible items first time

		sortedIndex = 0;
		visibleCount = 0;

		// Counts items from the left whose x is left of the screen's right edge, ignoring the
		// layer offset; itemIndex then marks the last of them.
		while (visibleCount < items.length && items[visibleCount] != null
				&& items[visibleCount].getX() < MainCanvas.screenWidth) {
			visibleCount++;
		}

		itemIndex = visibleCount - 1;
		if (itemIndex < 0) {
			itemIndex = 0;
		}

		visibleItems = new SceneryObject[items.length];
		for (int i = 0; i < visibleCount; i++) {
			visibleItems[i] = items[i];
		}

		// sort visible items (ascending height)
		for (int i = 0; i < visibleCount - 1; i++) {
			for (int j = i + 1; j < visibleCount; j++) {
				if (visibleItems[i].getTotalHeight() > visibleItems[j]
						.getTotalHeight()) {
					temp = visibleItems[i];
					visibleItems[i] = visibleItems[j];
					visibleItems[j] = temp;
				}
			}
		}
	}

	/**
	 * Keeps height order by inserting before the first entry at least as tall: 20 into [10, 30]
	 * gives [10, 20, 30].
	 */
	private void insertVisible(SceneryObject item) {
		if (item == null) {
			return;
		}
		int i = 0;
		// find position of item
		while (i < visibleCount
				&& visibleItems[i].getTotalHeight() < item.getTotalHeight()) {
			i++;
		}
		// shift down from end to position of item
		for (int j = visibleCount - 1; j >= i; j--) {
			visibleItems[j + 1] = visibleItems[j];
		}
		// insert item
		visibleItems[i] = item;
		visibleCount++;
	}

	/**
	 * Removes the first entry equal to item, shifts the rest left and nulls the freed slot; an
	 * absent item changes nothing.
	 */
	private void removeVisible(final SceneryObject item) {
		if (visibleCount == 0) {
			return;
		}
		int i = -1;
		for (int j = 0; j < visibleCount; j++) {
			if (visibleItems[j] != null && visibleItems[j].equals(item)) {
				i = j;
				break;
			}
		}
		if (i >= 0) {
			for (int j = i; j < visibleCount - 1; j++) {
				visibleItems[j] = visibleItems[j + 1];
			}
			visibleItems[--visibleCount] = null;
		}
	}

	/**
	 * With layer x -900, width 1000, and an item at x 50 of width 20, left is -850 and off screen,
	 * but the wrapped copy at 150 is on screen if the screen is wider than 150.
	 */
	private boolean isOnScreen(final SceneryObject item) {
		int left = item.getX() + getX();
		if (left + item.getWidth2() >= 0 && left < MainCanvas.screenWidth) {
			return true;
		}
		if ((left += width) + item.getWidth2() >= 0 && left < MainCanvas.screenWidth) {
			return true;
		}
		return false;
	}

	public void scroll(final boolean isRight) {
		if (items == null) {
			return;
		}
		// With isRight set, items are dropped going down from the largest left edge and added
		// walking sortedItems backward; otherwise the reverse happens in the other order.
		if (isRight) {
			// remove items that are off the screen
			while (visibleCount != 0) {
				if (isOnScreen(items[itemIndex])) {
					break;
				}
				removeVisible(items[itemIndex]);
				// Adding items.length before the remainder keeps the index non-negative when
				// stepping back from 0.
				itemIndex = (itemIndex + items.length - 1) % items.length;
			}
			// insert items that are on the screen
			while (true) {
				int index = (sortedItems.length + sortedIndex - 1)
						% items.length;
				if (!isOnScreen(sortedItems[index])) {
					break;
				}
				insertVisible(sortedItems[index]);
				sortedIndex = index;
			}
		} else {
			while (true) {
				// insert items that are on the screen
				int index = (itemIndex + 1) % items.length;
				if (!isOnScreen(items[index])) {
					break;
				}
				insertVisible(items[index]);
				itemIndex = index;
			}
			// remove items that are off screen
			while (visibleCount != 0) {
				if (isOnScreen(sortedItems[sortedIndex])) {
					break;
				}
				removeVisible(sortedItems[sortedIndex]);
				sortedIndex = (sortedIndex + 1) % sortedItems.length;
			}
		}
	}

	public final void saveState() {
		FishCatalog.fishSpriteCount = visibleCount;
		// Hands FishCatalog this same array, so later scrolls change what FishCatalog sees.
		FishCatalog.fishSprites = visibleItems;
	}

	protected final void paintBackground(Graphics g) {
		if (background == null) {
			return;
		}
		int left = getX();
		// With x -250 and 100 px tiles, start is -50 and tiles draw at -150, -50, 50 and on until
		// past the screen width, so the left edge is always covered.
		int start = left + (-left / background.getWidth()) * background.getWidth();

		int x = start - background.getWidth();

		while (x < MainCanvas.screenWidth) {
			g.drawImage(background, x, getY() + height - background.getHeight(), 0);
			x += background.getWidth();
		}
	}

	protected void paintItems(Graphics g) {
		if (items == null) {
			return;
		}
		// layer reaches past the right edge of the screen
		if (getX() + getWidth2() > MainCanvas.screenWidth) {
			for (int i = 0; i < visibleCount; i++) {
				visibleItems[i].paintAt(g, getX() + visibleItems[i].getX(),
						getY() + visibleItems[i].getY());
			}
		} else {
			// items left of the view are drawn one layer width further right
			int left = -getX();
			// With layer x -800 and width 1000 on a 240 px screen, an item at x 10 of width 20
			// ends at 30, left of 800, so it draws at 210.
			for (int i = 0; i < visibleCount; i++) {
				if (visibleItems[i].getX() + visibleItems[i].getWidth2() > left) {
					visibleItems[i]
							.paintAt(g, getX() + visibleItems[i].getX(), getY()
									+ visibleItems[i].getY());
				} else {
					visibleItems[i].paintAt(g, getX() + visibleItems[i].getX()
							+ getWidth2(), getY() + visibleItems[i].getY());
				}
			}
		}
	}

	public void draw(final Graphics g) {
		paintBackground(g);
		paintItems(g);
	}

	public void update() {
		if (visibleItems == null) {
			return;
		}
		// Walks the whole array and skips null slots, so only visible items update.
		for (int i = 0; i < visibleItems.length; i++) {
			if (visibleItems[i] == null) {
				continue;
			}
			visibleItems[i].update();
		}
	}

	public final void setBackground(final String filename) {
		// The literal name "null" also clears the background.
		if (filename != null && !"null".equals(filename)) {
			background = ImageCache.loadImage("/graphics/map/" + filename
					+ ".png");
		} else {
			background = null;
		}
	}

	public final void setWidth(final int clipCount) {
		// Values under 100 count background tiles once one is loaded (5 tiles of 200 px give
		// 1000), so setBackground must come first.
		if (background != null && clipCount < 100) {
			super.setWidth(clipCount * background.getWidth());
		} else {
			super.setWidth(clipCount);
		}
	}

	/**
	 * Releases every item's images and the background through ImageCache.
	 */
	public final void tick() {
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				items[i].releaseImages();
			}
		}
		ImageCache.releaseImage(background);
	}
}
