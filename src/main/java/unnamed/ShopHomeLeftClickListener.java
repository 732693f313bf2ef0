package unnamed;

import android.view.View;

/**
 * Opens the action of the goods in the left cell of a shop home grid row.
 */
public final class ShopHomeLeftClickListener implements View.OnClickListener {

	private final ShopHomeAdapter adapter;
	private final PersonalCenterEntry entry;

	public ShopHomeLeftClickListener(ShopHomeAdapter adapter, PersonalCenterEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		// Opens the entry captured when the row was bound, with no extra data.
		ActionLauncher.startAction(adapter.activity, entry.action, null);
	}
}
