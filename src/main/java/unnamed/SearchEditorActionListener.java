/*
 * Handles the keyboard's search, go, next and done actions in the shop search box. It hides the
 * keyboard and cursor and restores the hint if the box is empty. It then stores the text as the
 * keyword and, when that keyword is not empty, starts a fresh load from page 1 on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopAroundView;

public final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {
	private WeShopAroundView view;

	public SearchEditorActionListener(WeShopAroundView aroundView) {
		this.view = aroundView;
	}

	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent event) {
		if ((actionId == EditorInfo.IME_ACTION_SEARCH)
				|| (actionId == EditorInfo.IME_ACTION_GO)
				|| (actionId == EditorInfo.IME_ACTION_NEXT)
				|| (actionId == EditorInfo.IME_ACTION_DONE)) {
			// The keyboard, hint and cursor are touched only while the input method manager is
			// active. The keyword is stored and the search runs either way.
			if (this.view.inputMethodManager.isActive()) {
				this.view.inputMethodManager.hideSoftInputFromWindow(
						textView.getApplicationWindowToken(), 0);
				if (WeShopAroundView.getSearchInput(this.view).getText().toString()
						.equals("")) {
					WeShopAroundView.getSearchInput(this.view).setHint(
							R.string.weshop_plese_enter_shopname);
					WeShopAroundView.getSearchHintIcon(this.view)
							.setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
			}
			WeShopAroundView.setKeyword(this.view,
					WeShopAroundView.getSearchInput(this.view).getText().toString());
			// An empty keyword starts no load here; clearing the text makes SearchTextWatcher
			// reload the full list instead.
			if (!WeShopAroundView.getKeyword(this.view).equals("")) {
				WeShopAroundView.setCurrentPage(this.view, 1);
				WeShopAroundView.getShops(this.view).clear();
				new Thread(WeShopAroundView.getLoadTask(this.view)).start();
			}
			// True marks the action as handled. Any other action id returns false, so the default
			// editor handling still applies.
			return true;
		}
		return false;
	}
}
