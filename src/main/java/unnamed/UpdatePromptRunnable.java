/*
 * Runs with the update check's result: a dialog shows the new version's text. Download opens the
 * link; Cancel, having no listener, just closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3780845.R;

/**
 * Shows the new version's details with a button that opens its download link.
 */
final class UpdatePromptRunnable implements Runnable {

	private final UpdateCheckTask task;
	private final String info, url;

	UpdatePromptRunnable(UpdateCheckTask task, String info, String url) {
		this.task = task;
		this.info = info;
		this.url = url;
	}

	public void run() {
		new AlertDialog.Builder(task.dialogListener.owner.activity).setIcon(R.drawable.alert_dialog_icon).setMessage(info).setPositiveButton(R.string.options_download, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// ACTION_VIEW on the parsed link lets the system pick an app, such as a browser,
				// to open the download.
				task.dialogListener.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		}).setNegativeButton(R.string.Cancel, null).show();
	}
}
