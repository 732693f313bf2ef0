/*
 * Shows one order's detail inside an OrderView layout. bind registers the activity's result
 * listener, stores the detail and calls show. show sets the title, gives the list a new
 * OrderDetailAdapter and rebuilds the action buttons. After a reload, setDetail replaces the
 * detail and onDetailLoaded posts show again, so the first detail and every later one are drawn
 * the same way.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.OrderDetail;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailFirstActionListener;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResubmitListener;
import unnamed.OrderDetailResultListener;
import unnamed.OrderDetailSecondActionListener;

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
		// The listener is registered before anything is drawn.
		activity.activityResultListener = new OrderDetailResultListener(this);
		this.detail = detail;
		show();
	}

	private void show() {
		setText(R.id.order_detail_title, detail.title);
		((ListView) findViewById(R.id.order_detail_list)).setAdapter(new OrderDetailAdapter(this, activity, detail));
		LinearLayout buttons = (LinearLayout) findViewById(R.id.order_detail_actions);
		// Cleared so that a repeated show does not duplicate buttons.
		buttons.removeAllViews();
		for (int i = 0; i < detail.actions.size(); i++) {
			ActionItem action = detail.actions.get(i);
			Button button = new Button(activity);
			button.setText(action.title);
			button.setEnabled(action.enabled);
			// The listener depends only on position: the first action gets
			// OrderDetailFirstActionListener, the second a resubmit listener that does not receive
			// the action, and every later one OrderDetailSecondActionListener. For example, three
			// actions give first, resubmit, second.
			button.setOnClickListener(i == 0 ? new OrderDetailFirstActionListener(this, action) : i == 1 ? new OrderDetailResubmitListener(this) : new OrderDetailSecondActionListener(this, action));
			// Width 0 with weight 1 gives every button an equal share of the row.
			buttons.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
		}
	}

	/** Called off the main thread once a reload succeeded: shows the new detail. */
	public void onDetailLoaded() {
		// show reads the detail field when it runs, so setDetail must be called before this.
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
		// Returns a new loader on each call.
		return new OrderDetailLoader(v);
	}
}
