/*
 * A single shared underwater backdrop, created on first getInstance call. Construction loads two
 * layered background strips, one of several sun images and a bubble field, then spawns a school of
 * fish just off the left or right edge. draw fills the screen with solid blue, tiles both strips
 * along the bottom, and draws the bubbles and the sun; fish are drawn only while active. update
 * likewise moves the fish only while active but always advances the bubbles. Callers such as
 * ShopScreen turn the fish on with setActive(true) and drive update and draw every frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MapScene extends PositionedObject {
	private boolean active;
	private static MapScene instance;
	private int scrollOffset;

	private BubbleField scroller;
	private Fish[] fishes;
	private Image[] backgroundImages;
	private Image sunImage;

	public void setActive(boolean active) {
		this.active = active;
	}

	public static MapScene getInstance() {
		if (instance == null) {
			instance = new MapScene();
		}
		return instance;
	}

	protected MapScene() {
		backgroundImages = new Image[2];
		backgroundImages[1] = ImageCache.loadImage("/graphics/map/mid00.png");
		backgroundImages[0] = ImageCache.loadImage("/graphics/map/mou01.png");
		// The file name is built from a random digit, so one of om01 to om04 is loaded.
		sunImage = ImageCache.loadImage("/graphics/map/om0"
				+ (RandomUtil.nextInt(4) + 1) + ".png");
		scroller = new BubbleField(-20, -10, MainCanvas.screenWidth + 20,
				MainCanvas.screenHeight - 60, 30);
		spawnFishes();
		// Java's % keeps the sign of the dividend, so the sun's horizontal offset lies between -29
		// and 29 and is negative whenever the raw value is.
		scrollOffset = RandomUtil.nextInt() % 30;
	}

	public void draw(Graphics g) {
		g.setColor(0x1F31DD);
		g.fillRect(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
		for (int i = 0; i < 2; i++) {
			// Layer 0 sits 80 pixels above the bottom edge and layer 1 rests on the bottom edge,
			// drawn in that order; with a height of 320, baseY is 240 and then 320.
			int baseY = MainCanvas.screenHeight - (1 - i) * 80;
			// Tiles start at x = 0 and continue while j <= width, so the last tile can run past
			// the right edge.
			for (int j = 0; j <= MainCanvas.screenWidth; j += backgroundImages[i]
					.getWidth()) {
				g.drawImage(backgroundImages[i], j, baseY, Graphics.LEFT
						| Graphics.BOTTOM);
			}

		}

		scroller.draw(g);
		g.drawImage(sunImage, MainCanvas.screenWidth / 2 + scrollOffset,
				MainCanvas.screenHeight - 40, Graphics.BOTTOM
						| Graphics.HCENTER);
		// Fish are drawn at their own current position and only while the scene is active.
		if (active) {
			for (int i = 0; i < fishes.length; i++) {
				fishes[i].drawAt(g, fishes[i].getX(), fishes[i].getY());
			}
		}
	}

	public void update() {
		if (active) {
			for (int i = 0; i < fishes.length; i++) {
				fishes[i].update();
			}
		}

		scroller.update();
	}

	private void spawnFishes() {
		// Makes 6 to 8 fish, assuming nextInt(n) yields 0 to n-1, as its use as an array index
		// below requires.
		int total = 6 + RandomUtil.nextInt(3);
		fishes = new Fish[total];

		int placed = 0;
		int slot = 0;
		int[] fishTypes = new int[] { 12, 4, 7, 22, 25, 6, 16 };
		// A single species is chosen for the whole school.
		int typeId = fishTypes[RandomUtil.nextInt(fishTypes.length)];

		while (placed < total) {
			int batch = 1;
			// A group of 3 to 5 is tried only on a coin flip and only when more than two fish
			// remain, and it is cut to the remainder. With total 8 and 4 placed, a batch of 5
			// becomes 4; with total 7 and 6 placed, the batch stays at 1.
			if (total - placed > 2 && RandomUtil.nextInt(2) == 0) {
				batch = 3 + RandomUtil.nextInt(3);
				if (batch > total - placed) {
					batch = total - placed;
				}
			}

			Fish[] spawned = FishCatalog.createFishSprites(typeId, batch, null);
			placed += batch;
			System.out.println(batch);
			for (int k = 0; k < batch; k++) {
				// slot tracks placed, so the array fills exactly with no gaps.
				fishes[slot++] = spawned[k];
			}
		}

		// All fish share this one Rect instance as their bounds.
		Rect worldBounds = new Rect(-120, -120, MainCanvas.screenWidth + 120,
				MainCanvas.screenHeight - 120);

		for (int m = 0; m < fishes.length; m++) {
			// Each fish starts on a coin flip either at x -30, off the left edge, or at width +
			// 20, off the right edge, at a random height.
			if (RandomUtil.nextInt(2) == 0) {
				fishes[m].updatePosition(-30, RandomUtil
						.nextInt(MainCanvas.screenHeight));
			} else {
				fishes[m].updatePosition(MainCanvas.screenWidth + 20,
						RandomUtil.nextInt(MainCanvas.screenHeight));
			}
			fishes[m].setBounds(worldBounds);
		}
	}
}
