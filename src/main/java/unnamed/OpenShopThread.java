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
        LoadingScreen.getInstance().setProgress(100);
        MainCanvas.changeScreen(screen, false);
    }
}
