package unnamed;

import android.content.Context;

import cn.zhui.client3780845.MyCouponActivity;

public final class CouponDrawRunnable implements Runnable {
	final MyCouponActivity activity;
	private String code;

	public CouponDrawRunnable(MyCouponActivity mycouponActivity, String code) {
		activity = mycouponActivity;
		this.code = code;
	}

	@Override
	public final void run() {
		// Sends the entered code as key on a worker thread. Both outcomes are posted to the
		// handler; an exception posts the failure with the load-failed message.
		try {
			Context context = MyCouponActivity.getContext(activity);
			String apiUrl = AppConfig.getServerUrl(context, "")
					+ "/weshop/coupon/WsDrawCoupon.json?key=" + java.net.URLEncoder.encode(code)
					+ AppConfig.getCommonParams(context);
			DrawCouponResult result = new DrawCouponResult(HttpClient.request(context, apiUrl, 0, true,
					false));
			if (result.status.success) {
				MyCouponActivity.getHandler(activity).post(
						new CouponDrawSuccessRunnable(this, result));
			} else {
				MyCouponActivity.getHandler(activity).post(
						new CouponDrawFailureRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, null));
		}
	}
}
