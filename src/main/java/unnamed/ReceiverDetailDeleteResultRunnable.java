package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopReceiverAddressDetailView;

/**
 * Shows why setting the default address failed, and takes back the default flag the task set.
 */
final class ReceiverDetailDeleteResultRunnable implements Runnable {
	private ReceiverDetailDeleteTask task;
	private ActionResult result;

	ReceiverDetailDeleteResultRunnable(ReceiverDetailDeleteTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopReceiverAddressDetailView.getReceiverInfo(task.listener.view).isDefault = false;
		Toast.makeText(WeShopReceiverAddressDetailView.getActivity(task.listener.view), result.message, Toast.LENGTH_SHORT).show();
	}
}
