/*
 * Opens the filtered order list: on tap it builds action 232 with parameter FilterType=6, records
 * 232 as the last action, and runs a MyOrderLoadTask for it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * 一个类,封装了订单筛选点击事件
 */
public final class UserInfoFilterClickListener implements android.view.View.OnClickListener
{ 
  final WeShopUserInfoView view;
  
  public UserInfoFilterClickListener(final WeShopUserInfoView view)
  {
    super();
    this.view=view;
  }

  /**
   * 筛选点击事件监听
   */
  @Override
  public final void onClick(View v)
  {
    // 构造整合筛选 Action Item
    ActionItem actionItem = new ActionItem();
    
    actionItem.actionType = 232;
    // 设置前一个 Action ID 编号
    WeShopUserInfoView.setLastActionId(this.view, 232);
    
    actionItem.actionParam = "FilterType=6";  
    
    MyOrderLoadTask orderLoadTask=new MyOrderLoadTask(WeShopUserInfoView.getActivity(this.view),actionItem,1,
    null,null,null);
            
    // 准备异步进度条加载对话框与其正式结果数据
    orderLoadTask.execute();   
  }   
}
