package unnamed;

public final class Point
{
    public Point()
    {
        this(0, 0);
    }

    public Point(int i, int j)
    {
        x = i;
        y = j;
    }

    public int x;
    public int y;
}
