package unnamed;

import android.view.View;

import cn.zhui.client3780845.MyCouponActivity;

/**
 * Shows the list and hides the empty view. It then binds
 * the loaded coupons to a new adapter.
 */
final class CouponListShowRunnable implements Runnable {

	private CouponLoadRunnable task;

	CouponListShowRunnable(CouponLoadRunnable couponLoadRunnable) {
		task = couponLoadRunnable;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(task.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(task.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(task.activity).setAdapter(
				new CouponAdapter(task.activity,
						MyCouponActivity.getContext(task.activity), MyCouponActivity.getLoadedCoupons(task.activity)));
	}
}
