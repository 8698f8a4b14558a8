/*
 * Base for sprites cut from a horizontal strip image. The constructor splits the strip into
 * frameCount equal cells. frames[sequence] lists which cells make up each sequence, and frame
 * indexes into the current sequence. Each update runs the subclass tick and then moves frame one
 * step, either wrapping or holding on the last entry. draw and drawAt then blit the chosen cell
 * with the current transform. moveXTowards and moveYTowards step a coordinate toward a target
 * without overshooting it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class AnimatedSprite extends PositionedObject {

    /**
     * When true, update wraps frame back to 0 after the last entry; when false it holds on the
     * last entry.
     */
    private boolean pingPong;

    public final void setPingPong(final boolean enabled) {
        this.pingPong = enabled;
    }
	
    /**
     * Reset to 0 after every frame advance in update.
     */
    private int tickCounter;
	
    /**
     * Outer index is the sequence, inner entries are strip cell numbers; the outer array must be
     * longer than any value given to setLayer.
     */
    protected int[][] frames;
	
    /**
     * Passed unchanged to Graphics.drawRegion as its transform argument.
     */
    protected int transform = 0;
	
    public final void setFrames(final int[][] frames) {
        this.frames = frames;
    }
	
    private Image image;

    public final Image getImage() {
        return this.image;
    }
	
    /**
     * Index into frames[sequence]; -1 means nothing is drawn.
     */
    protected int frame;
	
    public AnimatedSprite(final Image image, final int x, final int y, final int frameCount) {
        this.image = image;
        this.setX(x);
        this.setY(y);
        // Starts at -1 so nothing is drawn until the first update moves it to 0 or setLayer sets
        // it.
        this.frame = -1;
        if (image != null) {
            // Cell width is the strip width divided by frameCount, e.g. a 96-pixel strip with
            // frameCount 4 gives 24-pixel cells; frameCount 0 throws ArithmeticException, and a
            // null image leaves width and height at 0.
            this.width = image.getWidth() / frameCount;
            this.height = image.getHeight();
        }
    }

    /**
     * Moves x one step toward target and snaps to target on crossing, e.g. x 10, target 12, step 5
     * goes to 15, crosses, and becomes 12, returning true; x already at target also steps away and
     * snaps back.
     */
    public final boolean moveXTowards(final int target, final int step) {
        final int wasGreater = this.x > target ? 1 : 0;
        if(wasGreater != 0) {
            this.x -= step;
        }
        else {
            this.x += step;
        }
        // A change in which side of target x lies on means the step overshot.
        if(wasGreater != (this.x > target ? 1 : 0)) {
            this.x = target;
        }
        if(this.x == target) {
            return true;
        }
        return false;
    }

    public final boolean moveYTowards(final int target, final int step) {
        final int wasGreater = this.y > target ? 1 : 0;
        if(wasGreater != 0) {
            this.y -= step;
        }
        else {
            this.y += step;
        }
        if(wasGreater != (this.y > target ? 1 : 0)) {
            this.y = target;
        }
        if(this.y == target) {
            return true;
        }
        return false;
    }
	
    /**
     * Current row of frames; setLayer stores here, not in the inherited layer field.
     */
    protected int sequence;
	
    /**
     * Restarts the animation at frame 0 of the new sequence.
     */
    public final void setLayer(final int sequence) {
        this.frame = 0;
        this.sequence = sequence;
    }
	
    public final int getLayer() {
        return this.sequence;
    }
	
    /**
     * tick always runs before the frame moves, so subclass logic sees the frame from the previous
     * update.
     */
    public final void update() {
        this.tick();
        ++this.tickCounter;
        if (this.tickCounter >= 0) {
            // A null frames or null sequence row sets frame to -1, which hides the sprite in draw.
            if (this.frames != null && this.frames[this.sequence] != null) {
                if (this.pingPong) {
                    // With length 3 the frame runs 0, 1, 2, 0, and -1 also wraps to 0.
                    this.frame = (this.frame + 1) % this.frames[this.sequence].length;
                } else {
                    ++this.frame;
                    // Clamps to the last index, so a one-shot sequence stays on its final cell.
                    if (this.frame >= this.frames[this.sequence].length) {
                        this.frame = this.frames[this.sequence].length - 1;
                    }
                }
            } else {
                this.frame = -1;
            }
            this.tickCounter = 0;
        }
    }
	
    public abstract void tick();
	
    public final void draw(final Graphics graphics) {
        // The range check skips drawing while frame is -1 or past the end of a shorter sequence.
        if (this.frames != null && this.frames[this.sequence] != null && this.frame < this.frames[this.sequence].length && this.frame >= 0) {
            // The source x is the cell number times the cell width, e.g. cell 2 of 24-pixel cells
            // starts at 48; anchor 0 places the top-left corner at x, y.
            graphics.drawRegion(this.image, this.frames[this.sequence][this.frame] * this.width, 0, this.width, this.height, this.transform, this.x, this.y, 0);
        }
    }
	
    /**
     * Same cell choice and guard as draw, but placed at the given point instead of the sprite's
     * own x and y.
     */
    public final void drawAt(final Graphics graphics, final int drawX, final int drawY) {
        if (this.frames != null && this.frames[this.sequence] != null && this.frame < this.frames[this.sequence].length && this.frame >= 0) {
            graphics.drawRegion(this.image, this.frames[this.sequence][this.frame] * this.width, 0, this.width, this.height, this.transform, drawX, drawY, 0);
        }
    }
}
