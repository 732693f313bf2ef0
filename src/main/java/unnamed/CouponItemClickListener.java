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
	public final void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// The row's own item, so the footer (no item) and the rows bound by either load click
		// right. Items without an action ignore the click.
		Coupon coupon = (Coupon) adapterView.getItemAtPosition(position);
		if (coupon != null && coupon.action != null) {
			ActionLauncher.startAction(MyCouponActivity
					.getContext(activity), coupon.action, null);
		}
	}
}
