package unnamed;

/**
 * Thread that builds the private room screen and then shows it.
 */
final class MenuLoadThread extends Thread {
    MenuLoadThread(StartAction startAction) {}

    public final void run() {
        PrivateRoomScreen screen;
        screen = new PrivateRoomScreen();
        Engine.getInstance().setProgress(100);
        GameCanvas2.changeScreen(screen, false);
    }
}
