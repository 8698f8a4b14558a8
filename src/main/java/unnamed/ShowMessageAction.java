/*
 * Shows a one-button notice that the gift message was sent; closing it runs ReturnToMenuAction,
 * which clears the screens.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ShowMessageAction extends Task
{
    public final void execute() {
        MainCanvas.showDialog(
            LocaleStrings.noticeLabels[0],
            "Đã gửi tin nhắn tặng game thành công.", 
            "Đóng", 
            new ReturnToMenuAction(this), 
            1);
    }
}
