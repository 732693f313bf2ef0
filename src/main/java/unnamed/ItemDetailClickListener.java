package unnamed;

import android.view.View;

/**
 * A menu row of an action: closes the menu and opens the action.
 */
final class ItemDetailClickListener implements View.OnClickListener {

	private final MenuItemAdapter adapter;
	private final ActionItem item;

	ItemDetailClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		// The menu is toggled shut before the action starts; no inner context is passed.
		adapter.menuBar.toggle();
		ActionLauncher.startAction(adapter.activity, item, null);
	}
}
