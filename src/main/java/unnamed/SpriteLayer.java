/*
 * Extends the scrolling layer so that, besides its scenery items, it draws the FishCatalog fish
 * that fall in view, in three depth layers. update rebuilds the shared FishCatalog.fishRewards
 * list from fishVariants each frame. draw reads that list together with visibleItems, painting
 * layer 2 first and layer 0 last. Positions wrap around the layer width, so parts scrolled off one
 * side are drawn shifted to the other.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// Scrolling layer that also draws the on-screen entries of FishCatalog.
public final class SpriteLayer extends ScrollingSpriteLayer {

    public SpriteLayer() {
        // Allocates the shared list that update fills; it holds 100 entries and starts empty, so
        // draw paints no fish before the first update.
        FishCatalog.fishRewards = new Fish[100];
        FishCatalog.fishRewardCount = 0;
    }

    // Assigns each item a depth layer from its height
    public final void updateItemLayers() {
        // With no items set, there is nothing to assign.
        if (items == null) {
            return;
        }

        // Splits the background height into thirds. Example: background 90 gives a part of 30;
        // with a layer height of 120, a total height over 90 gets layer 0, over 60 gets layer 1,
        // and anything else gets layer 2.
        int partHeight = this.background.getHeight() / 3;
        for (int i = 0; i < items.length; i++) {
            SceneryObject item = items[i];
            if (item.getTotalHeight() > this.getHeight() - partHeight) {
                item.setMapIndex(0);
            } else if (item.getTotalHeight() > this.getHeight() - partHeight * 2) {
                item.setMapIndex(1);
            } else {
                item.setMapIndex(2);
            }
        }
    }

    // Render layer
    public final void draw(Graphics graphics) {
        super.paintBackground(graphics);
        // Layer 2 is painted first and layer 0 last, so layer 0 ends up in front.
        for (int layer = 2; layer >= 0; layer--) { // Loop through layers
            // Draw items for current layer
            if (items != null) {
                // In this case items are drawn at their position plus the layer offset, with no
                // wrapping.
                if (this.getX() + this.getWidth() > MainCanvas.screenWidth) { // Layer reaches past the right edge of the screen
                    for (int j = 0; j < this.visibleCount; j++) {
                        if (visibleItems[j].getMapIndex() == layer) {
                            visibleItems[j].paintAt(graphics, visibleItems[j].getX() + this.getX(), visibleItems[j].getY() + this.getY());
                        }
                    }
                } else { // Layer ends on screen; wrapped parts are drawn shifted by its width
                    // Items whose right edge is at or left of the scrolled-off amount are drawn
                    // one layer width further right. Example: with layer x -300 and width 400, an
                    // item at 20 that is 30 wide ends at 50, which is not past 300, so it is drawn
                    // at 120.
                    int scrollLimit = -this.getX(); // Left edge bound
                    for (int j = 0; j < this.visibleCount; j++) {
                        if (visibleItems[j].getMapIndex() == layer) {
                            if (visibleItems[j].getX() + visibleItems[j].getWidth() > scrollLimit) {
                                visibleItems[j].paintAt(graphics, visibleItems[j].getX() + this.getX(), visibleItems[j].getY() + this.getY());
                            } else {
                                visibleItems[j].paintAt(graphics, visibleItems[j].getX() + this.getX() + this.getWidth(), visibleItems[j].getY() + this.getY());
                            }
                        }
                    }
                }
            }

            // Draw rewards for current layer
            if (FishCatalog.fishRewards != null) {
                if (this.getX() + this.getWidth() > MainCanvas.screenWidth) { // Layer reaches past the right edge of the screen
                    int scrollLimit = -this.getX();
                    int scrollEndLimit = scrollLimit + MainCanvas.screenWidth;
                    for (int j = 0; j < FishCatalog.fishRewardCount; j++) {
                        Fish rewardItem = FishCatalog.fishRewards[j];
                        // A fish's threshold selects its depth layer, just as an item's map index
                        // does.
                        if (rewardItem.getThreshold() == layer) {
                            // Fish beyond the right side of the visible window are drawn one layer
                            // width to the left, which wraps them into view.
                            if (rewardItem.getX() > scrollEndLimit) { // Off-screen right
                                rewardItem.drawAt(graphics, rewardItem.getX() + this.getX() - this.getWidth(), rewardItem.getY() + this.getY());
                            } else {
                                rewardItem.drawAt(graphics, rewardItem.getX() + this.getX(), rewardItem.getY() + this.getY());
                            }
                        }
                    }
                } else { // Layer ends on screen; wrapped parts are drawn shifted by its width
                    int scrollLimit = -this.getX();
                    for (int j = 0; j < FishCatalog.fishRewardCount; j++) {
                        Fish rewardItem = FishCatalog.fishRewards[j];
                        if (rewardItem.getThreshold() == layer) {
                            // Same wrap test as for the items.
                            if (rewardItem.getX() + rewardItem.getWidth() > scrollLimit) {
                                rewardItem.drawAt(graphics, rewardItem.getX() + this.getX(), rewardItem.getY() + this.getY());
                            } else {
                                rewardItem.drawAt(graphics, rewardItem.getX() + this.getX() + this.getWidth(), rewardItem.getY() + this.getY());
                            }
                        }
                    }
                }
            }
        }
    }

    // Frame update
    public final void update() {
        super.update();
        // Reset so the list holds only this frame's fish; the visibility tests below use the
        // position as it stands after super.update().
        FishCatalog.fishRewardCount = 0; // Reset reward count

        if (this.getX() + this.getWidth() > MainCanvas.screenWidth) { // Layer reaches past the right edge of the screen
            int scrollLimit = -this.getX();
            int scrollEndLimit = scrollLimit + MainCanvas.screenWidth;
            for (int i = 0; i < FishCatalog.fishVariants.length; i++) { // Iterate through all reward items
                Fish rewardItem = FishCatalog.fishVariants[i];
                // Check if slot is visible
                if (rewardItem.getX() + rewardItem.getWidth() > scrollLimit
                    && rewardItem.getX() < scrollEndLimit) {
                    FishCatalog.fishRewards[FishCatalog.fishRewardCount] = rewardItem;
                    FishCatalog.fishRewardCount++;
                } else {
                    // A fish outside the window still counts when its right edge, taken modulo
                    // loopWidth, falls strictly inside the window. Example: with loopWidth 400 and
                    // a window of 100 to 340, a right edge at 530 maps to 130 and is kept.
                    int mappedX = (rewardItem.getX() + rewardItem.getWidth()) % this.loopWidth;
                    if (mappedX > scrollLimit && mappedX < scrollEndLimit) {
                        FishCatalog.fishRewards[FishCatalog.fishRewardCount] = rewardItem;
                        FishCatalog.fishRewardCount++;
                    }
                }
            }
        } else { // Layer ends on screen; wrapped parts count too
            int scrollLimit = -this.getX();
            // The wrapped part of the window runs from 0 to scrollEndLimit. Example: loopWidth
            // 400, layer x -300 and screen 240 give scrollLimit 300 and scrollEndLimit 140.
            int scrollEndLimit = MainCanvas.screenWidth - (this.loopWidth - scrollLimit);
            for (int i = 0; i < FishCatalog.fishVariants.length; i++) {
                Fish rewardItem = FishCatalog.fishVariants[i];
                // A fish is left out only when it ends at or before scrollLimit and starts at or
                // after scrollEndLimit. With the numbers above, a fish at 150 that is 30 wide is
                // skipped, while one at 20 is kept.
                if (rewardItem.getX() + rewardItem.getWidth() <= scrollLimit
                    && FishCatalog.fishVariants[i].getX() >= scrollEndLimit) {
                    continue;
                }

                FishCatalog.fishRewards[FishCatalog.fishRewardCount] = rewardItem;
                FishCatalog.fishRewardCount++;
            }
        }
    }
}
