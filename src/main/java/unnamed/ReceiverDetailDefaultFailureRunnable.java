package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopReceiverAddressDetailView;

/**
 * Shows why setting the default address failed, and takes back the default flag the task set.
 */
final class ReceiverDetailDefaultFailureRunnable implements Runnable {
	private ReceiverDetailDefaultTask task;
	private ActionResult result;

	ReceiverDetailDefaultFailureRunnable(ReceiverDetailDefaultTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		// The flag is reset on the UI handler, so until this runs the shared receiver info still
		// reads true.
		WeShopReceiverAddressDetailView.getReceiverInfo(task.listener.view).isDefault = false;
		Toast.makeText(WeShopReceiverAddressDetailView.getActivity(task.listener.view), result.message, Toast.LENGTH_SHORT).show();
	}
}
