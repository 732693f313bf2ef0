/*
 * Runnable started on a new thread to fetch one page of the grid's list. It marks the grid as
 * loading and stores the fetched data. It then posts the refresh, or posts GridShowResultRunnable
 * when the server reports failure, or posts LoadErrorDialog on any exception.
 */
package unnamed;

import cn.zhui.client3780845.view.CListGridView;

public final class GridViewLoader implements Runnable {
	final CListGridView gridView;

	public GridViewLoader(CListGridView gridview) {
		this.gridView = gridview;
	}

	public final void run() {
		CListGridView.setLoading(this.gridView, true);
		try {
			// Page, request and params are read from the grid, so callers set the page or the
			// request's parentId before starting this runnable.
			CListGridView.setData(this.gridView, ApiClient.fetchList(CListGridView.getActivity(this.gridView), CListGridView.getRequest(this.gridView), "", CListGridView.getPage(this.gridView), 0, CListGridView.getParams(this.gridView)));
			CListGridView.setFirstLoad(this.gridView, false);
			// A server-side failure closes the progress, clears loading and shows its action dialog.
			if (!CListGridView.getData(this.gridView).result.success) {
				ActionResult apiResult = CListGridView.getData(this.gridView).result;
				String message = CListGridView.getData(this.gridView).result.message;
				CListGridView.getProgressDialog(this.gridView).dismiss();
				CListGridView.setLoading(this.gridView, false);
				CListGridView.getHandler(this.gridView).post(new GridShowResultRunnable(this, apiResult, message));
				return;
			}
			CListGridView.postRefresh(this.gridView);
		} catch (Exception e) {
			CListGridView.getProgressDialog(this.gridView).dismiss();
			CListGridView.setLoading(this.gridView, false);
			CListGridView.getHandler(this.gridView).post(new LoadErrorDialog(this, e));
		}
	}
}
