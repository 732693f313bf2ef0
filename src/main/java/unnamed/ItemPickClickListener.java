package unnamed;

import android.view.View;

/**
 * Opens a grid picture's item: its default action, or its first.
 */
final class ItemPickClickListener implements View.OnClickListener {

	private final GridImageAdapter adapter;
	private final ItemData item;

	ItemPickClickListener(GridImageAdapter adapter, ItemData item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		ActionItem action = defaultAction(item);
		if (action != null)
			ActionLauncher.startContextAction(adapter.activity, action, null);
	}

	/** The item's action marked default, else its first; null when it has none. */
	static ActionItem defaultAction(ItemData item) {
		// When several actions are marked default, the first one wins.
		for (ActionItem action : item.actions)
			if (action.isDefault)
				return action;
		return item.actions.isEmpty() ? null : item.actions.get(0);
	}
}
