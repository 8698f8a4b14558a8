/*
 * Task that reads the "codereward" record and sends its text through SmsGateway with a
 * ResetDataAction callback; if the record is missing, the application exits instead.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;

final class RewardLoader extends com.mg.fishphoto.main.Task {
	
	final RecordsScreen owner;
	
	 RewardLoader(RecordsScreen recordsScreen) {
		owner = recordsScreen;
	}
		public final void execute()
		{
			byte[] codeBuf = RecordStoreHelper.readRecord("codereward");
			String code;
			if (codeBuf == null) {
				FishPhoto1MIDlet.instance.notifyDestroyed();
				return;
			}
			code = new String(codeBuf);
			SmsGateway.sendRequest(code, new ResetDataAction(RewardLoader.this));
		}
	
	
}
