package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A follower of a fish group. It picks no targets of its own: while its leader swims or flees it
 * swims to random points of the group's formation box, which the leader keeps on its own target;
 * while the leader rests it waits.
 */
public final class FollowerFish extends Fish {

    public FollowerFish(Image image, int posX, int posY, int frameCount) {
        super(image, posX, posY, frameCount);
    }

    public final void tick() {
        int leaderSequence = attachment.getLeader().getLayer();
        if (sequence == 0 && leaderSequence != 1 && leaderSequence != 3) {
            return;
        }
        super.tick();
    }

    /**
     * Sets the offsets so that the target is a random point of the box centred on the
     * attachment.
     */
    protected final void randomizeOffsets(int rangeX, int rangeY) {
        int tx = attachment.getX() - (attachment.getWidth() >> 1) + RandomUtil.nextInt(attachment.getWidth());
        offsetY = attachment.getY() - (attachment.getHeight() >> 1) + RandomUtil.nextInt(attachment.getHeight()) - y;
        if (transform == 0) {
            offsetX = x - tx;
        } else {
            offsetX = tx - x;
        }
    }
}
