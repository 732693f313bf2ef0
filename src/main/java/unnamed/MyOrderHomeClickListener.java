/*
 * Returns to the main activity when the home button of the order view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.main;
import cn.zhui.client3780845.view.WeShopMyOrderView;

/**
 * 首页
 */
public final class MyOrderHomeClickListener implements View.OnClickListener
{
	private WeShopMyOrderView orderView;

	public MyOrderHomeClickListener(WeShopMyOrderView orderView)
	{
		this.orderView = orderView;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
		// setFlags replaces all flags and addFlags then adds to them; together they bring back an
		// existing main activity in the task and finish the activities above it, instead of
		// creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(orderView).startActivity(intent);
	}
}
