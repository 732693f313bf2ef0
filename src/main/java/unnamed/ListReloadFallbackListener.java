/*
 * Reload callback that forwards to CListFullView.reload; its body matches ListReloadListener.
 */
package unnamed;

import cn.zhui.client3780845.view.CListFullView;

public final class ListReloadFallbackListener implements ReloadCallback {
	private CListFullView list;
	
	public ListReloadFallbackListener (CListFullView paramCListFullView)
	{
		list = paramCListFullView;
	}

	@Override
	public final void reload() {
		CListFullView.reload(list);
	}
}
