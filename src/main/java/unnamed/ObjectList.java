/*
 * Thin wrapper over a Vector: add appends, get reads by index from 0, and size counts the items.
 */
package unnamed;

import java.util.Vector;

/**
 * Growable list of objects.
 */
public final class ObjectList
{
    private Vector items = new Vector();

    public final void add(Object o)
    {
        items.addElement(o);
    }

    public final int size()
    {
        return items.size();
    }

    public final Object get(int i)
    {
        return items.elementAt(i);
    }
}
