/*
 * Runnable that sets the layout params given at construction on the home view's search edit box,
 * so a size change can be posted and applied later when run.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3780845.view.WeShopShopHomeView;

public final class ViewLayoutParamsUpdater
  implements Runnable
{
  private RelativeLayout.LayoutParams params;
  private WeShopShopHomeView homeView;

  public ViewLayoutParamsUpdater(WeShopShopHomeView homeView,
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
