/*
 * Shows a list of Coupon objects as rows and handles each row's accept and reject buttons. getView
 * reuses or inflates a coupon_row and fills in the amount, title and state. It shows both buttons
 * only for a pending coupon and tags them with that coupon. onClick reads the coupon from the tag
 * and runs an AcceptCouponTask or a RejectCouponTask for its log id on a new thread.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3780845.MyCouponActivity;

/**
 * The rows of my coupons: amount, title and state; a coupon sent to the user offers accept and
 * reject.
 */
public final class CouponAdapter extends BaseAdapter implements View.OnClickListener {
	private MyCouponActivity activity;
	private LayoutInflater inflater;
	final ArrayList list;

	public CouponAdapter(MyCouponActivity activity, Context context, ArrayList list) {
		this.activity = activity;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Compares identity, not contents: true only when this adapter holds that very list object.
	 */
	public boolean isShowing(ArrayList coupons) {
		return list == coupons;
	}

	public int getCount() {
		// A null list counts as empty here, while getItem and getView expect a non-null list.
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = inflater.inflate(R.layout.coupon_row, parent, false);
		Coupon coupon = (Coupon) list.get(position);
		((TextView) view.findViewById(R.id.coupon_amount)).setText(coupon.amount);
		((TextView) view.findViewById(R.id.coupon_name)).setText(coupon.title);
		((TextView) view.findViewById(R.id.coupon_state)).setText(coupon.state);
		for (int id : new int[] { R.id.coupon_accept, R.id.coupon_reject }) {
			View button = view.findViewById(id);
			button.setVisibility(coupon.pending ? View.VISIBLE : View.GONE);
			// The tag carries the coupon to onClick, so no position is needed; it is set on every
			// bind because rows are reused.
			button.setTag(coupon);
			button.setOnClickListener(this);
		}
		return view;
	}

	/** Accepts or rejects the button's coupon off the UI thread; the list reloads on success. */
	public void onClick(View button) {
		int logId = ((Coupon) button.getTag()).logId;
		new Thread(button.getId() == R.id.coupon_accept ? new AcceptCouponTask(activity, logId) : new RejectCouponTask(activity, logId)).start();
	}
}
