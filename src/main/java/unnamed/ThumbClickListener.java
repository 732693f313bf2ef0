/*
 * Opens a thumbnail entry as a new list. It resets to page 1, sets the request's parentId to the
 * entry's id and flags a reset so GridViewRefresher clears the old items. It then starts the
 * loader on a new thread behind the progress dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.CListGridView;

final class ThumbClickListener implements View.OnClickListener {
	private GridThumbAdapter adapter;
	private ItemEntry entry;

	ThumbClickListener(GridThumbAdapter gridThumbAdapter, ItemEntry itemEntry) {
		this.adapter = gridThumbAdapter;
		this.entry = itemEntry;
	}

	public final void onClick(View view) {
		CListGridView.setPage(this.adapter.gridView, 1);
		CListGridView.getRequest(this.adapter.gridView).parentId = this.entry.id;
		CListGridView.setNeedsReset(this.adapter.gridView, true);
		CListGridView.getProgressDialog(this.adapter.gridView).show();
		new Thread(CListGridView.getLoader(this.adapter.gridView)).start();
	}
}
