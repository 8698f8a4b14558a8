/*
 * Pops the top screen through MainCanvas.popScreen; the constructor ignores its GameScene
 * argument.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class RefreshAction extends Task {
	RefreshAction(GameScene gameScene) {
	}

	public void execute() {
		MainCanvas.popScreen();
	}
}
