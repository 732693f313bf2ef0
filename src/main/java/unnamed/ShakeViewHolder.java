/*
 * Binds the row that shows a shaken item's title and summary, and makes the whole row tappable.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3780845.view.CShakeView;

/**
 * The row that shows the item a shake brought; a tap opens it.
 */
public final class ShakeViewHolder {

	final CShakeView shakeView;
	private final TextView titleView;
	private final TextView summaryView;

	public ShakeViewHolder(CShakeView shakeView, View row) {
		this.shakeView = shakeView;
		titleView = (TextView) row.findViewById(cn.zhui.client3780845.R.id.title);
		summaryView = (TextView) row.findViewById(cn.zhui.client3780845.R.id.subtitle);
		// The listener gets this holder, so it can reach shakeView when the row is tapped.
		row.setOnClickListener(new ShakeItemClickListener(this));
	}

	public void show(ItemData item) {
		titleView.setText(item.title);
		summaryView.setText(item.summary);
	}
}
