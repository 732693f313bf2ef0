/*
 * When run, calls the activity's drawMode step, exactly as CouponLoadMoreDoneRunnable does.
 */
package unnamed;

import cn.zhui.client3780845.MyCouponActivity;

public final class CouponRefreshDoneRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponRefreshDoneRunnable(MyCouponActivity mycouponActivity) {
		this.activity = mycouponActivity;
	}

	@Override
	public final void run() {
		MyCouponActivity.drawMode(activity);
	}
}
