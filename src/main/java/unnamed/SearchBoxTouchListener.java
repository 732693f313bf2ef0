/*
 * Touch handler for the home view. It first reports the touch to the activity and to the view's
 * touch target. If the search box is empty or holds only whitespace, it collapses the box: it
 * resets the width, removes focusability, clears the editing flag and hides the soft keyboard. It
 * returns false, so the touch still reaches other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.view.WeShopShopHomeView;

public final class SearchBoxTouchListener
  implements View.OnTouchListener
{
  private WeShopShopHomeView homeView;

  public SearchBoxTouchListener(WeShopShopHomeView homeView)
  {
    this.homeView = homeView;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    WeShopShopHomeView.getActivity(homeView).onContentTouch();
    WeShopShopHomeView.getTouchTarget(homeView).onContentTouch();
    // Because of the trim, a box holding only spaces counts as empty and is collapsed as well.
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
