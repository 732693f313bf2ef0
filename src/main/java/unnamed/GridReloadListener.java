/*
 * Reload callback that forwards to CListGridImgTxtView.reload for the grid given at construction.
 */
package unnamed;

import cn.zhui.client3780845.view.CListGridImgTxtView;

public final class GridReloadListener implements ReloadCallback  {
	private CListGridImgTxtView grid;
	
	public GridReloadListener (CListGridImgTxtView paramCListGridImgTxtView)
	{
		grid = paramCListGridImgTxtView;
	}

	@Override
	public final void reload()
	{
		CListGridImgTxtView.reload(grid);
	}
}
