/*
 * Posted to the activity's handler after a successful draw. It closes the progress dialog first,
 * then gives the draw result's data to the activity to show.
 */
package unnamed;

import cn.zhui.client3780845.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {

	private CouponDrawRunnable task;
	private DrawCouponResult result;

	CouponDrawSuccessRunnable(CouponDrawRunnable couponDrawRunnable,
			DrawCouponResult drawResult) {
		task = couponDrawRunnable;
		result = drawResult;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(task.activity).dismiss();
		MyCouponActivity.showDrawResult(task.activity, result.data);
	}
}
