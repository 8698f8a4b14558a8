package unnamed;

import javax.microedition.lcdui.Image;

import com.mg.fishphoto.main.Task;

/**
 * The shark (fish 14). Startled by the camera it does not flee but bites: it plays animation row
 * 6 and then runs its listener. While the shark repellent is on (FishCatalog.rareUnlocked) it
 * flees like any fish.
 */
public final class SharkFish extends Fish {

    private Task listener;

    public SharkFish(Image image, int posX, int posY, int frameCount) {
        super(image, posX, posY, frameCount);
    }

    public final void setListener(Task listener) {
        this.listener = listener;
    }

    public final void tick() {
        if (sequence == 6) {
            // The bite lands on the last frame of the row.
            if (frame >= frames[sequence].length - 1) {
                setLayer(0);
                listener.execute();
            }
            return;
        }
        super.tick();
    }

    protected final void flee(Rect area) {
        if (FishCatalog.rareUnlocked) {
            super.flee(area);
        } else if (sequence != 6) {
            setLayer(6);
        }
    }
}
