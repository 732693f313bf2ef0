/*
 * Runnable that applies the layout params captured at construction to the home view's search edit
 * box when run, so the change can be posted and applied later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3780845.view.WeShopShopHomeView;

public final class LayoutParamsUpdater
  implements Runnable
{
  private RelativeLayout.LayoutParams params;
  private WeShopShopHomeView homeView;

  public LayoutParamsUpdater(WeShopShopHomeView homeView,
                             RelativeLayout.LayoutParams params)
  {
    this.homeView = homeView;
    this.params = params;
  }

  public final void run()
  {
    WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(params);
  }
}
