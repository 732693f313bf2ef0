package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3780845.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity mycouponActivity) {
		this.activity = mycouponActivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int i,
			long l) {
		// Positions are offset by one: the coupon at position i is list item i-1. Items without an
		// action ignore the click.
		if (((Coupon) MyCouponActivity.getCouponList(activity).get(i - 1)).action != null) {
			ActionLauncher.startAction(MyCouponActivity
					.getContext(activity), ((Coupon) MyCouponActivity
					.getCouponList(activity).get(i - 1)).action, null);
		}
	}
}
