/*
 * Marks the list as failed, then shows an alert with the exception's message over the list's
 * activity. Retry hands the list to a new ListReloadFallbackListener to reload it; the other
 * button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.CListFullView;

/**
 * Tells that a full list failed to load, offering to retry or to close the screen.
 */
public final class ExceptionShowRunnable implements Runnable {

	private final ListLoadRunnable loader;
	private final Exception exception;

	public ExceptionShowRunnable(ListLoadRunnable loader, Exception exception) {
		this.loader = loader;
		this.exception = exception;
	}

	public void run() {
		final CListFullView list = loader.list;
		// The failed flag is set before the dialog appears, so it stays set whichever button is
		// pressed.
		CListFullView.setLoadFailed(list, true);
		// String.valueOf turns a null exception message into the text "null" instead of throwing.
		new AlertDialog.Builder(CListFullView.getActivity(list)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip).setMessage(String.valueOf(exception.getMessage()))
				.setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						new ListReloadFallbackListener(list).reload();
					}
				}).setNegativeButton(R.string.JsAlertOk, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						CListFullView.getActivity(list).finish();
					}
				}).show();
	}
}
