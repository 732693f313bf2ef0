/*
 * Callback that, when called, gives the grid view's current item list to its grid adapter through
 * setItems.
 */
package unnamed;

import cn.zhui.client3780845.view.CListGridImgTxtView;

public final class GridLoadListener implements ActionCallback {
	private CListGridImgTxtView grid;
	
	public GridLoadListener (CListGridImgTxtView paramCListGridImgTxtView)
	{
		grid = paramCListGridImgTxtView;
	}

	@Override
	public final void call() {
		CListGridImgTxtView.getGridAdapter(grid).setItems(CListGridImgTxtView.getItems(grid));
	}
}
