package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.MyCouponActivity;

/**
 * Dismisses the progress dialog and toasts the server's status message explaining the failed draw,
 * or the load-failed message when no answer came.
 */
final class CouponDrawFailureRunnable implements Runnable {
	private CouponDrawRunnable task;
	private DrawCouponResult result;

	CouponDrawFailureRunnable(CouponDrawRunnable couponDrawRunnable,
			DrawCouponResult drawResult) {
		task = couponDrawRunnable;
		result = drawResult;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(task.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(task.activity), result == null
				? MyCouponActivity.getContext(task.activity).getString(R.string.api_load_fail)
				: result.status.message, Toast.LENGTH_SHORT).show();
	}
}
