/*
 * Task that clears the owner RecordsScreen's reward display, deletes three record stores, reloads
 * the screen's code reward and record from GameData, then clears MainCanvas's screens.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

final class ResetDataAction extends Task {

    private RewardLoader source;

    ResetDataAction(RewardLoader rewardLoader) {
        this.source = rewardLoader;
    }

    public final void execute() {
        RecordsScreen.setRewardShown(this.source.owner, false);
        this.source.owner.middleButton = null;
        RecordStoreHelper.deleteRecordStore("codereward");
        RecordStoreHelper.deleteRecordStore("record");
        RecordStoreHelper.deleteRecordStore("labelreward");
        // The values are fetched only after the deletes, and reloadState runs after both setters.
        RecordsScreen.setCodeReward(this.source.owner, GameData.getCodeReward());
        RecordsScreen.setRecord(this.source.owner, GameData.getRecord());
        RecordsScreen.reloadState(this.source.owner);
        MainCanvas.clearScreens();
    }
}
