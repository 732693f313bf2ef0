/*
 * Posted by GridViewLoader to the grid's handler when the server returns an unsuccessful result,
 * so the action dialog for that result opens on the handler's thread instead of the loader thread.
 */
package unnamed;

import cn.zhui.client3780845.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridShowResultRunnable implements Runnable {
	private ActionResult result;
	private String message;
	private GridViewLoader loader;

	GridShowResultRunnable(GridViewLoader gridViewLoader, ActionResult apiResult, String message) {
		this.loader = gridViewLoader;
		this.result = apiResult;
		this.message = message;
	}

	public final void run() {
		this.loader.gridView.showActionDialog(CListGridView.getActivity(this.loader.gridView), this.result);
		ArrayList arrayList = new ArrayList();
		HashMap hashMap = new HashMap();
		hashMap.put("text", this.message);
		arrayList.add(hashMap);
	}
}
