/*
 * A score display. Each update moves current toward target in variable steps, and draw shows
 * current right-aligned near the top-right corner using digit sprites cut from one strip image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScoreCounter extends PositionedObject
{
	private int[] spriteOffsets;
	private int[] spriteWidths;
	private int target;
	private int current;
	private Image spriteImage;

	public ScoreCounter()
	{
		spriteOffsets = (new int[] {
				0, 20, 32, 48, 64, 80, 95, 111, 127, 142
		});
		spriteWidths = (new int[] {
				15, 7, 14, 14, 14, 14, 14, 15, 14, 14
		});
		spriteImage = ImageCache.createImage("/graphics/num.png");
		setX(MainCanvas.screenWidth - 2);
		setY(2);
	}

	public final void update()
	{
		int step = 1;
		int gap;
		// Bigger gaps take bigger steps: over 1000 steps by 50, over 500 by 30, over 200 by 20,
		// over 50 by 7, over 20 by 2, and otherwise by 1. A gap of 600 closes by 30 per update. An
		// overshoot is snapped back to target on the next update.
		if((gap = target - current) > 1000)
			step = 50;
		else
			if(gap > 500)
				step = 30;
			else
				if(gap > 200)
					step = 20;
				else
					if(gap > 50)
						step = 7;
					else
						if(gap > 20)
							step = 2;
		if(current < target)
			current += step;
		else
			if(current > target)
				current = target;
	}

	public final void resetTarget(int i)
	{
		target = 0;
	}

	public final void addTarget(int i)
	{
		target += i;
	}

	public final int getTarget()
	{
		return target;
	}

	public final void draw(Graphics g)
	{
		int digit;
		int i = current;
		int x= getX();
		// Digits are drawn from the least significant leftward, each moving x left by its own
		// sprite width. The do-while ensures a score of 0 still draws one digit.
		do
		{
			digit = i % 10;
			i /= 10;
			x -= spriteWidths[digit];
			g.drawRegion(spriteImage, spriteOffsets[digit], 0, spriteWidths[digit], spriteImage.getHeight(), 0, x, getY(), 0);
		}
		while(i > 0);
	}
}
