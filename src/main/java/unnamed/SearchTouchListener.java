/*
 * Listens to content touches and, after notifying the activity, collapses the home view's search
 * box when it is empty or only whitespace. Collapsing resets the width, removes focusability,
 * clears the editing flag and hides the soft keyboard. Unlike the View touch listeners, this one
 * does not notify the view's touch target and returns no value.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.view.WeShopShopHomeView;

public final class SearchTouchListener
  implements OnTouchEventListener
{
  private WeShopShopHomeView homeView;

  public SearchTouchListener(WeShopShopHomeView homeView)
  {
    this.homeView = homeView;
  }

  @Override
  public final void onTouchEvent(MotionEvent event)
  {
    WeShopShopHomeView.getActivity(homeView).onContentTouch();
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
  }
}
