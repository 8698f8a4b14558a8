/*
 * Integer rectangle defined by its left/top corner and its size, with overlap, point and
 * intersection tests.
 */
package unnamed;

public final class Rect {
    public int left;
    public int top;
    public int width;
    public int height;

    public Rect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public final boolean intersects(int x, int y, int w, int h) {
        // The edges are half-open, so rectangles that only touch do not overlap: for (0,0,10,10)
        // and x 10, the test 10 < 10 fails.
        if (left < x + w && x < left + width && top < y + h && y < top + height) {
            return true;
        }
        return false;
    }

    public final boolean contains(int x, int y) {
        // The left and top edges are inside, the right and bottom edges outside.
        if (x >= left && x < left + width && y >= top && y < top + height) {
            return true;
        }
        return false;
    }

    /**
     * Returns Rect(0,0,0,0) when the rectangles are disjoint; otherwise it clips each edge, e.g.
     * (0,0,10,10) and (5,5,10,10) give (5,5,5,5).
     */
    public final Rect intersection(Rect other) {
        int l = this.left;
        int t = this.top;
        int right = l + width;
        int bottom = t + height;
        if (!intersects(other.left, other.top, other.width, other.height)) {
            return new Rect(0, 0, 0, 0);
        }
        if (l < other.left) l = other.left;
        if (t < other.top) t = other.top;
        if (right > other.left + other.width) right = other.left + other.width;
        if (bottom > other.top + other.height) bottom = other.top + other.height;
        return new Rect(l, t, right - l, bottom - t);
    }

    public final int area() {
        // An int product, which overflows for very large sizes.
        return width * height;
    }

    public final String toString() {
        return new StringBuffer("(").append(left).append(" ").append(top).append(" ").append(width).append(" ").append(height).append(")").toString();
    }
}
