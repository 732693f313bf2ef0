/*
 * Text watcher on the shop search box that acts only in onTextChanged, and only once the text is
 * empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3780845.view.WeShopAroundView;

public final class SearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView view;

  public SearchTextWatcher(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  public final void afterTextChanged(Editable editable)
  {
  }

  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // an emptied search box reloads the full list
    if (text.length() <= 0)
    {
      WeShopAroundView.setKeyword(this.view, "");
      WeShopAroundView.setCurrentPage(this.view, 1);
      // The shops must be cleared before the load starts, because the load task appends its
      // results to this list.
      WeShopAroundView.getShops(this.view).clear();
      new Thread(WeShopAroundView.getLoadTask(this.view)).start();
    }
  }
}
