/*
 * Fetches order counts off the UI thread. It builds the order-number URL from the server URL, the
 * page extension and the common parameters, sends it through HttpClient, and parses the answer
 * into an OrderCountResponse. A successful answer goes to OrderCountUpdater through the view's UI
 * handler. A refused answer shows the server message, and any exception shows the api_load_fail
 * text through the same showError.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * 
 * @classFunction 加载订单数量
 */
public final class OrderCountLoader implements Runnable
{
  /**
   * 设置UserInfoView
   */
  final WeShopUserInfoView infoView;
  
  /**
   * 构造函数
   * @param infoView
   */
  public OrderCountLoader(final WeShopUserInfoView infoView)
  {
    super();
    
    this.infoView = infoView;
  }

  /**
   * 获取当前订单数量
   */
  @Override
  public final void run()
  {
    try
    {
      final BaseActivity activity = WeShopUserInfoView.getActivity(this.infoView);
      final String oc_url = AppConfig.getServerUrl(activity, "")
        + "/weshop/order/wsordernumber." + AppConfig.pageExtension + "?"
        + AppConfig.getCommonParams(activity);
      
      final OrderCountResponse res = new OrderCountResponse(HttpClient.request(activity, oc_url, 0, true, 
          false));
      if (res.status.success == true)
      {
        // Ui 更新上UI线程工作
        WeShopUserInfoView.getUiHandler(this.infoView).post(
            new OrderCountUpdater(this, res));
      }
      else
      {
        // A refusal shows the server's message text and leaves every count view as it was.
        WeShopUserInfoView.showError(this.infoView, 
          WeShopUserInfoView.getActivity(this.infoView), res.status.message);
        return;
      }
    }
    catch (final Exception ex)
    {
      // A failed request or an unreadable answer is shown like a refusal, which also hides the
      // loading view.
      ex.printStackTrace();
      WeShopUserInfoView.showError(this.infoView, 
        WeShopUserInfoView.getActivity(this.infoView), WeShopUserInfoView.getActivity(this.infoView).getString(R.string.api_load_fail));
      
      return;
    }
    
  } 
}
