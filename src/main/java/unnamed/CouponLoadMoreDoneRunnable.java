/*
 * When run, calls the activity's drawMode step. CouponRefreshDoneRunnable makes exactly the same
 * call.
 */
package unnamed;

import cn.zhui.client3780845.MyCouponActivity;

public final class CouponLoadMoreDoneRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponLoadMoreDoneRunnable(MyCouponActivity mycouponActivity) {
		this.activity = mycouponActivity;
	}

	@Override
	public final void run() {
		MyCouponActivity.drawMode(activity);
	}
}
