package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One scenery object of SpriteTable.spriteTable: its part images are stacked upwards from the
 * first (the base), each centred on the widest. Objects flagged "true" are plants that sway
 * gently: the higher a part, the further it leans.
 */
public final class SceneryObject extends PositionedObject {

    private Image[] parts;
    private boolean swaying;
    private int phase;
    private int mapIndex;

    public SceneryObject(int id) {
        String[] entry = SpriteTable.spriteTable[id];
        swaying = "true".equals(entry[1]);
        parts = new Image[entry.length - 2];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = ImageCache.loadImage("/graphics/map/" + entry[i + 2] + ".png");
            if (parts[i].getWidth() > width) {
                width = parts[i].getWidth();
            }
            height += parts[i].getHeight();
        }
    }

    /**
     * The bottom edge in layer coordinates; lower objects stand nearer and are drawn later.
     */
    public final int getTotalHeight() {
        return y + height;
    }

    public final int getMapIndex() {
        return mapIndex;
    }

    public final void setMapIndex(int mapIndex) {
        this.mapIndex = mapIndex;
    }

    public final void update() {
        if (swaying) {
            phase = (phase + 1) % 32;
        }
    }

    public final void draw(Graphics g) {
        paintAt(g, x, y);
    }

    public final void paintAt(Graphics g, int drawX, int drawY) {
        // The lean goes from -8 to 8 and back over 32 updates; the top part gets about half of it.
        int lean = swaying ? Math.abs(phase - 16) - 8 : 0;
        int partY = drawY + height;
        for (int i = 0; i < parts.length; i++) {
            partY -= parts[i].getHeight();
            g.drawImage(parts[i], drawX + ((width - parts[i].getWidth()) >> 1) + lean * i / (parts.length << 1), partY, 0);
        }
    }

    public final void releaseImages() {
        for (int i = 0; i < parts.length; i++) {
            ImageCache.releaseImage(parts[i]);
        }
    }
}
