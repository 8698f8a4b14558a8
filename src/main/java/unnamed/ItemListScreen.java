/*
 * A scrollable screen that shows a titled column of item views over the shared map scene. The
 * constructor gives every item the viewport rectangle and sums their heights, plus 10-pixel gaps,
 * into contentHeight. Key presses move scrollOffset by half a viewport, and each update eases
 * displayOffset toward it; paintOverlay uses displayOffset to place the items. Taps on the arrow
 * icons above and below the viewport set the same key flags (12 up, 13 down) that the base
 * screen's update later passes to onKey.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ItemListScreen extends ScreenWidget
{

    private ItemView items[];
    private String title;
    /**
     * Target scroll position in pixels. onKey keeps it between 0 and contentHeight minus the
     * viewport height, or at 0 when the content fits.
     */
    private int scrollOffset;
    /**
     * Scroll position actually used for drawing. It trails scrollOffset and is moved toward it in
     * updateContent.
     */
    private int displayOffset;
    private Rect viewport;
    /**
     * Sum of item heights plus a 10-pixel gap after each item. It stays zero when items is null,
     * so no down arrow is drawn.
     */
    private int contentHeight;
    private Image scrollIcon;

    public ItemListScreen(String title, ItemView items[])
    {
        contentHeight = 0;
        try
        {
            scrollIcon = MainCanvas.loadImage("raw");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        this.title = title;
        this.items = items;
        viewport = new Rect(10, 47, width - 15, height - 80);
        if(items == null)
        {
            return;
        } else
        {
            for(int i = 0; i < items.length; i++)
            {
                items[i].setOwner(viewport);
                contentHeight += 10 + items[i].getHeight();
            }
            // Reached only when items is non-null. createScreen in MessageFactory sets the scene
            // inactive again right after construction.
            MapScene.getInstance().setActive(true);
            return;
        }
    }

    public final void onPointerPressed(int x, int y)
    {
        super.onPointerPressed(x, y);
        // The up arrow is hit-tested only while scrolled down. Its 10x15 box sits just above the
        // viewport, centred where paintOverlay draws the icon.
        if(scrollOffset > 0)
        {
            int upX = width / 2 + 2 - 5;
            int upY = viewport.top - 2 - 15;
            if(x > upX && x < upX + 10 && y > upY && y < upY + 15)
            {
                MainCanvas.keyDown[12] = true;
                return;
            }
        }
        // The down arrow exists only when the content overflows and some of it still lies below
        // the current offset. A hit sets the down key flag instead of scrolling here.
        if(contentHeight > viewport.height)
        {
            if(contentHeight - scrollOffset - viewport.height > 0)
            {
                int downX = width / 2 + 2 - 5;
                int downY = viewport.top + viewport.height + 2;
                if(x > downX && x < downX + 10 && y > downY && y < downY + 15)
                    MainCanvas.keyDown[13] = true;
            }
            return;
        } else
        {
            return;
        }
    }

    public final void onKey(int i)
    {
        super.onKey(i);
        // Keys 12 and 2 scroll up and keys 13 and 8 scroll down, each by half the viewport height.
        if(i == 12 || i == 2)
        {
            scrollOffset -= viewport.height / 2;
            if(scrollOffset < 0)
                scrollOffset = 0;
        } else if(i == 13 || i == 8)
        {
            scrollOffset += viewport.height / 2;
            // Clamps the offset so the last page ends at the viewport bottom. For example, with
            // contentHeight 500, viewport height 240 and offset 200, a step of 120 gives 320,
            // which is clamped to 260. The check below keeps the offset at 0 when the content is
            // shorter than the viewport.
            if(contentHeight - scrollOffset < viewport.height)
                scrollOffset = contentHeight - viewport.height;
            if(scrollOffset < 0)
                scrollOffset = 0;
        }
    }

    protected final void paintContent(Graphics g)
    {
        MapScene.getInstance().draw(g);
    }

    protected final void paintOverlay(Graphics g)
    {
        if(title != null)
        {
            TextUtil.highlightFont.drawString(g, title, 2, 2, 0);
            g.setColor(0xff0000);
            g.fillRect(2, 4 + TextUtil.highlightFont.getHeight(), TextUtil.highlightFont.stringWidth(title) + 2, 2);
        }
        if(items != null)
        {
            // Clips to the viewport so items partly scrolled out are cut off. The full-screen clip
            // is restored after the loop.
            g.setClip(0, viewport.top, width, viewport.height);
            int itemY = viewport.top - displayOffset;
            int bottom = viewport.top + viewport.height;
            // Items are laid out from displayOffset with the same 10-pixel gaps used for
            // contentHeight. The loop stops once an item would start below the viewport.
            for(int i = 0; i < items.length && itemY <= bottom; i++)
            {
                if(viewport.intersects(viewport.left, itemY, viewport.width, items[i].getHeight()))
                    items[i].paintContent(g, viewport.left, itemY);
                itemY += 10 + items[i].getHeight();
            }

            g.setClip(0, 0, width, height);
        }
        // Transform 3 is a 180-degree rotation and anchor 33 is horizontal centre plus bottom, so
        // the icon points the other way above the viewport. The down arrow below uses centre plus
        // top (17) and no rotation.
        if(scrollOffset > 0)
            g.drawRegion(scrollIcon, 0, 0, scrollIcon.getWidth(), scrollIcon.getHeight(), 3, width / 2 + 2, viewport.top - 2, 33);
        if(contentHeight <= viewport.height)
            return;
        if(contentHeight - scrollOffset - viewport.height > 0)
        {
            int j = width / 2 + 2;
            int k = viewport.top + viewport.height + 2;
            g.drawImage(scrollIcon, j, k, 17);
        }
    }

    protected final void updateContent()
    {
        MapScene.getInstance().update();
        if(displayOffset == scrollOffset)
        {
            return;
        } else
        {
            // ease the displayed offset toward the target offset
            int i;
            // Gaps under 3 pixels are closed at once; otherwise half the gap is covered each
            // update. A remaining gap of 120 goes 60, 30, 15, 8, 4, 2, then 0.
            if(Math.abs(i = scrollOffset - displayOffset) < 3)
                displayOffset += i;
            else
                displayOffset += i / 2;
            return;
        }
    }
}
