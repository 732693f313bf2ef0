/*
 * Reload callback that forwards to CListFullView.reload for the list given at construction.
 */
package unnamed;

import cn.zhui.client3780845.view.CListFullView;

public final class ListReloadListener implements ReloadCallback {
	private CListFullView list;
	
	public ListReloadListener (CListFullView paramCListFullView)
	{
		list = paramCListFullView;
	}

	@Override
	public final void reload()
	{
		CListFullView.reload(list);
	}
}
