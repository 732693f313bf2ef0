/*
 * Retry button of the load error dialog. It shows the grid's progress dialog again and runs the
 * grid's loader on a new thread, with the same page and request as the failed attempt.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.CListGridView;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog errorDialog;

	RetryClickListener(LoadErrorDialog loadErrorDialog) {
		this.errorDialog = loadErrorDialog;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		CListGridView.getProgressDialog(this.errorDialog.loader.gridView).show();
		new Thread(CListGridView.getLoader(this.errorDialog.loader.gridView)).start();
	}
}
