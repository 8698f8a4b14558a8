package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Formation box of a fish group. The leader (the group's first fish) moves it to each target it
 * picks and the followers swim to points inside it; a scare area set on it scatters the group.
 */
public final class FishGroup extends PositionedObject {

    private Fish[] sprites;

    public final void setSprites(Fish[] sprites) {
        this.sprites = sprites;
    }

    public final Fish getLeader() {
        return sprites[0];
    }

    /**
     * Every fish of the group reacts to the area; one that flees passes its own area on, and a
     * fleeing fish ignores further areas, so this ends.
     */
    public final void setArea(Rect[] area) {
        for (int i = 0; i < sprites.length; i++) {
            sprites[i].handleAreaCollision(area);
        }
    }

    public final void update() {
    }

    public final void draw(Graphics g) {
    }
}
