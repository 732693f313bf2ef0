/*
 * Applies freshly loaded grid data on the handler's thread after GridViewLoader succeeds. It
 * clears the image and thumb lists when a reset is flagged, then builds or updates the tabs. It
 * appends the data's items to the image list or, if there are none, its entries to the thumb list,
 * and installs or notifies the matching adapter. It ends by clearing the loading flag, reporting
 * the data to the activity and dismissing the progress.
 */
package unnamed;

import cn.zhui.client3780845.view.CListGridView;

import java.util.ArrayList;

public final class GridViewRefresher implements Runnable {
	private CListGridView gridView;

	public GridViewRefresher(CListGridView gridview) {
		this.gridView = gridview;
	}

	public final void run() {
		if (CListGridView.needsReset(this.gridView)) {
			CListGridView.getImageItems(this.gridView).clear();
			CListGridView.getThumbItems(this.gridView).clear();
		}
		// Tabs are built from scratch only when both lists are empty, as on the first page or
		// after a reset; otherwise the existing tabs are updated.
		if (CListGridView.getImageItems(this.gridView).size() <= 0 && CListGridView.getThumbItems(this.gridView).size() <= 0) {
			this.gridView.initTabs(CListGridView.getData(this.gridView).tabs);
		} else {
			CListGridView.updateTabs(this.gridView, CListGridView.getData(this.gridView).tabs);
		}
		if (CListGridView.getData(this.gridView).items.size() > 0) {
			for (ItemData itemData : (ArrayList<ItemData>) CListGridView.getData(this.gridView).items) {
				CListGridView.getImageItems(this.gridView).add(itemData);
			}
			// later pages are appended to the adapter already in place
			if (CListGridView.getPage(this.gridView) > 1) {
				// Any exception here, such as a failed cast when the adapter in place is of the
				// other type, is swallowed silently.
				try {
					((GridImageAdapter) CListGridView.getGridView(this.gridView).getAdapter()).items = CListGridView.getImageItems(this.gridView);
					((GridImageAdapter) CListGridView.getGridView(this.gridView).getAdapter()).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridView.getGridView(this.gridView).setAdapter(new GridImageAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
			}
		} else if (CListGridView.getData(this.gridView).entries.size() > 0) {
			for (ItemEntry itemEntry : (ArrayList<ItemEntry>) CListGridView.getData(this.gridView).entries) {
				CListGridView.getThumbItems(this.gridView).add(itemEntry);
			}
			if (CListGridView.getPage(this.gridView) > 1) {
				try {
					((GridThumbAdapter) CListGridView.getGridView(this.gridView).getAdapter()).items = CListGridView.getThumbItems(this.gridView);
					((GridThumbAdapter) CListGridView.getGridView(this.gridView).getAdapter()).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridView.getGridView(this.gridView).setAdapter(new GridThumbAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
			}
		}
		CListGridView.setLoading(this.gridView, false);
		CListGridView.getActivity(this.gridView).onDataLoaded(CListGridView.getData(this.gridView));
		CListGridView.getProgressDialog(this.gridView).dismiss();
	}
}
