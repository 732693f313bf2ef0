/*
 * Switches the detail page to tab index 0 through the page's setTab whenever the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class CommentsTabClickListener implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public CommentsTabClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    this.view.setTab(0);
  }
}
