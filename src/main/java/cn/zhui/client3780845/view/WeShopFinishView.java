package cn.zhui.client3780845.view;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.FinishOnClickListener;
import unnamed.FinishResultListener;
import unnamed.GoHomeClickListener2;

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
		findViewById(R.id.finish_home).setOnClickListener(new GoHomeClickListener2(this));
		activity.actionListener = new FinishOnClickListener(this);
		activity.keyActionListener = new FinishResultListener(this);
	}

	@Override
	protected DialogInterface.OnClickListener dismissListener() {
		return (dialog, which) -> dialog.dismiss();
	}
}
