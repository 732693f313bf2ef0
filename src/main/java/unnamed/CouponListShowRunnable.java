package unnamed;

import cn.zhui.client3780845.MyCouponActivity;

/**
 * Shows the list and hides the empty view. Visibility 0 is VISIBLE and 8 is GONE. It then binds
 * the loaded coupons to a new adapter.
 */
final class CouponListShowRunnable implements Runnable {

	private CouponLoadRunnable cr;

	CouponListShowRunnable(CouponLoadRunnable couponLoadRunnable) {
		cr = couponLoadRunnable;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(cr.activity).setVisibility(0);
		MyCouponActivity.getEmptyView(cr.activity).setVisibility(8);
		MyCouponActivity.getListView(cr.activity).setAdapter(
				new CouponAdapter(cr.activity,
						MyCouponActivity.getContext(cr.activity), MyCouponActivity.getLoadedCoupons(cr.activity)));
	}
}
