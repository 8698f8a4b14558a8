package unnamed;

/**
 * Builds the shop off the UI thread, then fills the progress bar and shows it.
 */
final class OpenShopThread extends Thread
{
    OpenShopThread(PrivateRoomScreen privateRoomScreen)
    {
    }

    public final void run()
    {
        ShopScreen screen = new ShopScreen();
        Engine.getInstance().setProgress(100);
        GameCanvas2.changeScreen(screen, false);
    }
}
