package unnamed;

import android.view.View;

/**
 * Opens the chat with the user of a recent-conversation row (type 240); closing it reloads the
 * list.
 */
final class LastMessageClickListener implements View.OnClickListener {

	private final LastMessageAdapter adapter;
	private final LastMessage message;

	LastMessageClickListener(LastMessageAdapter adapter, LastMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 240;
		item.title = message.title;
		// Example: a user id of 42 gives "&toUID=42".
		item.actionParam = "&toUID=" + message.id;
		// Mode 1 and no inner item, container or layout.
		new MessageHistoryLoadTask(adapter.activity, item, 1, null, null, null).execute();
	}
}
