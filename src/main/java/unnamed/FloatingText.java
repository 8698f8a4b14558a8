/*
 * A short-lived number label: show places it and resets its age, each update ages it until it
 * hides, and paint draws it one pixel higher per tick of age.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FloatingText {
	private boolean visible;// co the nhin thay
	private int age;// do tuoi
	private int value;// gia tri
	private int y;
	private int x;

	public final void show(int amount, int posX, int posY) {
		x = posX;
		y = posY;
		value = amount;
		visible = true;
		age = 0;
	}

	public final void update() {
		if (visible) {
			age++;
			// The label stays visible for ages 0 to 19; the update that reaches 20 hides it.
			if (age >= 20)
				visible = false;
		}
	}

	public final void paint(Graphics g) {
		if (visible) {
			// A positive value uses the body font, and zero or a negative value uses the highlight
			// font; both get the "+ " prefix.
			if (value > 0) {
				TextUtil.bodyFont.drawLabel(g, "+ " + value, x, y - age,
						Graphics.HCENTER);
			} else
				TextUtil.highlightFont.drawLabel(g, "+ " + value, x, y - age,
						Graphics.HCENTER);
		}
	}

	public FloatingText() {
		age = 0;
		visible = false;
	}
}
