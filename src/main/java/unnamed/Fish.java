/*
 * Drives one fish sprite as a small state machine: tick branches on the inherited sequence value
 * 0–5, and each branch passes setLayer the number of the branch to use next. In the calm cycle the
 * fish picks random offsets, turns them into a target with updatePosition and swims there with
 * advance at base speed. A flee cycle is started by the collision handlers through flee. It aims
 * either away from the colliding rectangle or into the vertically nearest scenery sprite from
 * FishCatalog.fishSprites, at pause speed, and after hiding it waits waitTimer ticks. The
 * threshold field links hiding to isOverlapping, and getX wraps x into bounds for every position
 * test.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class Fish extends AnimatedSprite {

    /**
     * Compared with each sprite's map index in isOverlapping; flee sets it to 2, or for a
     * map-index-0 sprite to 1 plus a random draw.
     */
    private int threshold;
    /**
     * Current speed handed to advance; case 0 copies the base speed in and flee copies the pause
     * speed in. A value of 5 moves one pixel every second tick.
     */
    protected int stepX = 5;
    protected int stepY = 10;
    protected int baseStepX = 10;
    protected int baseStepY = 5;
    /**
     * Speed used while fleeing: 40 moves 4 pixels per tick, four times the base speed of 10.
     */
    private int pauseStepX = 40;
    private int pauseStepY = 30;
    protected int offsetY;
    protected int offsetX;
    protected int targetX;
    protected int targetY;
    /**
     * Sub-pixel remainders that advance keeps between ticks; for non-negative steps they are 0–9
     * after each call.
     */
    private int accumX = 0;
    private int accumY = 0;
    /**
     * Swim area: getX wraps x into its horizontal span and updatePosition clamps targetY by its
     * height. Its width must be non-zero or getX divides by zero.
     */
    private Rect bounds = new Rect(0, 0, FishCatalog.startIndex, FishCatalog.endIndex - 20);
    private int points = 10;
    private int alertRange = 0;
    private boolean attached;
    protected FishGroup attachment;
    private int species = 0;
    private boolean alert;
    /**
     * Set by flee only when it picked a hiding sprite; on arrival in case 3 it sends the fish to
     * case 5 to wait.
     */
    protected boolean fleeing;
    /**
     * Ticks left in case 5, set by flee to 10 plus a random draw.
     */
    protected int waitTimer;
    
    public Fish(Image image, int posX, int posY, int sequenceIndex) {
        super(image, posX, posY, sequenceIndex);
        setBaseStep(baseStepX, baseStepY);
    }

    @Override
    public void tick() {
        switch (sequence) {
            case 0:
                // These are two separate draws. A turn hands setLayer 2 and skips choosing a
                // target this tick; otherwise the fish sometimes re-rolls threshold, then aims at
                // a new random target at base speed.
                if (RandomUtil.nextInt(10) == 1) {
                    reverseDirection(2);
                    break;
                }
                if (RandomUtil.nextInt(10) == 0) {
                    randomizeThreshold();
                }
                randomizeOffsets(200, 70);
                updatePosition(x, y);
                setLayer(1);
                setStep(baseStepX, baseStepY);
                break;
            case 1:
                // transform 0 treats a target at larger x as behind the fish, and any other
                // transform a target at smaller x; a target behind means turning first instead of
                // moving.
                if (transform == 0) {
                    if (targetX > x) {
                        reverseDirection(2);
                        break;
                    }
                } else if (targetX < x) {
                    reverseDirection(2);
                    break;
                }
                if (advance(targetX, targetY, stepX, stepY)) {
                    setLayer(0);
                    break;
                }
                break;
            case 2:
                // Holds until the current sequence's animation reaches its last frame, e.g. frame
                // 3 of a 4-frame sequence, then returns to case 0.
                if (frame >= frames[sequence].length - 1) {
                    setLayer(0);
                    break;
                }
                break;
            case 3:
                if (transform == 0) {
                    if (targetX > x) {
                        reverseDirection(4);
                        break;
                    }
                } else if (targetX < x) {
                    reverseDirection(4);
                    break;
                }
                if (advance(targetX, targetY, stepX, stepY)) {
                    // Clearing fleeing here means the wait in case 5 follows only the leg that
                    // flee aimed at a hiding sprite.
                    if (fleeing) {
                        fleeing = false;
                        setLayer(5);
                        break;
                    }
                    setLayer(0);
                    break;
                }
                break;
            case 4:
                // Same turn wait as case 2, but it resumes the flee leg in case 3 instead of the
                // calm cycle.
                if (frame >= frames[sequence].length - 1) {
                    setLayer(3);
                    break;
                }
                break;
            case 5:
                // e.g. a waitTimer of 15 keeps the fish here 15 more ticks before case 0.
                if (waitTimer > 0) {
                    waitTimer--;
                    break;
                }
                setLayer(0);
                break;
            default:
                break;
        }
    }

    protected final void randomizeThreshold() {
        // The local x is the wrapped position, while y is the raw field.
        int x = getX();
        SceneryObject[] sprites;
        if ((sprites = FishCatalog.fishSprites) == null) {
            return;
        }
        Rect area = new Rect(x, y, width, height);
        int index;
        // The loop has no body; it stops at the first sprite the fish's box intersects, which
        // leaves index below fishSpriteCount.
        for (index = 0; index < FishCatalog.fishSpriteCount && !area.intersects(sprites[index].getX(), sprites[index].getY(), sprites[index].getWidth2(), sprites[index].getHeight2()); index++) {
        }
        // Only when the fish overlaps none of the sprites
        if (index >= FishCatalog.fishSpriteCount) {
            threshold = RandomUtil.nextInt(3);
        }
    }

    public final boolean isOverlapping() {
        SceneryObject[] sprites;
        if ((sprites = FishCatalog.fishSprites) == null) {
            return false;
        }
        // The test point is horizontally centred but only a quarter of the way down the fish.
        int centerX = getX() + (width >> 1);
        int centerY = getY() + (height >> 2);
        for (int index = 0; index < FishCatalog.fishSpriteCount; index++) {
            // Only sprites with map index 0 or 1 count, and only below threshold: threshold 0
            // matches none, 1 matches only index 0, and 2 matches both. The comparisons are
            // strict, so a point on a sprite's border counts as outside.
            if (sprites[index].getMapIndex() < 2 && threshold > sprites[index].getMapIndex()
                    && centerX > sprites[index].getX() && centerX < sprites[index].getX() + sprites[index].getWidth2()
                    && centerY > sprites[index].getY() && centerY < sprites[index].getY() + sprites[index].getHeight2()) {
                return true;
            }
        }
        return false;
    }

    public final void handleAreaCollision(Rect[] rects) {
        // Skipped while in flee cases 3 and 4, so a fish that is already fleeing is not re-aimed.
        if (sequence != 3 && sequence != 4) {
            int x = getX();
            if (rects != null) {
                for (int i = 0; i < rects.length; i++) {
                    // Reacts to the first rectangle that overlaps the fish's box, unless the fish
                    // counts as hidden; later rectangles are ignored.
                    if (rects[i].intersects(x, y, width, height) && !isOverlapping()) {
                        flee(rects[i]);
                        if (attachment != null) {
                            // The rectangle is twice the attachment's size and starts one
                            // attachment size up and left of the fish. It is passed with bounds to
                            // FishCatalog.subtractRect.
                            attachment.setArea(FishCatalog.subtractRect(new Rect(x - attachment.getWidth(), y - attachment.getHeight(), attachment.getWidth() << 1, attachment.getHeight() << 1), bounds));
                        }
                        return;
                    }
                }
            }
        }
    }

    public final void handleCenterCollision(Rect[] rects) {
        if (sequence != 3 && sequence != 4) {
            int x = getX();
            if (rects != null) {
                for (int i = 0; i < rects.length; i++) {
                    // Same as handleAreaCollision, but triggered only when the rectangle contains
                    // the fish's centre, and here the attachment area is set before flee runs.
                    if (rects[i].contains(x + width / 2, y + height / 2) && !isOverlapping()) {
                        if (attachment != null) {
                            attachment.setArea(FishCatalog.subtractRect(new Rect(x - attachment.getWidth(), y - attachment.getHeight(), attachment.getWidth() << 1, attachment.getHeight() << 1), bounds));
                        }
                        flee(rects[i]);
                        return;
                    }
                }
            }
        }
    }

    protected void flee(Rect area) {
        if (sequence != 3 && sequence != 4) {
            int x = getX();
            boolean hasEntityTarget = false;
            // Hiding is tried when alert is set or on a 1-in-20 draw, and never while waiting in
            // case 5.
            if ((alert || RandomUtil.nextInt(20) == 0) && sequence != 5) {
                SceneryObject[] sprites;
                if ((sprites = FishCatalog.fishSprites) == null) {
                    return;
                }
                Rect fishArea = new Rect(x, y, width, height);
                SceneryObject nearestSprite = null;
                int index;
                for (index = 0; index < FishCatalog.fishSpriteCount; index++) {
                    // Candidates are sprites taller than the fish or with a map index below 2.
                    if (sprites[index].getHeight2() > height || sprites[index].getMapIndex() < 2) {
                        if (fishArea.intersects(sprites[index].getX(), sprites[index].getY(), sprites[index].getWidth2(), sprites[index].getHeight2())) {
                            // If the fish already touches a candidate, the search ends with index
                            // below the count, so no hiding target is chosen.
                            break;
                        }
                        if (nearestSprite == null) {
                            nearestSprite = sprites[index];
                        } else if (Math.abs(y - sprites[index].getY()) < Math.abs(y - nearestSprite.getY())) {
                            nearestSprite = sprites[index];
                        }
                    }
                }
                // Hide behind the vertically nearest sprite
                if (index >= FishCatalog.fishSpriteCount && nearestSprite != null) {
                    hasEntityTarget = true;
                    // For a chosen sprite of map index 0 or 1, either threshold value exceeds that
                    // index, so isOverlapping will count the fish as covered by it.
                    if (nearestSprite.getMapIndex() == 0) {
                        threshold = 1 + RandomUtil.nextInt(2);
                    } else {
                        threshold = 2;
                    }
                    // dx is the gap from the fish's centre to the sprite's left edge, both taken
                    // modulo the screen width. For example, sprite x 100, fish x 40 and width 20
                    // on a wider screen give dx 50.
                    int dx = nearestSprite.getX() % MainCanvas.screenWidth - (x % MainCanvas.screenWidth + width / 2);
                    offsetX = Math.abs(dx) + 2 + RandomUtil.nextInt(nearestSprite.getWidth2() - 2);
                    // The sign is chosen so that updatePosition lands the target on the sprite's
                    // side whatever the facing. Continuing the example with transform 0, offsetX
                    // becomes -(52+r) and targetX is 40+52+r, so the fish's centre ends 2+r pixels
                    // past the sprite's left edge.
                    if (dx >= 0) {
                        if (transform == 0) {
                            offsetX = -offsetX;
                        }
                    } else if (transform == 2) {
                        offsetX = -offsetX;
                    }
                    // Chosen so targetY becomes the sprite's y plus half the fish height plus 2
                    // plus a random part, before updatePosition clamps it.
                    offsetY = nearestSprite.getY() + height / 2 + 2 + RandomUtil.nextInt(nearestSprite.getHeight2() - height) - y;
                    fleeing = true;
                    waitTimer = 10 + RandomUtil.nextInt(10);
                }
            }
            // Both paths switch to case 3 at pause speed; only the hiding path has set fleeing.
            if (hasEntityTarget) {
                updatePosition(this.x, y);
                setLayer(3);
                setStep(pauseStepX, pauseStepY);
                return;
            }
            // With no hiding target, a fish past the horizontal middle of the rectangle heads
            // beyond its right edge by 50 plus a random part, and otherwise beyond its left edge
            // by 80 plus a random part. The negation per transform makes updatePosition point the
            // target that way.
            if (x - area.left > area.left + area.width - x) {
                offsetX = Math.abs(area.left + area.width - x) + 50 + RandomUtil.nextInt(100);
                if (transform == 0) {
                    offsetX = -offsetX;
                }
            } else {
                offsetX = Math.abs(area.left - x) + 80 + RandomUtil.nextInt(100);
                if (transform == 2) {
                    offsetX = -offsetX;
                }
            }
            // Past the vertical middle the offset is an absolute value plus a random part,
            // otherwise a negated one, so the target moves toward larger or smaller y
            // respectively.
            if (y - area.top > area.top + area.height - y) {
                offsetY = Math.abs(y - (area.top + area.top)) + RandomUtil.nextInt(100);
            } else {
                offsetY = -Math.abs(y - area.top) - RandomUtil.nextInt(100);
            }
            updatePosition(this.x, y);
            setLayer(3);
            setStep(pauseStepX, pauseStepY);
        }
    }

    public final boolean advance(int toX, int toY, int spX, int spY) {
        // Speeds are in tenths of a pixel; the remainder carries over to the next tick
        accumX += spX;
        accumY += spY;
        // The non-short-circuit & makes moveYTowards run every tick even when moveXTowards returns
        // false; arrival needs both to be true.
        boolean arrived = moveXTowards(toX, accumX / 10) & moveYTowards(toY, accumY / 10);
        // e.g. with a step of 5, the first tick reaches 5, moves 0 px and keeps 5; the second
        // reaches 10, moves 1 px and keeps 0.
        accumX %= 10;
        accumY %= 10;
        if (arrived) {
            // Clearing the remainders on arrival starts the next leg without leftover sub-pixel
            // motion.
            accumY = 0;
            accumX = 0;
        }
        return arrived;
    }

    protected final void updatePosition(int toX, int toY) {
        targetY = toY + offsetY;
        // Margins are the fish's own size, grown by the attached group's size so that the vertical
        // clamp leaves room for both.
        int marginY = this.height;
        int marginX = this.width;
        if (attached && attachment != null) {
            marginY += attachment.getHeight();
            marginX += attachment.getWidth();
        }
        // e.g. with height 20 and bounds.height 200, a targetY of 250 becomes 180 and a targetY of
        // 5 becomes 20.
        if (targetY < marginY) {
            targetY = marginY;
        } else if (targetY > bounds.height - marginY) {
            targetY = bounds.height - marginY;
        }
        // transform 0 subtracts offsetX and any other transform adds it, so a positive offset
        // points the way the fish faces, as case 1 defines it.
        if (transform == 0) {
            targetX = toX - offsetX;
            if (targetX < Integer.MIN_VALUE) {
                targetX = toX + offsetX;
            }
        } else {
            targetX = toX + offsetX;
            if (targetX > Integer.MAX_VALUE - marginX) {
                targetX = toX - offsetX;
            }
        }
        // An attached group is placed straight at the new target rather than moved gradually.
        if (attached && attachment != null) {
            attachment.setX(targetX);
            attachment.setY(targetY);
        }
    }

    protected final void reverseDirection(int layer) {
        // Toggles between 0 and 2; any other value becomes 0.
        if (transform == 0) {
            transform = 2;
        } else {
            transform = 0;
        }
        setLayer(layer);
    }

    protected void randomizeOffsets(int rangeX, int rangeY) {
        // Java's % keeps the dividend's sign, so a negative nextInt() gives a negative offsetY,
        // e.g. -75 % 70 = -5.
        offsetY = RandomUtil.nextInt() % rangeY;
        offsetX = RandomUtil.nextInt(rangeX);
    }

    // x wrapped into the horizontal range of bounds
    public final int getX() {
        // e.g. with bounds left 0 and width 240, x 250 gives 10 and x -10 gives 240 + (-10 % 240)
        // = 230.
        if (x < bounds.left) {
            return bounds.left + bounds.width + (x - bounds.left) % bounds.width;
        }
        return bounds.left + (x - bounds.left) % bounds.width;
    }

    public final int getThreshold() {
        return threshold;
    }

    public final void setStep(int sx, int sy) {
        stepX = sx;
        stepY = sy;
    }

    public final void setBaseStep(int sx, int sy) {
        baseStepX = sx;
        baseStepY = sy;
    }

    public final void setPauseStep(int sx, int sy) {
        pauseStepX = sx;
        pauseStepY = sy;
    }

    public final void resetTargetX(int ignored) {
        targetX = 0;
    }

    public final void resetTargetY(int ignored) {
        targetY = 0;
    }

    public final Rect getBounds() {
        return bounds;
    }

    public final void setBounds(Rect rect) {
        bounds = rect;
    }

    public final int getPoints() {
        return points;
    }

    public final void setPoints(int value) {
        points = value;
    }

    public final int getAlertRange() {
        return alertRange;
    }

    public final void setAlertRange(int value) {
        alertRange = value;
    }

    public final void setAttached(boolean flag) {
        attached = true;
    }

    public final void setAttachment(FishGroup attachment) {
        this.attachment = attachment;
    }

    public final int getSpecies() {
        return species;
    }

    public final void setSpecies(int species) {
        this.species = species;
    }

    public final void setAlert(boolean alert) {
        this.alert = alert;
    }
}
