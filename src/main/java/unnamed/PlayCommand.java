package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * Confirms the result of a lost dive: takes one life, then goes back to the room as
 * StartGameAction does.
 */
final class PlayCommand extends Task {
	private GameScene scene;

	PlayCommand(GameScene gameScene) {
		scene = gameScene;
	}

	public void execute() {
		// Same record as the win in GameScene: a 4-byte count in "license", missing counts as 4.
		byte[] data;
		int value;
		if ((data = RecordStoreHelper.readRecord("license")) == null) {
			value = 4;
		} else {
			value = ByteUtil.readInt(data);
		}
		value--;
		RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(value), 0, 4);
		new StartGameAction(scene).execute();
	}
}
