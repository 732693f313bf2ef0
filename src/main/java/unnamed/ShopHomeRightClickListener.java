package unnamed;

import android.view.View;

/**
 * Opens the action of the goods in the right cell of a shop home grid row.
 */
public final class ShopHomeRightClickListener implements View.OnClickListener {

	private final ShopHomeAdapter adapter;
	private final PersonalCenterEntry entry;

	public ShopHomeRightClickListener(ShopHomeAdapter adapter, PersonalCenterEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		// Uses the entry fixed at bind time, not whatever now fills that cell.
		ActionLauncher.startAction(adapter.activity, entry.action, null);
	}
}
