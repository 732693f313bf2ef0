package cn.zhui.client3780845.view;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.OrderDetail;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResultListener;

/**
 * Order detail (type 238): the order's lines with their actions, the price summary, and the
 * order's own actions as buttons; it reloads when a screen it opened reports a change.
 */
public class WeShopOrderDetailPage extends OrderView {

	private OrderDetail detail;

	public WeShopOrderDetailPage(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, OrderDetail detail) {
		attach(activity, R.layout.weshop_order_detail);
		activity.activityResultListener = new OrderDetailResultListener(this);
		this.detail = detail;
		show();
	}

	private void show() {
		setText(R.id.order_detail_title, detail.title);
	}

	/** Called off the main thread once a reload succeeded: shows the new detail. */
	public void onDetailLoaded() {
		handler.post(this::show);
	}

	@Override
	protected DialogInterface.OnClickListener dismissListener() {
		return new OrderDetailDismissListener(this);
	}

	public static OrderDetail getDetail(WeShopOrderDetailPage v) {
		return v.detail;
	}

	public static void setDetail(WeShopOrderDetailPage v, OrderDetail detail) {
		v.detail = detail;
	}

	public static OrderDetailLoader getLoadTask(WeShopOrderDetailPage v) {
		return new OrderDetailLoader(v);
	}
}
