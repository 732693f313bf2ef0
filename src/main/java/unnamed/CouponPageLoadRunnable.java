/*
 * Loads one page of up to 20 coupons for the page number held in the activity, and stores the
 * parsed result in the activity. It then updates the page state and the last-page flag from that
 * result. Page 1 replaces the activity's coupon list and later pages append to it. Any extra
 * "more" coupons are appended after that. Last, it posts a list refresh or the no-data view to the
 * activity's handler. A failed status or an exception posts nothing.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3780845.MyCouponActivity;

public final class CouponPageLoadRunnable implements Runnable {
	final MyCouponActivity activity;

	/**
	 * 线程：翻页
	 */
	public CouponPageLoadRunnable(MyCouponActivity mycouponActivity) {
		activity = mycouponActivity;
	}

	@Override
	public final void run() {
		try {
			{
				MyCouponActivity activity = this.activity;
				Context context = MyCouponActivity.getContext(this.activity);
				int currentPage = MyCouponActivity.getCurrentPage(this.activity);
				String apiUrl = AppConfig.getServerUrl(context, "")
						+ "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
						+ currentPage + "&PageSize=20"
						+ AppConfig.getCommonParams(context);
				MyCouponActivity.setPageResult(activity, new CouponListResult(HttpClient.request(context, apiUrl, 0,
						true, false)));
			}
			if (MyCouponActivity.getPageResult(this.activity).status.success) {
				// Page info is optional. Without it, the current page and page count keep their
				// earlier values.
				if (MyCouponActivity.getPageResult(this.activity).pageInfo != null) {
					MyCouponActivity.setCurrentPage(this.activity,
							MyCouponActivity
									.getPageResult(this.activity).pageInfo.currentPage);
					MyCouponActivity.setPageCount(this.activity, MyCouponActivity
							.getPageResult(this.activity).pageInfo.pageCount);
				}
				// Equal values mark the list view's last page. For example, page 3 of 3 sets the
				// flag, while page 2 of 3 clears it.
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity
						.getPageCount(this.activity))
					MyCouponActivity.getListView(this.activity).isLastPage = true;
				else
					MyCouponActivity.getListView(this.activity).isLastPage = false;
				// Example: page 1 replaces the list with its 20 items, and page 2 then adds its
				// own 20 to reach 40.
				if (MyCouponActivity.getCurrentPage(this.activity) > 1)
					MyCouponActivity.getCouponList(this.activity)
							.addAll(MyCouponActivity
									.getPageResult(this.activity).coupons);
				else
					MyCouponActivity.setCouponList(this.activity, MyCouponActivity
							.getPageResult(this.activity).coupons);
				// Extra coupons are appended after the page's own coupons on every page, including
				// page 1.
				if (MyCouponActivity.getPageResult(this.activity).moreCoupons != null
						&& MyCouponActivity
								.getPageResult(this.activity).moreCoupons.size() > 0)
					MyCouponActivity.getCouponList(this.activity)
							.addAll(MyCouponActivity
									.getPageResult(this.activity).moreCoupons);
				if (MyCouponActivity.getCouponList(this.activity) != null
						&& MyCouponActivity.getCouponList(this.activity).size() > 0)
					MyCouponActivity.getHandler(this.activity).post(
							new CouponListUpdateRunnable(this));
				else
					MyCouponActivity.getHandler(this.activity).post(
							new CouponNoDataRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
