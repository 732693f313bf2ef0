package unnamed;

import cn.zhui.client3780845.MyCouponActivity;

/**
 * Refreshes the list display after a page load.
 */
final class CouponListUpdateRunnable implements Runnable {
	private CouponPageLoadRunnable cr;

	CouponListUpdateRunnable(CouponPageLoadRunnable couponPageLoadRunnable) {
		cr = couponPageLoadRunnable;
	}

	@Override
	public final void run() {
		MyCouponActivity.refreshList(cr.activity);
	}
}
