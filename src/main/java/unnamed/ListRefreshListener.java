/*
 * Callback whose call forwards to CListFullView.onLoadFinished, the same step ListUpdateRunnable
 * runs after an update.
 */
package unnamed;

import cn.zhui.client3780845.view.CListFullView;

public final class ListRefreshListener implements ActionCallback {
	private CListFullView list;
	
	public ListRefreshListener (CListFullView paramCListFullView)
	{
		list = paramCListFullView;
	}

	@Override
	public final void call() {
		CListFullView.onLoadFinished(list);
	}
}
