package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.LocalSettingsActivity;

/**
 * The menu's settings row: closes the menu and opens the local settings.
 */
final class MenuSettingsClickListener implements View.OnClickListener {

	private final MenuItemAdapter adapter;

	MenuSettingsClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View view) {
		// The menu is toggled shut before the settings screen starts.
		adapter.menuBar.toggle();
		adapter.activity.startActivity(new Intent(adapter.activity, LocalSettingsActivity.class));
	}
}
