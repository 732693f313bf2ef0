/*
 * Shows a shake hint above an item row that stays hidden until showItem fills it through the
 * ShakeViewHolder and makes it visible. bind stores the activity and the action, then starts the
 * shake through a ShakeHolder. The ShakeDetector is stopped when the view is detached from its
 * window.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.ItemData;
import unnamed.ShakeDetector;
import unnamed.ShakeHolder;
import unnamed.ShakeViewHolder;

/**
 * Shake the phone for an item of the list: it shows under the hint, and a tap opens it.
 */
public class CShakeView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private final ShakeDetector shakeDetector = new ShakeDetector(this);
	private final View itemRow;
	private final ShakeViewHolder holder;
	private ItemData shakeItem;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		TextView hint = new TextView(context);
		hint.setText(R.string.shake_hint);
		addView(hint);
		// Inflated with this view as the parent for layout params but not attached; addView below
		// attaches it.
		itemRow = LayoutInflater.from(context).inflate(R.layout.listview_item2, this, false);
		// Hides the row's icon, price, count, next arrow and description, so only its remaining
		// views show the item.
		for (int id : new int[] { R.id.icon, R.id.price, R.id.count, R.id.next, R.id.desc })
			itemRow.findViewById(id).setVisibility(GONE);
		itemRow.setVisibility(GONE);
		addView(itemRow);
		holder = new ShakeViewHolder(this, itemRow);
	}

	/** Starts listening for shakes of the list that the action names; stops with the screen. */
	public void bind(BaseActivity activity, ActionItem actionItem, String param, unnamed.ListData data) {
		this.activity = activity;
		this.actionItem = actionItem;
		new ShakeHolder(this).triggerShake();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopped before the superclass detach, so shake detection ends once the view leaves the
		// window.
		shakeDetector.stop();
		super.onDetachedFromWindow();
	}

	public static void showItem(CShakeView v, ItemData item) {
		// Kept so that getShakeItem returns the item currently shown.
		v.shakeItem = item;
		v.holder.show(item);
		v.itemRow.setVisibility(VISIBLE);
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CShakeView v) {
		return v.actionItem;
	}

	public static ShakeDetector getShakeDetector(CShakeView v) {
		return v.shakeDetector;
	}

	public static ItemData getShakeItem(CShakeView v) {
		return v.shakeItem;
	}
}
