/*
 * Background thread that builds a PrivateRoomScreen, sets loading progress to 100 and switches the
 * canvas to it.
 */
package unnamed;

final class GameLoadThread extends Thread {
    GameLoadThread(LoadingAction loading) {}

    public final void run() {
        PrivateRoomScreen screen = new PrivateRoomScreen();
        LoadingScreen.getInstance().setProgress(100);
        MainCanvas.changeScreen(screen, false);
    }
}
