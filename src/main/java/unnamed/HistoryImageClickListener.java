package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

/**
 * Opens the personal space (type 200009) of the user whose avatar was tapped in a chat; one's own
 * avatar opens nothing.
 */
final class HistoryImageClickListener implements View.OnClickListener {

	private final HistoryMessageAdapter adapter;
	private final HistoryMessage message;

	HistoryImageClickListener(HistoryMessageAdapter adapter, HistoryMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
		// A message one sent oneself opens nothing.
		if (message.self)
			return;
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		// The user id comes from the history view's params, not from the message.
		item.actionParam = "&hpUid=" + WeShopMessageHistroyListView.getParams(adapter.historyView).userId;
		ActionLauncher.startAction(adapter.activity, item, null);
	}
}
