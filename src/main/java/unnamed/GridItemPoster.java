package unnamed;

import cn.zhui.client3780845.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the server's action dialog for a failed load on the UI thread.
 */
final class GridItemPoster implements Runnable {
	private ActionResult result;
	private String message;
	private GridViewLoader loader;

	GridItemPoster(GridViewLoader gridViewLoader, ActionResult apiResult, String str) {
		this.loader = gridViewLoader;
		this.result = apiResult;
		this.message = str;
	}

	public final void run() {
		this.loader.gridView.showActionDialog(CListGridView.getActivity(this.loader.gridView), this.result);
		// The list built here is never used after the dialog is shown.
		ArrayList arrayList = new ArrayList();
		HashMap hashMap = new HashMap();
		hashMap.put("text", this.message);
		arrayList.add(hashMap);
	}
}
