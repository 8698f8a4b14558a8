/*
 * Every method draws from one shared Random; nextIndex and randomInt delegate to nextInt(n), which
 * returns 0 to n-1.
 */
package unnamed;

import java.util.Random;

/**
 * Shared random numbers; a bound of zero or less gives 0.
 */
public final class RandomUtil
{
    private static final Random random = new Random();

    public static int nextInt()
    {
        return random.nextInt();
    }

    public static int nextInt(int n)
    {
        // Random.nextInt(n) throws for a bound of zero or less.
        if(n <= 0)
            return 0;
        return random.nextInt(n);
    }

    public static int nextIndex(int n)
    {
        return nextInt(n);
    }

    public static int randomInt(int n)
    {
        return nextInt(n);
    }
}
