/*
 * Posted by the first coupon load when the server returns a null or empty list. It hides the list
 * view and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.MyCouponActivity;

final class CouponEmptyShowRunnable implements Runnable {

	private CouponLoadRunnable task;

	CouponEmptyShowRunnable(CouponLoadRunnable couponLoadRunnable) {
		task = couponLoadRunnable;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(task.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(task.activity).setVisibility(View.VISIBLE);
	}
}
