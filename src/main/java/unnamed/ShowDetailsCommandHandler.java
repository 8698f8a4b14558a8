package unnamed;

import com.mg.fishphoto.main.Task;

/**
 * "Chi tiết" of the shop: the selected item's description in a dialog that closes with "Đóng".
 */
final class ShowDetailsCommandHandler extends Task {

    private ShopScreen shop;

    ShowDetailsCommandHandler(final ShopScreen shop) {
        this.shop = shop;
    }

    public final void execute() {
        MainCanvas.showDialog(LocaleStrings.upgradeLabels[ShopScreen.getSelected(this.shop)],
                ShopScreen.getDescriptions(this.shop)[ShopScreen.getSelected(this.shop)],
                "Đóng", new PopDialogAction(this.shop), 1);
    }

}
