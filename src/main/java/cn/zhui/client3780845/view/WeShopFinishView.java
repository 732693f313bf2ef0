/*
 * Fills the finish layout through OrderView's attach and setText, picks the message from buyOk,
 * and routes the home, all-orders and contact taps and the activity's action and key events to
 * listeners that hold this view.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.FilterAllClickListener;
import unnamed.FinishOnClickListener;
import unnamed.FinishResultListener;
import unnamed.FinishHomeClickListener;
import unnamed.ToUserClickListener;

/**
 * Purchase finished (type 200003): says whether the order went through and offers all orders,
 * contacting the seller and home; leaving it returns result 1.
 */
public class WeShopFinishView extends OrderView {

	public WeShopFinishView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, boolean buyOk, long toUid) {
		attach(activity, R.layout.weshop_finish);
		setText(R.id.finish_message, activity.getString(buyOk ? R.string.finish_ok : R.string.finish_failed));
		findViewById(R.id.finish_home).setOnClickListener(new FinishHomeClickListener(this));
		findViewById(R.id.finish_orders).setOnClickListener(new FilterAllClickListener(this));
		// The contact button shows only for a positive toUid; 0 or a negative id hides it,
		// although its listener is still set.
		findViewById(R.id.finish_contact).setVisibility(toUid > 0 ? VISIBLE : GONE);
		findViewById(R.id.finish_contact).setOnClickListener(new ToUserClickListener(this, toUid));
		// Replaces the activity's action and key listeners with ones bound to this view.
		activity.actionListener = new FinishOnClickListener(this);
		activity.keyActionListener = new FinishResultListener(this);
	}

	/**
	 * Dialogs from OrderView only close here, with no further action on OK.
	 */
	@Override
	protected DialogInterface.OnClickListener dismissListener() {
		return (dialog, which) -> dialog.dismiss();
	}
}
