package unnamed;

/**
 * A sound that TaskQueue starts off the UI thread.
 */
public interface Playable
{
    void restart();
}
