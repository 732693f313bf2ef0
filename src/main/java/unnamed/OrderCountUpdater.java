/*
 * Posted by OrderCountLoader through the view's UI handler, it turns an OrderCountResponse into
 * the five order-count badges of the user info view. It first hides the loading view, then handles
 * each count the same way. A count above zero shows its badge with the number as text, and zero or
 * less hides the badge.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * 在UI线程上显示订单数量
 *
 */
final class OrderCountUpdater implements Runnable
{
  /**
   * Loader whose infoView owns the loading view and the badges.
   */
  private OrderCountLoader owner;
  
  private OrderCountResponse res;

  /**
   * 构造函数
   * @param loader 
   * @param response
   */
  OrderCountUpdater(final OrderCountLoader loader,final OrderCountResponse response)
  {
    super();
    
    this.owner = loader;
    this.res = response;
  }

  /**
   * 订单数量界面处理
   */
  @Override
  public final void run()
  {
    // The loading view is hidden before any badge is set, so it goes away even when all five
    // counts are zero.
    WeShopUserInfoView.getLoadingView(this.owner.infoView).setVisibility(
      View.GONE);
    
    // Example: firstCount 3 shows the first badge with text "3"; firstCount 0 hides it, so no
    // badge reads 0.
    if (this.res.firstCount > 0)
    {
      WeShopUserInfoView.getFirstCountView(this.owner.infoView).setVisibility(
        View.VISIBLE);
      WeShopUserInfoView.getFirstCountView(this.owner.infoView).setText("" 
        + this.res.firstCount);
    }
    else
    {
      WeShopUserInfoView.getFirstCountView(this.owner.infoView).setVisibility(
        View.GONE);
    }
    
    if (this.res.secondCount > 0 )
    {
      WeShopUserInfoView.getSecondCountView(this.owner.infoView).setVisibility(
        View.VISIBLE);
      WeShopUserInfoView.getSecondCountView(this.owner.infoView).setText("" + this.res.secondCount);
    }
    else
    {
      WeShopUserInfoView.getSecondCountView(this.owner.infoView).setVisibility(
        View.GONE);
    }
    
    if (this.res.thirdCount > 0)
    {
      WeShopUserInfoView.getThirdCountView(this.owner.infoView).setVisibility(
        View.VISIBLE);
      WeShopUserInfoView.getThirdCountView(this.owner.infoView).setText("" 
        + this.res.thirdCount);
    }
    else
    {
      WeShopUserInfoView.getThirdCountView(this.owner.infoView).setVisibility(
        View.GONE);
    }
    
    if (this.res.fourthCount > 0)
    {
      WeShopUserInfoView.getFourthCountView(this.owner.infoView).setVisibility(
        View.VISIBLE);
      WeShopUserInfoView.getFourthCountView(this.owner.infoView).setText("" 
        + this.res.fourthCount);
    }
    else
    {
      WeShopUserInfoView.getFourthCountView(this.owner.infoView).setVisibility(
        View.GONE);
    }
    
    if (this.res.fifthCount > 0)
    {
      WeShopUserInfoView.getFifthCountView(this.owner.infoView).setVisibility(
        View.VISIBLE);
      WeShopUserInfoView.getFifthCountView(this.owner.infoView).setText("" 
        + this.res.fifthCount);
    }
    else
    {
      WeShopUserInfoView.getFifthCountView(this.owner.infoView).setVisibility(
        View.GONE);
    }
  }
}
