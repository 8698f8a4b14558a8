/*
 * Mutable integer x, y pair; the no-argument constructor gives (0, 0).
 */
package unnamed;

public final class Point
{
    public Point()
    {
        this(0, 0);
    }

    public Point(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int x;
    public int y;
}
