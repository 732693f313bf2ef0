/*
 * Reacts to results of screens opened with request code 60234 from the user info view. Result
 * 10099 with isFromUserInfo true finishes the activity. Independently, the last recorded action
 * decides the refresh: 232 reloads the order counts, and 200009 starts a UserInfoRefresher thread
 * to reload the profile.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * 
 * @classFunction 处理子界面返回的结果
 */
public final class UserInfoResultListener implements ActivityResultListener
{
  
  /**
   * UserInfoView
   */
  final WeShopUserInfoView infoView;

  /**
   * 构造函数
   * @param infoView 请看infoView
   */
  public UserInfoResultListener(final WeShopUserInfoView infoView)
  {
    super();
    
    this.infoView = infoView;
  }

  /**
   * 根据返回结果关闭界面或刷新数据
   */
  @Override
  public final void onActivityResult(final int requestCode, final int resultCode,
    final Intent data)
  {
    if (requestCode == 60234)
    {
      // 由用户管理界面回调，则
      if (resultCode == 10099 && data != null && data.getBooleanExtra(
        "isFromUserInfo", false) == true)
      {
        WeShopUserInfoView.getActivity(infoView).finish();
      }
      
      // 刷新订单数量
      if(WeShopUserInfoView.getLastActionId(infoView)==232)
      {
        WeShopUserInfoView.refreshOrderCount(infoView);
      }
      
      if(WeShopUserInfoView.getLastActionId(infoView)==200009)
      { 
        // 刷新个人资料
         (new Thread(new UserInfoRefresher(this))).start();
      }
    }
  }
}
