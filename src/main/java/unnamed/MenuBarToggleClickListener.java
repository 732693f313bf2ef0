/*
 * Click handler that toggles the BaseMenuBar given at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.BaseMenuBar;

public final class MenuBarToggleClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;
	
	public MenuBarToggleClickListener (BaseMenuBar menuBar)
	{
		this.menuBar = menuBar;
	}

	@Override
	public final void onClick(View view) {
		menuBar.toggle();
	}
}
