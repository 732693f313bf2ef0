package unnamed;

import android.view.View;

/**
 * The menu's "switch" row: closes the menu and opens the home's group as a screen of its own.
 */
final class OpenGroupClickListener implements View.OnClickListener {

	private final MenuItemAdapter adapter;

	OpenGroupClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View view) {
		// The menu is toggled first, so it closes before the group screen starts.
		adapter.menuBar.toggle();
		ActionItem group = new ActionItem();
		// Only the type and title are set on this new action.
		group.actionType = 10;
		group.title = adapter.title;
		ActionLauncher.startAction(adapter.activity, group, null);
	}
}
