/*
 * Task that builds a ten-entry reward list for its RecordsScreen owner and pushes it as a screen;
 * on the first viewing of a pending reward, it also marks the reward as read.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class RewardInfoAction extends Task {

    private RecordsScreen owner;

    RewardInfoAction(RecordsScreen playScreen) {
        this.owner = playScreen;
    }

    // Show reward details
    public final void execute() {
        // The entries are the intro text, four label-and-image pairs, and a closing note in the
        // highlight font.
        ItemView[] rewardLabels = new ItemView[10];
        String overviewText = "Bạn cố gắng sưu tập đủ bộ vật phẩm như sau để nhận ";
        // A null reward text falls back to a fixed ending for the intro.
        if (RecordsScreen.getRewardText(this.owner) == null) {
            overviewText = new StringBuffer(String.valueOf(overviewText)).append("các phần quà giá trị").toString();
        } else {
            overviewText = new StringBuffer(String.valueOf(overviewText)).append(RecordsScreen.getRewardText(this.owner)).toString();
        }
        rewardLabels[0] = new MultiLineText(overviewText, 0);
        rewardLabels[1] = new MultiLineText("-ốc đỏ:", 0);
        // getRewardCounts is read at indices 0 to 3, one per label, so it needs at least four
        // entries.
        rewardLabels[2] = new ImageItem(RecordsScreen.getRewardCounts(this.owner)[0]);
        rewardLabels[3] = new MultiLineText("-ốc xanh:", 0);
        rewardLabels[4] = new ImageItem(RecordsScreen.getRewardCounts(this.owner)[1]);
        rewardLabels[5] = new MultiLineText("-sao biển xanh:", 0);
        rewardLabels[6] = new ImageItem(RecordsScreen.getRewardCounts(this.owner)[2]);
        rewardLabels[7] = new MultiLineText("-ngọc trai tím:", 0);
        rewardLabels[8] = new ImageItem(RecordsScreen.getRewardCounts(this.owner)[3]);
        ((MultiLineText) (rewardLabels[9] = new MultiLineText("Chú Ý: Phần quà sẽ thay đổi khi bạn nhận được vật phẩm mới. Để tránh bị mất quà thưởng, bạn không nên thay đổi số điện thoại trong quá trình chơi.", 0))).setLineFont(TextUtil.highlightFont);
        ItemListScreen rewardScreen = new ItemListScreen("Phần thưởng", rewardLabels);
        // The left button runs CloseAction.
        rewardScreen.leftButton = new MenuItemData("Đóng", new CloseAction(this));
        MainCanvas.getInstance().pushScreen(rewardScreen);
        // Writing a 4-byte zero needread record and clearing the flag makes this branch run only
        // once; afterwards the owner's left button runs StartAction.
        if (RecordsScreen.isRewardPending(this.owner)) {
            RecordStoreHelper.writeRecord("needread", new byte[4], 0, 4);
            RecordsScreen.setRewardPending(this.owner, false);
            this.owner.leftButton = new MenuItemData("trở về", new StartAction(this));
        }
    }
}
