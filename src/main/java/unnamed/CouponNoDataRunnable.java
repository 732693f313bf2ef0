/*
 * Posted by the paged load when the merged coupon list is null or empty. It hides the list view
 * and shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.MyCouponActivity;

final class CouponNoDataRunnable implements Runnable {
	private CouponPageLoadRunnable task;

	CouponNoDataRunnable(CouponPageLoadRunnable couponPageLoadRunnable) {
		task = couponPageLoadRunnable;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(task.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(task.activity).setVisibility(View.VISIBLE);
	}
}
