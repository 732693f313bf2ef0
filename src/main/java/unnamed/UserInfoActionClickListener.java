package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * 
 * @classFunction 按Action ID执行动作的点击监听
 */
public final class UserInfoActionClickListener implements android.view.View.OnClickListener
{
  /**
   * 用户信息视图
   */
  private WeShopUserInfoView view;
  
  /**
   * Action ID
   */
  private int index;
  
  /**
   * 构造函数
   * @param view 请看view
   * @param index 请看index
   */
  public UserInfoActionClickListener(final WeShopUserInfoView view,final int index) {
    this.view=view;
    this.index=index;
  }

  /**
   * 方法：封装了点击事件监听
   */
  @Override
  public final void onClick(View v) {
    // 生成Action item
    final ActionItem item = new ActionItem();
    // The id is saved as the last action before launching, so the result listener can choose which
    // data to refresh afterwards.
    item.actionType = this.index;
    WeShopUserInfoView.setLastActionId(this.view, this.index);
    
    // 执行Action反应
    ActionLauncher.startAction(WeShopUserInfoView.getActivity(this.view), item, null);
  }
}
