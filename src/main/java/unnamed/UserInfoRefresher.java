/*
 * Fetches the user info on a worker thread started by UserInfoResultListener. On a successful
 * status it posts a UserInfoRefreshUiUpdater to the view's UI handler. A refused answer or an
 * exception changes nothing on screen; the exception is only printed.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * 
 * @classFunction 刷新用户数据
 */
final class UserInfoRefresher implements Runnable
{
  
  final UserInfoResultListener owner;
  
  /**
   * 构造函数
   * @param listener 请看owner
   */
  UserInfoRefresher(final UserInfoResultListener listener)
  {
    super();
    
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      UserInfo response = ApiClient.getUserInfo(
          WeShopUserInfoView.getActivity(this.owner.infoView));
      if (response.status.success == true)
      {
        WeShopUserInfoView.getUiHandler(this.owner.infoView).post(
            new UserInfoRefreshUiUpdater(this,response));
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
}
