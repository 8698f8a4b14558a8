/*
 * Shows a two-item menu board over the map scene, which is set inactive but still updates and
 * draws underneath. Confirming either item switches to the loading mode 3 and starts InitThread or
 * ResetThread. The package-level static helpers at the end let other classes set the mode to 1
 * (preview) or 2 (fish browsing), set the preview image, seed the browse window and load its
 * images. In mode 2 the cursor walks the indices of unlocked fish, loading their images ten at a
 * time. paintOverlay draws the board, a blinking marker and the content for the current mode.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FishBrowseScreen extends ScreenWidget {

	/**
	 * 0 menu, 1 preview, 2 fish browsing, 3 loading; key input acts only in modes 0 and 2.
	 */
	private int mode;

	private Image[] images;

	private Image shopIcon;

	private int selectedIndex;

	private MenuItemData defaultMenu;

	private MenuItemData startMenu;

	private Image rawImage;

	private Image[] fishImages;

	/**
	 * Catalog indices of unlocked fish in catalog order; only the first fishCount slots are
	 * filled.
	 */
	private int[] fishIndices;

	private int fishCount;

	private int fishCursor;

	/**
	 * windowStart..windowEnd is the inclusive range of fishIndices whose images are in fishImages.
	 */
	private int windowStart;

	private int windowEnd;

	private Image previewImage;

	private boolean blinkOn;

	private int blinkTimer;

	public final void onEnter() {
		MapScene.getInstance().setActive(false);
	}

	public FishBrowseScreen() {
		images = new Image[5];
		try {
			rawImage = MainCanvas.loadImage("raw");
			for (int i = 0; i < images.length; i++) {
				images[i] = MainCanvas.loadImage("album/" + (i + 1));
			}
			shopIcon = MainCanvas.loadImage("iconshop");
		} catch (Exception e) {
			e.printStackTrace();
		}
		MapScene.getInstance().setActive(false);
		defaultMenu = new MenuItemData("    ", new BeginLoadingAction(this));
		startMenu = new MenuItemData(LocaleStrings.backShortLabels[0],
				new ClearPanelAction(this));
		leftButton = defaultMenu;
		loadFishIndices();
	}

	private void loadFishIndices() {
		mode = 0;
		// Catalog index 0 is skipped, so length - 1 slots hold every other unlocked fish.
		fishIndices = new int[FishCatalog.unlockedFishes.length - 1];
		fishCount = 0;
		for (int i = 1; i < FishCatalog.unlockedFishes.length; i++) {
			if (FishCatalog.unlockedFishes[i]) {
				fishIndices[fishCount++] = i;
			}
		}
	}

	public final void updateContent() {
		MapScene.getInstance().update();

		if (blinkTimer > 0) {
			blinkTimer--;
		} else {
			// The marker switches sides again after a delay of 4 plus RandomUtil.nextInt(5)
			// frames.
			blinkTimer = 4 + RandomUtil.nextInt(5);
			blinkOn = !blinkOn;
		}
	}

	protected final void paintButtons(Graphics g) {
		super.paintButtons(g);
	}

	protected final void paintContent(Graphics g) {
		MapScene.getInstance().draw(g);
	}

	public final void onKey(int keyCode) {
		super.onKey(keyCode);

		if (mode == 0) {
			// Keys 12 and 13 move the highlight up and down, clamped to the two items; keys 1 and
			// 2 pick an item directly; 16 confirms.
			if (keyCode == 12) {
				selectedIndex--;
				if (selectedIndex < 0)
					selectedIndex = 0;

			} else if (keyCode == 13) {
				selectedIndex++;
				if (selectedIndex >= 2)
					selectedIndex = 1;

			} else if (keyCode == 1) {
				selectedIndex = 0;

			} else if (keyCode == 2) {
				selectedIndex = 1;

			} else if (keyCode == 16) {
				// Both choices put the back label on the left button and switch to loading before
				// the thread starts, so the overlay shows the loading text.
				if (selectedIndex == 0) {
					leftButton = startMenu;
					mode = 3;
					new InitThread(this).start();

				} else if (selectedIndex == 1) {
					leftButton = startMenu;
					mode = 3;
					new ResetThread(this).start();
				}
			}
		} else if (mode == 2) {
			if (keyCode == 14) {
				fishCursor--;
				// Stepping left past the window loads the previous ten: cursor 20 with window
				// 20..29 becomes cursor 19 with window 10..19. In the first window the cursor
				// stays at 0.
				if (fishCursor < windowStart) {
					if (windowStart > 0) {
						windowEnd = windowStart - 1;
						windowStart = windowEnd - 10 + 1;
						if (windowStart < 0)
							windowStart = 0;

						else if (windowStart > fishCount - 1)
							windowStart = fishCount - 1;

						if (windowEnd < 0)
							windowEnd = 0;

						else if (windowEnd > fishCount - 1)
							windowEnd = fishCount - 1;

						fishCursor = windowEnd;
						loadFishImages(windowStart, windowEnd);
					} else {
						fishCursor = 0;
					}
				}
			} else if (keyCode == 15) {
				fishCursor++;
				// Stepping right past the window loads the next ten, clamped to the last fish:
				// with 25 fish, cursor 19 moves to 20 with window 20..24.
				if (fishCursor > windowEnd) {
					if (windowEnd < fishCount - 1) {
						windowStart = windowEnd + 1;
						windowEnd = windowStart + 10 - 1;
						if (windowEnd < 0)
							windowEnd = 0;

						else if (windowEnd > fishCount - 1)
							windowEnd = fishCount - 1;

						fishCursor = windowStart;
						loadFishImages(windowStart, windowEnd);
					} else {
						fishCursor = fishCount - 1;
					}
				}
			}
		}
	}

	/**
	 * Replaces fishImages with images for fishIndices[start..end]; an empty range leaves it null,
	 * which paintOverlay draws as the none label.
	 */
	private void loadFishImages(final int start, final int end) {
		fishImages = null;
		int count = end - start + 1;
		int j = start;
		if (count > 0) {
			fishImages = new Image[count];
			try {
				for (int i = 0; i < count; i++) {
					fishImages[i] = MainCanvas.loadImage("fish/"
							+ fishIndices[j++]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void onPointerPressed(int i, int j) {
		super.onPointerPressed(i, j);

		if (mode == 0) {
			// Hit boxes follow paintOverlay's menu layout on a 176 by 220 board centred on the
			// screen: one 20 px row per label, as wide as the label.
			int x = (width - 176) / 2 + 48;
			int y = (height - 220) / 2 + 10 + 1 + (images[3].getHeight() - 40)
					/ 2;
			for (int k = 0; k < LocaleStrings.menuItemLabels.length; k++) {
				if (i > x && i < x + TextUtil.highlightFont
						.stringWidth(LocaleStrings.menuItemLabels[k])
						&& j > y && j < y + 20) {
					// A tap on the highlighted item acts as confirm key 16; a tap on the other
					// item acts as key 1 or 2, which selects it.
					if (k == selectedIndex) {
						MainCanvas.keyDown[16] = true;
					} else {
						MainCanvas.keyDown[k + 1] = true;
					}

					return;
				}
				y += 20;
			}
		}
	}

	protected final void paintOverlay(Graphics g) {
		int x = (width - 176) / 2;
		int y = (height - 220) / 2;
		g.drawImage(images[0], x + 40, y + 176 - 6 + 1, 0);

		g.drawImage(images[1], x, y + 180 - 40 + 1, 0);

		g.drawImage(images[2], x + 4, y + 1, 0);

		// 提示板
		x += 20;
		y += 10;
		g.drawImage(images[3], x, y + 1, 0);

		// 眨眼
		if (!blinkOn) {
			// Anchor 3 is HCENTER | VCENTER; blinkOn moves the marker between the board's left
			// middle and its lower right.
			g.drawImage(images[4], x + 20, y + images[3].getHeight() / 2, 3);
		} else {
			g.drawImage(images[4], x + images[3].getWidth() - 15 - 20, y
					+ images[3].getHeight() - 18, 3);
		}

		switch (mode) {
		case 3:
			int x2 = x + 20 + 8;
			int y2 = y + 1 + images[3].getHeight() / 2;
			TextUtil.highlightFont.drawText(g, LocaleStrings.loadingLabels[0], x2,
					y2, 0);

			break;
		case 0:
			x2 = x + 20 + 8;
			y2 = y + 1 + (images[3].getHeight() - 2 * 20) / 2;
			for (int i = 0; i < LocaleStrings.menuItemLabels.length; i++) {
				if (i == selectedIndex) {
					g.setColor(0xA1A1);

					g.fillRect(
							x2,
							y2 + i * 20 - 2,
							TextUtil.highlightFont
									.stringWidth(LocaleStrings.menuItemLabels[i]),
							16);
					TextUtil.highlightFont.drawText(g,
							LocaleStrings.menuItemLabels[i], x2, y2 + i * 20, 0);
				} else {
					TextUtil.bodyFont.drawText(g,
							LocaleStrings.menuItemLabels[i], x2, y2 + i * 20, 0);
				}
			}

			// 商店图标
			g.drawImage(shopIcon, 0, height, Graphics.BOTTOM | Graphics.LEFT);

			break;
		case 1:
			// 预览图片
			if (previewImage == null) {
				x2 = x - 2 + images[3].getWidth() / 2;
				y2 = y + 1 + images[3].getHeight() / 2;
				TextUtil.highlightFont.drawText(g, LocaleStrings.noneLabels[0], x2,
						y2, Graphics.HCENTER);
			} else {
				x2 = x - 2 + images[3].getWidth() / 2 - previewImage.getWidth()
						/ 2;
				y2 = y + 1 + images[3].getHeight() / 2
						- previewImage.getHeight() / 2;
				g.drawImage(previewImage, x2 + 5, y2 - 3, 0);
			}

			break;
		case 2:
			// 鱼鉴赏大全
			x2 = x - 2 + images[3].getWidth() / 2;
			y2 = y + 1 + images[3].getHeight() / 2;

			if (fishImages == null) {
				TextUtil.highlightFont.drawText(g, LocaleStrings.noneLabels[0], x2,
						y2, Graphics.HCENTER);
			} else {
				// The slot is fishCursor % 10, which relies on windows beginning at multiples of
				// 10, as paging from index 0 produces.
				Image image = fishImages[fishCursor % 10];
				g.drawRegion(image, image.getWidth() / 3, 0,
						image.getWidth() / 3, image.getHeight(), 0, x2, y2,
						Graphics.HCENTER | Graphics.VCENTER);

				// 左右标记
				if (fishCursor > 0) {
					// Transforms 5 and 6 are MIDP's 90 and 270 degree rotations; each arrow shows
					// only when a fish lies on that side.
					g.drawRegion(rawImage, 0, 0, rawImage.getWidth(),
							rawImage.getHeight(), 5, x2 - images[3].getWidth()
									/ 2 + 1, y2 - rawImage.getHeight() / 2,
							Graphics.RIGHT | Graphics.TOP);
				}
				if (fishCursor < fishCount - 1) {
					g.drawRegion(rawImage, 0, 0, rawImage.getWidth(),
							rawImage.getHeight(), 6, x2 + images[3].getWidth()
									/ 2 + 2, y2 - rawImage.getHeight() / 2,
							Graphics.LEFT | Graphics.TOP);
				}

				// 填色
				String s = FishCatalog.getFishName(fishIndices[fishCursor]);

				// The name is centred under the picture, on a filled strip of its own width at the
				// board's bottom.
				int width2 = TextUtil.bodyFont.stringWidth(s);
				x2 -= width2 / 2;
				y2 += images[3].getHeight() / 2;
				g.setColor(0xA1A1);

				g.fillRect(x2, y2 - 2, width2, 16);
				TextUtil.bodyFont.drawText(g, s, x2, y2, 0);
			}
		}
	}

	static void setPreviewImage(FishBrowseScreen screen, Image image) {
		screen.previewImage = image;
	}

	static void setMode(FishBrowseScreen screen, int mode) {
		screen.mode = mode;
	}

	static MenuItemData getDefaultMenu(FishBrowseScreen screen) {
		return screen.defaultMenu;
	}

	/**
	 * Puts the window start and the cursor on the given fish.
	 */
	static void resetWindowStart(FishBrowseScreen screen, int start) {
		screen.windowStart = start;
		screen.fishCursor = start;
	}

	static void setWindowEnd(FishBrowseScreen screen, int end) {
		screen.windowEnd = end;
	}

	static int getWindowEnd(FishBrowseScreen screen) {
		return screen.windowEnd;
	}

	static int getFishCount(FishBrowseScreen screen) {
		return screen.fishCount;
	}

	static int getWindowStart(FishBrowseScreen screen) {
		return screen.windowStart;
	}

	static void loadFishImagesAt(FishBrowseScreen screen, int start, int end) {
		screen.loadFishImages(start, end);
	}
}
