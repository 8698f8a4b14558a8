package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowMessageAction extends Task
{
    /**
     * The dialog's close action clears the screen stack.
     */
    public final void execute() {
        GameCanvas2.showDialog(
            LocaleStrings.noticeLabels[0],
            "Đã gửi tin nhắn tặng game thành công.", 
            "Đóng", 
            new ReturnToMenuAction2(this), 
            1);
    }
}
