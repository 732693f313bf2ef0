/*
 * Posted by UserInfoRefresher to the view's UI handler, it applies a fetched UserInfo. It stores
 * the account info on the user info view, then shows and binds the entry panel when that info and
 * its entry both exist, and hides the panel otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * 
 * @classFunction 刷新UI
 */
final class UserInfoRefreshUiUpdater implements Runnable
{

  private UserInfoRefresher parent;
  
  private UserInfo response;

  /**
   * 构造函数
   * @param refresher
   * @param response
   */
  UserInfoRefreshUiUpdater(final UserInfoRefresher refresher, final UserInfo response)
  {
    super();
    
    this.parent = refresher;
    this.response = response;
  }

  /**
   * 已经获取到用户账号数据
   */
  @Override
  public final void run()
  {
    // 已经获取到用户账号数据
    WeShopUserInfoView.setAccountInfo(this.parent.owner.infoView, 
        this.response.accountInfo);
   
     // 有数据时显示并绑定，否则隐藏
     if(WeShopUserInfoView.getAccountInfo(this.parent.owner.infoView)!=null && 
         WeShopUserInfoView.getAccountInfo(this.parent.owner.infoView).entry!=null)
     {
       WeShopUserInfoView.getEntryPanel(this.parent.owner.infoView).setVisibility(View.VISIBLE);
       this.parent.owner.infoView.bindEntry(WeShopUserInfoView.getAccountInfo(this.parent.owner.infoView).entry,
           WeShopUserInfoView.getAccountInfo(this.parent.owner.infoView).entry.details);
     }
     else
     {
       // A null accountInfo in the response, or one without an entry, lands here and hides the
       // panel.
       WeShopUserInfoView.getEntryPanel(this.parent.owner.infoView).setVisibility(View.GONE);
     }
  }
  
}
