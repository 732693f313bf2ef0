/*
 * Requests the user's coupon list once, with the filter ft=-2, and stores the parsed coupons in
 * the activity. It then posts either the list-showing runnable or the empty-view runnable to the
 * activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3780845.MyCouponActivity;

public final class CouponLoadRunnable implements Runnable {
	final MyCouponActivity activity;

	public CouponLoadRunnable(MyCouponActivity mycouponActivity) {
		activity = mycouponActivity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String apiUrl = AppConfig.getServerUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?ft=-2"
					+ AppConfig.getCommonParams(context);
			CouponListResult result = new CouponListResult(HttpClient.request(context, apiUrl, 0, true,
					false));
			// A failed status or an exception posts nothing, so the views stay as they were.
			if (result.status.success) {
				MyCouponActivity.setLoadedCoupons(activity, result.coupons);
				// A null list and a zero-size list both take the empty-view branch.
				if (null != MyCouponActivity.getLoadedCoupons(activity)
						&& MyCouponActivity.getLoadedCoupons(activity).size() > 0)
					MyCouponActivity.getHandler(activity).post(
							new CouponListShowRunnable(this));
				else
					MyCouponActivity.getHandler(activity).post(
							new CouponEmptyShowRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
