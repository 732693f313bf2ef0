package unnamed;

import android.content.DialogInterface;

/**
 * Gives up paying with UnionPay when its plugin is missing.
 */
final class PluginCancelClickListener implements DialogInterface.OnClickListener {

	/**
	 * The task is not kept; cancelling only dismisses, with no further pay step.
	 */
	PluginCancelClickListener(PayTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
