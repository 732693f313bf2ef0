/*
 * Closes the missing-plugin dialog, then asks UnionPay to install its plugin through the pay
 * task's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Installs the missing UnionPay plugin; tells when that is not possible.
 */
final class PluginInstallClickListener implements DialogInterface.OnClickListener {
	private final PayTask task;

	PluginInstallClickListener(PayTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Only a false return from the install shows the plugin-unavailable toast; by then the
		// dialog is already gone.
		if (!UnionPayHelper.installPlugin(task.activity))
			Toast.makeText(task.activity, cn.zhui.client3780845.R.string.PayPluginUnavailable, Toast.LENGTH_SHORT).show();
	}
}
