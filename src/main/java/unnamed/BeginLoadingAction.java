package unnamed;

import com.mg.fishphoto.main.Task;

final class BeginLoadingAction extends Task {
	BeginLoadingAction(FishBrowseScreen fishBrowseScreen) {
	}

	public void execute() {
		// Progress is reset before showing the bar so it starts empty.
		Engine.getInstance().reset();
		GameCanvas2.changeScreen(Engine.getInstance(), false);
		// Screen building runs on its own thread and swaps in when done.
		new LoadThread2(this).start();
	}
}
