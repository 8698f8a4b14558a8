package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * A soft-key button: its label and the task it runs; a button without a task is not shown.
 */
public final class MenuItemData
{
    public String label;
    public Task action;

    public MenuItemData(String label, Task action)
    {
        this.label = label;
        this.action = action;
    }
}
