/*
 * Runs on a worker thread and fetches the grid's current page with its request, page and params.
 * It then posts back to the grid's thread, which closes the loading dialog. A successful page goes
 * to onPageLoaded; otherwise onPageFailed runs and a dialog offers a retry.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.CListGridImgTxtView;

/**
 * Loads the grid's current page off the main thread and hands it back; a failure offers a retry.
 */
public final class ImageTextGridLoader implements Runnable {

	private final CListGridImgTxtView grid;

	public ImageTextGridLoader(CListGridImgTxtView grid) {
		this.grid = grid;
	}

	public void run() {
		ListData data;
		try {
			data = ApiClient.fetchList(CListGridImgTxtView.getActivity(grid), CListGridImgTxtView.getRequest(grid), "", CListGridImgTxtView.getPage(grid), 0, CListGridImgTxtView.getParams(grid));
		} catch (Exception e) {
			ApiClient.logDebug("ImageTextGridLoader", String.valueOf(e));
			// A thrown error is marked by null, while a server refusal arrives as a page whose
			// result is not successful; both take the failure path.
			data = null;
		}
		final ListData loaded = data;
		grid.post(new Runnable() {
			public void run() {
				CListGridImgTxtView.getLoadingDialog(grid).dismiss();
				if (loaded != null && loaded.result.success) {
					CListGridImgTxtView.onPageLoaded(grid, loaded);
					return;
				}
				CListGridImgTxtView.onPageFailed(grid);
				// Null shows the generic load-failure text, otherwise the server's message; Retry
				// reloads through GridReloadListener.
				new AlertDialog.Builder(CListGridImgTxtView.getActivity(grid)).setTitle(R.string.AppTip).setMessage(loaded == null ? CListGridImgTxtView.getActivity(grid).getString(R.string.api_load_fail) : loaded.result.message)
						.setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								new GridReloadListener(grid).reload();
							}
						}).show();
			}
		});
	}
}
