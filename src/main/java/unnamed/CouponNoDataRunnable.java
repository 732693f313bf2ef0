package unnamed;

import cn.zhui.client3780845.MyCouponActivity;

/**
 * Hides the list and shows the empty view when a page load yields no coupons.
 */
final class CouponNoDataRunnable implements Runnable {
	private CouponPageLoadRunnable cr;

	CouponNoDataRunnable(CouponPageLoadRunnable couponPageLoadRunnable) {
		cr = couponPageLoadRunnable;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(cr.activity).setVisibility(8);
		MyCouponActivity.getEmptyView(cr.activity).setVisibility(0);
	}
}
