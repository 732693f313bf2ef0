/*
 * Handles a tap on a category row by starting a fresh shop search for that category.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3780845.view.WeShopAroundView;

public final class CategoryItemClickListener implements
		AdapterView.OnItemClickListener {
	private WeShopAroundView view;

	public CategoryItemClickListener(WeShopAroundView aroundView) {
		this.view = aroundView;
	}

	public final void onItemClick(AdapterView<?> parent,
			View clickedView, int position, long id) {
		// The category is stored first, because the label update below reads it back through
		// getCategory.
		WeShopAroundView.setCategory(
				this.view,
				WeShopAroundView.getCategories(this.view).get(position));
		WeShopAroundView.getCategoryDialog().dismiss();
		// The page is reset to 1 and the shops are cleared before the load starts, because the
		// load task appends its results to this list.
		WeShopAroundView.setCurrentPage(this.view, 1);
		WeShopAroundView.getShops(this.view).clear();
    WeShopAroundView.getCategoryLabel(view).setText(WeShopAroundView.getCategory(this.view).name);
		new Thread(WeShopAroundView.getLoadTask(this.view)).start();
	}
}
