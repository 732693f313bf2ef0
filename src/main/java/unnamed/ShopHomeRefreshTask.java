/*
 * Runnable that calls the home view's refresh when run, so a refresh can be posted or scheduled
 * for later.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask
  implements Runnable
{
  private WeShopShopHomeView homeView;

  public ShopHomeRefreshTask(WeShopShopHomeView homeView)
  {
    this.homeView = homeView;
  }

  public final void run()
  {
    WeShopShopHomeView.refresh(homeView);
  }
}
