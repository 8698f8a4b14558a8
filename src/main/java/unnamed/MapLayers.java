/*
 * Keeps up to ten map layers and moves them as one scene. load reads four layer records from a
 * /map/ resource and adds a generated bubble layer, giving five layers. Position and size come
 * from layer 0, and draw paints from the last index down, so layer 0 ends up on top. freeze,
 * unfreeze and resetPositions assume layer 0 exists, so load must run first.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public final class MapLayers extends PositionedObject {

	private ScrollingLayer[] layers = new ScrollingLayer[10];
	private int layerCount = 0;
	private int value, maxValue;

	public final int getValue() {
		return value;
	}

	public final void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}
	private void addLayer(ScrollingLayer c) {
		if (c != null && layerCount < layers.length) {
			layers[layerCount++] = c;
		}
	}

	public final int getX() {
		if (layerCount > 0) {
			return layers[0].getX();
		} else {
			return 0;
		}
	}

	public final int getY() {
		if (layerCount > 0) {
			return layers[0].getY();
		} else {
			return 0;
		}
	}

	public final int getWidth2() {
		if (layerCount > 0) {
			return layers[0].getWidth2();
		}
		return 0;
	}

	public final int getHeight2() {
		if (layerCount > 0) {
			return layers[0].getHeight2();
		} else {
			return 0;
		}
	}

	public final void freeze() {
		for (int i = 0; i < layerCount; i++) {
			layers[i].moveRight();
			// For layers that are not ScrollingSpriteLayer instances the cast fails and the
			// exception is swallowed, so they only get moveRight.
			try { ((ScrollingSpriteLayer)layers[i]).scroll(false); } catch (ClassCastException e) {}
		}
		((ScrollingSpriteLayer)layers[0]).saveState();
	}

	public final void unfreeze() {
		for (int i = 0; i < layerCount; i++) {
			layers[i].moveLeft();
			try { ((ScrollingSpriteLayer)layers[i]).scroll(true); } catch (ClassCastException e) {}
		}
		((ScrollingSpriteLayer)layers[0]).saveState();
	}

	/**
	 * Besides reporting, it moves every layer up one step when the bottom edge passes the screen
	 * bottom; isPastTopEdge does the mirror move.
	 */
	public final boolean isPastBottomEdge() {
		if (getY() + getHeight2() > MainCanvas.screenHeight) {
			for (int i = 0; i < layerCount; i++) {
				layers[i].moveUp();
			}
			return true;
		}
		return false;
	}

	public final boolean isPastTopEdge() {
		if (getY() < 0) {
			for (int i = 0; i < layerCount; i++) {
				layers[i].moveDown();
			}
			return true;
		}
		return false;
	}

	public final void draw(Graphics g) {
		for (int i = layerCount - 1; i >= 0; i--) {
			layers[i].draw(g);
		}
	}
	/**
	 * Layer 0 is placed first, bottom-aligned with the screen; the loop then copies its position,
	 * because getX and getY read from layer 0.
	 */
	private void resetPositions() {
		layers[0].setX(0);
		layers[0].setY(MainCanvas.screenHeight - getHeight2());
		for (int i = 1; i < layerCount; i++) {
			layers[i].setX(getX());
			layers[i].setY(getY());
		}
	}
	public final void update() {
		for (int i = 0; i < layerCount; i++) {
			layers[i].update();
		}
	}

	/**
	 * Record layout, all ints: sprite-name index, width, height, item count, then id, x and y for
	 * each item; a count of zero or less leaves the items null.
	 */
	private static void readLayer(DataInputStream dis, ScrollingSpriteLayer layer) throws java.io.IOException {
		layer.setBackground(SpriteTable.spriteNames[dis.readInt()]);
		layer.setWidth(dis.readInt());
		layer.setHeight(dis.readInt());
		int totalItems = dis.readInt();
		SceneryObject[] items = null;
		if (totalItems > 0) {
			items = new SceneryObject[totalItems];
			for (int i = 0; i < totalItems; i++) {
				items[i] = new SceneryObject(dis.readInt());
				items[i].setX(dis.readInt());
				items[i].setY(dis.readInt());
			}
		}
		layer.setItems(items);
	}

	public final void load(String filename) {
		try {
			InputStream in = getClass().getResourceAsStream("/map/" + filename);
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			int i = 0;
			while ((i = in.read()) != -1) {
				buffer.write(i);
			}
			buffer.flush();
			byte[] data = buffer.toByteArray();
			ByteArrayInputStream bin = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bin);
			// Records are read in file order: sprite, base, background, fixed. The bubble layer is
			// sized from the first two, so it can only be built after they are read.
			try {
				SpriteLayer sp = new SpriteLayer();
				readLayer(dis, sp);
				sp.updateItemLayers();
				sp.sortItems();
				sp.saveState();

				ScrollingSpriteLayer baseLayer = new ScrollingSpriteLayer();
				readLayer(dis, baseLayer);
				baseLayer.sortItems();

				BubbleLayer bubbleLayer = new BubbleLayer(MainCanvas.screenWidth + 20, baseLayer.getHeight2(), sp.getMapWidth() >> 1, sp.getHeight2() * 10 / 8);
				ScrollingSpriteLayer backgroundLayer = new BackgroundLayer();
				readLayer(dis, backgroundLayer);
				backgroundLayer.sortItems();

				ScrollingSpriteLayer fixedLayer = new FixedSpriteLayer();
				readLayer(dis, fixedLayer);
				fixedLayer.sortItems();

				// Insertion order fixes each layer's index for drawing, speed scaling and
				// resetPositions: sprite 0, bubble 1, base 2, background 3, fixed 4.
				addLayer(sp);
				addLayer(bubbleLayer);
				addLayer(baseLayer);
				addLayer(backgroundLayer);
				addLayer(fixedLayer);

				dis.close();
				bin.close();

			} catch (java.io.IOException ioe) {
				ioe.printStackTrace();
			}
			resetPositions();
			in.close();
			buffer.close();
		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	// layers further back move slower, giving a parallax effect
	private void setValue(int value) {
		// Entry i of each table scales layer i, so layerCount must not exceed five. With value 80,
		// integer division gives speedX 80, 40, 30, 10, 2 and speedY 80, 72, 68, 53, 48.
		int[] scaleX = {100, 50, 38, 13, 3};
		int[] scaleY = {100, 90, 85, 67, 60};
		this.value = value;
		for (int i = 0; i < layerCount; i++) {

			layers[i].setSpeedX(this.value * scaleX[i] / 100);
			layers[i].setSpeedY(this.value * scaleY[i] / 100);
		}
	}

	/**
	 * value only grows while it is below maxValue, so one step can pass that limit: with maxValue
	 * 100, a value of 80 becomes 120.
	 */
	public final void raise() {
		if (value < maxValue) {
			value += 40;
		}
		setValue(value);
	}

	/**
	 * A value of 20 drops to -20 and is then clamped to 0.
	 */
	public final void lower() {
		if (value > 0) {
			value -= 40;
		}
		if (value < 0) {
			value = 0;
		}
		setValue(value);
	}

	public final void hold() {
		for (int i = 0; i < layerCount; i++) {
			layers[i].tick();
		}
	}
}
