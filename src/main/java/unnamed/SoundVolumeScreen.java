package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The first screen. Sound off ("Tắt") goes straight on to loading; sound on ("Mở") turns it on
 * and shows the volume, set with left and right, and the right soft key goes on to loading.
 */
public final class SoundVolumeScreen extends ScreenWidget
{
    /** Goes on to loading with the chosen volume; EnableSoundAction puts it in the right slot. */
    private MenuItemData okItem;
    private int volume;

    public SoundVolumeScreen()
    {
        // Asked afresh each start: "Tắt" leaves sound off.
        Settings.soundEnabled = false;
        volume = Settings.volumeLevel;
        okItem = new MenuItemData(LocaleStrings.selectLabels[0], new VolumeSetAction(this));
        leftButton = new MenuItemData(UiStrings.ON[0], new EnableSoundAction(this));
        rightButton = new MenuItemData(UiStrings.OFF[0], okItem.action);
    }

    public final void onKey(int key)
    {
        if(key == 14)
            volume = Math.max(0, volume - 10);
        else if(key == 15)
            volume = Math.min(100, volume + 10);
    }

    protected final void updateContent()
    {
        if(Settings.soundEnabled)
            leftButton = null;
    }

    protected final void paintContent(Graphics g)
    {
        g.setColor(0x1f31dd);
        g.fillRect(0, 0, width, height);
    }

    protected final void paintOverlay(Graphics g)
    {
        if(!Settings.soundEnabled)
        {
            TextUtil.highlightFont.drawString(g, "Âm thanh", width / 2, height / 2 - 20, 1);
            return;
        }
        TextUtil.highlightFont.drawString(g, "Âm lượng", width / 2, height / 2 - 20, 1);
        g.setColor(0xffffff);
        g.drawRect(width / 2 - 51, height / 2, 101, 9);
        g.fillRect(width / 2 - 50, height / 2 + 1, volume, 8);
    }

    static MenuItemData getOkItem(SoundVolumeScreen screen)
    {
        return screen.okItem;
    }

    static int getVolume(SoundVolumeScreen screen)
    {
        return screen.volume;
    }
}
