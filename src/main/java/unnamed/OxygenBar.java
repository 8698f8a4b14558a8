/*
 * Oxygen countdown display: draws an icon with the remaining amount, target minus current, beside
 * it. It stays paused until resume; after that, update adds one to current every 25 frames until
 * it reaches target and makes the display blink as the end nears.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class OxygenBar extends PositionedObject {

	private Image oxygenImage = ImageCache.createImage("/graphics/oxygen.png");
	private int target, current;
	private boolean paused = true, visible;
	private int frameCounter = 0;

	public final int getTarget() {
		return target;
	}

	public final void setTarget(final int target) {
		this.target = target;
		visible = true;
	}

	public final int getValue() {
		return current;
	}

	public final void setCurrent(int current) {
		this.current = current;
	}

	public OxygenBar() {
		width = oxygenImage.getWidth();
		height = oxygenImage.getHeight();
		x = 2;
		y = 15;
		visible = true;
		target = 0;
		current = 0;
	}

	/**
	 * Starts the countdown.
	 */
	public final void resume() {
		paused = false;
	}

	public final boolean isComplete() {
		if (current < target) {
			return false;
		} else {
			return true;
		}
	}

	public final void update() {
		if (paused || isComplete()) {
			return;
		}
		frameCounter++;
		// blink when only a few units are left
		if (((target - current) < 10) && (frameCounter % (target - current) == 0)) {
			visible = !visible;
		}
		if ((frameCounter % 25 == 0) && (current < target)) {
			current++;
		}
	}

	public final void draw(final Graphics g) {
		if (!visible) {
			return;
		}
		g.drawImage(oxygenImage, x, y, 0);
		TextUtil.bodyFont.drawString(g, new StringBuffer().append(target - current).toString(), x + width + 3, 15 + (height >> 1) - 6, 0);
	}
}
