/*
 * On a tap on the search box, shows the text cursor and removes the hint text and the hint icon.
 * ShopScrollListener and SearchEditorActionListener bring the hint back when the box is left
 * empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {
	private WeShopAroundView view;

	public SearchBoxClickListener(WeShopAroundView aroundView) {
		this.view = aroundView;
	}

	public final void onClick(View clickedView) {
		WeShopAroundView.getSearchInput(this.view).setCursorVisible(true);
		WeShopAroundView.getSearchInput(this.view).setHint(null);
		WeShopAroundView.getSearchHintIcon(this.view).setVisibility(View.GONE);
	}
}
