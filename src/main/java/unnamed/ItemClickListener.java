/*
 * Click handler for a tab row, which records the tapped row's action as the grid's selected action
 * and asks the grid to reload for it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.CListGridView;

final class ItemClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	private ActionItem action;

	ItemClickListener(ListItemAdapter listItemAdapter, ActionItem actionItem) {
		this.adapter = listItemAdapter;
		this.action = actionItem;
	}

	public final void onClick(View view) {
		CListGridView.setSelectedAction(this.adapter.gridView, this.action);
		CListGridView.reloadSelected(this.adapter.gridView);
	}
}
