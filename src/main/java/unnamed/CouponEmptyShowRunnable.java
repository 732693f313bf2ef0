package unnamed;

import cn.zhui.client3780845.MyCouponActivity;

/**
 * Shows the empty view and hides the list.
 */
final class CouponEmptyShowRunnable implements Runnable {

	private CouponLoadRunnable cr;

	CouponEmptyShowRunnable(CouponLoadRunnable couponLoadRunnable) {
		cr = couponLoadRunnable;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(cr.activity).setVisibility(8);
		MyCouponActivity.getEmptyView(cr.activity).setVisibility(0);
	}
}
