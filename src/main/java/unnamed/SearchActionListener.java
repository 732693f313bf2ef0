/*
 * Handles the search key of the home view's search box. It marks the view as searching and no
 * longer editing, hides the soft keyboard, resets the position to 0, stores the keywords and
 * starts a search in the current category. It then clears the box, narrows its width and makes it
 * unfocusable. It returns false, so the editor's default handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopShopHomeView;

public final class SearchActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopShopHomeView homeView;

  public SearchActionListener(WeShopShopHomeView homeView)
  {
    this.homeView = homeView;
  }

  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    // 3 is the IME "search" action
    if (actionId == 3)
    {
      WeShopShopHomeView.setSearching(homeView, true);
      WeShopShopHomeView.setEditing(homeView, false);
      ((InputMethodManager)WeShopShopHomeView.getActivity(homeView).getSystemService("input_method"))
              .hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(homeView).getWindowToken(), 2);
      WeShopShopHomeView.setPosition(homeView, 0);
      if (!WeShopShopHomeView.getSearchEdit(homeView).getText().equals(""))
        WeShopShopHomeView.setKeywords(homeView, WeShopShopHomeView.getSearchEdit(homeView).getText().toString());
      else
        WeShopShopHomeView.setKeywords(homeView, "");
      // The keywords are read back from the view rather than from the box, because the box text is
      // cleared a few lines later.
      homeView.search(WeShopShopHomeView.getCategoryId(homeView), "", WeShopShopHomeView.getKeywords(homeView));
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
              WeShopShopHomeView.getSearchEdit(homeView).getLayoutParams();
      layoutParams.width = -2;
      WeShopShopHomeView.getSearchEdit(homeView).setText("");
      WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutParams);
      WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
    }
    return false;
  }
}
