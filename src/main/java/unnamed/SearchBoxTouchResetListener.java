/*
 * Touch handler that reports each touch to the home activity and to the view's touch target. When
 * the search box has no visible text, it shrinks the box back, makes it unfocusable, leaves
 * editing mode and hides the soft keyboard. It returns false, so the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.view.WeShopShopHomeView;

public final class SearchBoxTouchResetListener
  implements View.OnTouchListener
{
  private WeShopShopHomeView homeView;

  public SearchBoxTouchResetListener(WeShopShopHomeView homeView)
  {
    this.homeView = homeView;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    WeShopShopHomeView.getActivity(homeView).onContentTouch();
    WeShopShopHomeView.getTouchTarget(homeView).onContentTouch();
    // The text is trimmed first, so a box holding "  " is treated the same as "" and is still
    // collapsed.
    String text = WeShopShopHomeView.getSearchEdit(homeView).getText().toString().trim();
    if ("".equals(text))
    {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(homeView).getLayoutParams();
      layoutParams.width = -2;
      WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutParams);
      WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
      WeShopShopHomeView.setEditing(homeView, false);
      InputMethodManager inputMethodManager = (InputMethodManager)WeShopShopHomeView.getActivity(homeView).getSystemService("input_method");
      inputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(homeView).getWindowToken(), 2);
    }
    return false;
  }
}
