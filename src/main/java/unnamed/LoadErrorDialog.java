/*
 * Posted by GridViewLoader after an exception. It shows an alert with the exception's message,
 * where Retry reloads through RetryClickListener and OK finishes the activity through
 * GridErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.CListGridView;

final class LoadErrorDialog implements Runnable {
	final GridViewLoader loader;
	private Exception exception;

	LoadErrorDialog(GridViewLoader gridViewLoader, Exception exception) {
		this.loader = gridViewLoader;
		this.exception = exception;
	}

	public final void run() {
		// Any exception while building or showing the dialog is ignored.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(this.loader.gridView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip).setMessage(this.exception.getMessage()).setPositiveButton(R.string.Retry, new RetryClickListener(this)).setNegativeButton(R.string.JsAlertOk, new GridErrorFinishListener(this)).show();
		} catch (Exception e) {
		}
	}
}
