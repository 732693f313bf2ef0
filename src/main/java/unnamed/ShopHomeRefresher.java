/*
 * Wraps WeShopShopHomeView.refresh for the view it was built with as a Runnable, so a refresh can
 * be posted or run by any code that accepts one.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopShopHomeView;

/**
 * 
 * @classFunction 商家首页更新者
 */
public final class ShopHomeRefresher implements Runnable
{

  /**
   * WeShopShopHomeView
   */
  private WeShopShopHomeView view;
  
  /**
   * 构造函数
   * @param view 请看view
   */
  public ShopHomeRefresher(final WeShopShopHomeView view)
  {
    super();
    
    this.view = view;
  }

  /**
   * 重写方法：更新逻辑
   */
  @Override
  public final void run()
  {
    WeShopShopHomeView.refresh(view);
  }
}
