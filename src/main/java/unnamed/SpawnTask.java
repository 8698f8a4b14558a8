package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Listener of an ArrowIndicator: starts a bubble in its next slot; after the last slot of the
 * round the arrow holds still for a few frames.
 */
final class SpawnTask extends Task {

    private ArrowIndicator indicator;

    SpawnTask(final ArrowIndicator indicator) {
        this.indicator = indicator;
    }

    public final void execute() {
        int index = ArrowIndicator.getIndex(this.indicator);
        ArrowIndicator.getSlots(this.indicator)[index] = new Bubble(this.indicator.getX() - 20 - 10 + index * 10,
                this.indicator.getY(), ArrowIndicator.getSlotY(this.indicator));
        if(++index >= ArrowIndicator.getSlotCount(this.indicator)) {
            index = 0;
            ArrowIndicator.setDelay(this.indicator, 10);
        }
        ArrowIndicator.setIndex(this.indicator, index);
    }

}
