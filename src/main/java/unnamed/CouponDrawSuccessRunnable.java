package unnamed;

import cn.zhui.client3780845.MyCouponActivity;

/**
 * On the main thread, dismisses the progress dialog, then shows the drawn coupon data.
 */
final class CouponDrawSuccessRunnable implements Runnable {

	private CouponDrawRunnable cr;
	private DrawCouponResult result;

	CouponDrawSuccessRunnable(CouponDrawRunnable couponDrawRunnable,
			DrawCouponResult drawResult) {
		cr = couponDrawRunnable;
		result = drawResult;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(cr.activity).dismiss();
		MyCouponActivity.showDrawResult(cr.activity, result.data);
	}
}
