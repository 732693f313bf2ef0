/*
 * Click handler that calls showDetail on the menu bar's detail handler when one is set and does
 * nothing when it is null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.BaseMenuBar;

final class ShowDetailClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	
	ShowDetailClickListener (MenuItemAdapter adapter)
	{
		this.adapter = adapter;
	}


	@Override
	public final void onClick(View view) {
		if (BaseMenuBar.getDetailHandler(adapter.menuBar) != null)
			BaseMenuBar.getDetailHandler(adapter.menuBar).showDetail();
	}
}
