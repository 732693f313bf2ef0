package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.CListGridView;

/**
 * Shows a fetch exception with a retry option and an option to close the activity; display
 * failures are ignored.
 */
final class LoadErrorDialog implements Runnable {
	final GridViewLoader loader;
	private Exception exception;

	LoadErrorDialog(GridViewLoader gridViewLoader, Exception exception) {
		this.loader = gridViewLoader;
		this.exception = exception;
	}

	public final void run() {
		try {
			// Throwing the exception's message may be null, which shows an empty message.
			new AlertDialog.Builder(CListGridView.getActivity(this.loader.gridView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.exception.getMessage()).setPositiveButton(2131165223, new RetryClickListener(this)).setNegativeButton(2131165225, new GridErrorFinishListener(this)).show();
		} catch (Exception e) {
		}
	}
}
