/*
 * Scroll listener that starts loading the grid's next page on a new thread, with a loading dialog,
 * once the last item comes into view.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3780845.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView grid;
	
	public GridScrollListener (CListGridImgTxtView paramCListGridImgTxtView)
	{
		grid = paramCListGridImgTxtView;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
		// Arguments are first visible index, visible count and total count; when every item
		// already fits on screen nothing is loaded.
		if (paramInt2 >= paramInt3) {
			return;
		}
		
		// Example: first 10, 5 visible, 15 total gives 10+5==15; the last-first-visible check
		// makes repeated callbacks at that spot start one load only.
		if (paramInt1 + paramInt2 == paramInt3 && paramInt1 != CListGridImgTxtView.getLastFirstVisible(grid) && 
				CListGridImgTxtView.getPage(grid) < CListGridImgTxtView.getPageCount(grid) && !CListGridImgTxtView.isLoading(grid))
		{
			CListGridImgTxtView.setLastFirstVisible(grid, paramInt1);
			CListGridImgTxtView.setRefreshing(grid, false);
			CListGridImgTxtView.nextPage(grid);
			CListGridImgTxtView.getLoadingDialog(grid).show();
			(new Thread(CListGridImgTxtView.getLoadRunnable(grid))).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		
	}
}
