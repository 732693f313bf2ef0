/*
 * Shows an alert for a failed content load, with the exception's message appended to the
 * load-error text. Retry shows the view's progress dialog again and runs view.loadContent on a new
 * thread. Close finishes the hosting activity. Because it builds a dialog, it has to run on the
 * main thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.ContentShowView;

/**
 * Shows why a content page could not be loaded, offering Retry or closing the page.
 */
public final class ContentLoadErrorRunnable implements Runnable {
	private final LoadContentTask task;
	private final Exception error;

	public ContentLoadErrorRunnable(LoadContentTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		final ContentShowView view = task.contentShowView;
		new AlertDialog.Builder(view.context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip)
				.setMessage(view.context.getString(R.string.LoadError) + ": " + error.getMessage())
				.setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						view.progressDialog.show();
						// The same loadContent runnable is reused, and CurrentPage is left as it
						// was.
						new Thread(view.loadContent).start();
					}
				}).setNegativeButton(R.string.Close, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						view.context.finish();
					}
				}).show();
	}
}
