/*
 * Models a camera viewfinder that moves in hundredths of a pixel. speedUp ramps its move step up,
 * and slowDown or stop bring it down. isReady holds once the step reaches the limit given to
 * setMaxProgress. Each update fills a 0–100 progress bar drawn under the frame, and setFlashing
 * adds an overlay frame. setMap must be called before getScreenX or getScreenY, which read the
 * map.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Camera extends PositionedObject {

	private MapLayers map;

	/**
	 * Amount added to the raw hundredths position per move call; 40 means 0.4 pixel.
	 */
	private int step;

	private int maxProgress;
	private Image[] frames;
	private int speed = 2;
	private int progress;

	private boolean flashing;

	public final void setMaxProgress(final int maxProgress) {
		this.maxProgress = maxProgress;
	}

	/**
	 * With a limit of 120, three speedUp calls (step 40, 80, 120) make it ready.
	 */
	public final boolean isReady() {
		if (step >= maxProgress) {
			return true;
		}
		return false;
	}

	public final void setMap(final MapLayers map) {
		this.map = map;
	}

	public final int getSpeed() {
		return speed;
	}

	public final void setSpeed(final int speed) {
		this.speed = speed;
	}

	public final void setFlashing(final boolean flashing) {
		this.flashing = flashing;
	}

	public final void resetProgress(int value) {
		this.progress = 0;
	}

	public final boolean isFull() {
		if (progress >= 100) {
			return true;
		}
		return false;
	}

	public Camera(int x, int y) {
		setX(x);
		setY(y);
		frames = new Image[2];
		for (int i = 0; i < frames.length; i++) {
			try {
				frames[i] = MainCanvas.loadImage("camera/" + (i + 1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		width = frames[0].getWidth();
		height = frames[0].getHeight();
	}

	public final int getX() {
		return x / 100;
	}

	/**
	 * Stores pixels times 100 so fractional steps add up; getX divides back, truncating toward
	 * zero.
	 */
	public final void setX(int x) {
		this.x = x * 100;
	}

	public final int getY() {
		return y / 100;
	}

	public final void setY(int y) {
		this.y = y * 100;
	}

	/**
	 * Java's remainder keeps the sign of tx, so a negative result gets one map width added. With x
	 * 10, map x 100, width 20 and map width 500: tx is -100, wraps to 400, and the result is 410.
	 */
	public final int getScreenX() {
		int tx = x / 100 - map.getX() - (width >> 1);
		int x2 = tx % map.getWidth2();
		if (x2 < 0)
			x2 += map.getWidth2();
		return x2 + (width >> 1);
	}

	public final int getScreenY() {
		return y / 100 - map.getY();
	}

	public final void moveLeft() {
		x -= step;
	}

	public final void moveRight() {
		x += step;
	}

	public final void moveUp() {
		y -= step;
	}

	public final void moveDown() {
		y += step;
	}

	public final void speedUp() {
		if (step < maxProgress)
			step += 40;

	}

	/**
	 * Drops the move step at once, so the next move starts slow again.
	 */
	public final void stop() {
		step = 0;
	}

	public final void slowDown() {
		if (step > 0) {
			step -= 40;
		}
	}

	public final void draw(Graphics g) {
		int left = getX() - width / 2;
		int top = getY() - height / 2;

		// draw frame image
		g.drawImage(frames[0], getX(), getY(), Graphics.HCENTER | Graphics.VCENTER);

		// draw progress bar
		if (progress != 100) {
			// The bar is inset 5 px on each side below the frame; with width 40 it is 30 px wide
			// and at progress 50 fills 15 px red.
			int barX = left + 5;
			int barY = top + height + 5;
			int barWidth = width - 10;
			int barHeight = 6;

			g.setColor(0x000000);
			g.drawRect(barX - 1, barY - 1, barWidth + 1, barHeight + 1);
			g.setColor(0xffffff);
			g.fillRect(barX, barY, barWidth, barHeight);
			g.setColor(0xFF0000);
			g.fillRect(barX, barY, barWidth * progress / 100, barHeight);
		}
		if (flashing) {
			// draw overlay image
			g.drawImage(frames[1], getX(), getY(), Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	/**
	 * Moves 20 hundredths per call toward the screen centre on each axis, using only the sign of
	 * the offset.
	 */
	public final void recenter() {
		int offx = (MainCanvas.screenWidth >> 1) * 100;
		int offy = (MainCanvas.screenHeight >> 1) * 100;

		int deltaX = x - offx;
		if (deltaX != 0)
			deltaX = deltaX > 0 ? 1 : -1;

		int deltaY = y - offy;
		if (deltaY != 0)
			deltaY = deltaY > 0 ? 1 : -1;

		x -= deltaX * 20;
		y -= deltaY * 20;
	}

	/**
	 * Adds speed per call, capped at 100; at the default speed of 2, fifty calls fill it.
	 */
	public final void update() {
		if (progress < 100) {
			progress += speed;
			if (progress > 100)
				progress = 100;
		}
	}
}
