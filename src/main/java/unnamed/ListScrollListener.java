/*
 * Scroll callback that loads a CListFullView's next page when the last item is visible, showing
 * the footer while the load runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.CListFullView;

public final class ListScrollListener implements ScrollCallback {
	private CListFullView list;
	
	public ListScrollListener (CListFullView paramCListFullView)
	{
		list = paramCListFullView;
	}

	@Override
	public final void onScroll(int paramInt1, int paramInt2, int paramInt3) {
		if (paramInt2 >= paramInt3) // 已显示的项数 >= 总项目数
			return;
		
		if (paramInt1 + paramInt2 == paramInt3){
			// Unlike the grid listener, the position is recorded even when no load starts.
			// Example: first 20, 6 visible, 26 total reaches the bottom.
			if (paramInt1 != CListFullView.getLastFirstVisible(list)){
				CListFullView.setLastFirstVisible(list, paramInt1);
				if (CListFullView.getPage(list) < CListFullView.getPageCount(list) && !CListFullView.isLoading(list)){
					CListFullView.setRefreshing(list, false);
					CListFullView.nextPage(list);
					CListFullView.getFooterView(list).setVisibility(View.VISIBLE);
					(new Thread(CListFullView.getLoadRunnable(list))).start();
				}
			}
		}
	}
}
