/*
 * Posted by the paged load when the merged coupon list is non-empty, so that the activity
 * refreshes the list it shows.
 */
package unnamed;

import cn.zhui.client3780845.MyCouponActivity;

final class CouponListUpdateRunnable implements Runnable {
	private CouponPageLoadRunnable task;

	CouponListUpdateRunnable(CouponPageLoadRunnable couponPageLoadRunnable) {
		task = couponPageLoadRunnable;
	}

	@Override
	public final void run() {
		MyCouponActivity.refreshList(task.activity);
	}
}
