package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Game Bubble Field Scrolling Panel
 * 
 */

public final class BubbleLayer extends ScrollingLayer
{
	/** Panel sprite. */
	private BubbleField panelContent;
	
	/**
	 * Initializes panel.
	 * 
	 * @param width panel view width
	 * @param height panel view height
	 * @param speedX scrolling X speed
	 * @param speedY scrolling Y speed
	 */
	public BubbleLayer(int width, int height, int speedX, int speedY)
	{
		setWidth(width);
		setHeight(height);
		setSpeedX(speedX);
		setSpeedY(speedY);

		// create panel sprite
		panelContent = new BubbleField(0, 0, getWidth()-1, getHeight()-1, 50);
	}
	
	public final void tick()
	{
	}
	
	public final void update()
	{
		panelContent.update();
	}
	
	/**
	 * Draws the content twice, one panel width apart, so horizontal scrolling wraps seamlessly;
	 * the offset ends one width to the left.
	 */
	public final void draw(Graphics g)
	{
		panelContent.setOffset(getX());
		panelContent.draw(g, -getX(), getWidth());
		panelContent.setOffset(getX() + getWidth());
		panelContent.draw(g, 0, getWidth() - panelContent.getBottom());
		panelContent.setOffset(getX() - getWidth());
	}
}
